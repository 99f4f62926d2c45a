/*
 * Patchouli processor that fills a ritual page template from a registered ritual recipe. setup()
 * picks the recipe whose id string equals the page's "ritual" variable. process() then answers
 * each template key from it: ingredient slots, dust placeholders, the result stack and its plain
 * name. Any unknown key, or a page whose ritual matched no recipe, gives an empty string, so
 * setup() has to run before process().
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import com.jaldavel.insanetweaks.api.RitualRecipe;
import com.jaldavel.insanetweaks.api.RitualRegistry;
import com.jaldavel.insanetweaks.init.ModElements;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.registry.WizardryItems;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariableProvider;
import vazkii.patchouli.api.PatchouliAPI;

public class RitualPageProcessor implements IComponentProcessor {

    /**
     * Set by setup() and read by process(); null when "ritual" is missing or matches no registered
     * id.
     */
    private RitualRecipe recipe;
    
    @Override
    public void setup(IVariableProvider<String> variables) {
        // A null id never equals a recipe id string, so the loop below finds nothing.
        String id = variables.has("ritual") ? variables.get("ritual") : null;
        List<RitualRecipe> recipes = RitualRegistry.getRecipes();
        for (int i = 0; i < recipes.size(); i++) {
            if (recipes.get(i).getId().toString().equals(id)) {
                recipe = recipes.get(i);
                return;
            }
        }
        // Cleared so a recipe found by an earlier setup() call is not reused.
        recipe = null;
    }

    @Override
    public String process(String key) {
        if (recipe == null) return "";

        // Keys "s0" to "s8" read ingredient slots 0 to 8, so "s3" reads slot 3; an ingredient with
        // no stacks renders empty.
        if (key.length() == 2 && key.charAt(0) == 's' && key.charAt(1) >= '0' && key.charAt(1) <= '8') {
            Ingredient ing = recipe.getIngredient(key.charAt(1) - '0');
            return ing.func_193365_a().length == 0 ? "" : PatchouliAPI.instance.serializeIngredient(ing);
        }

        // "rN" shows the abomination dust, and "rE", "rS" and "rW" all show the same any-element
        // dust.
        if ("rN".equals(key)) return abominationDust();
        if ("rE".equals(key) || "rS".equals(key) || "rW".equals(key)) return anyElementDust();

        if ("result".equals(key)) return PatchouliAPI.instance.serializeItemStack(recipe.getResult());
        // Display name with formatting codes stripped.
        if ("name".equals(key)) return CodexText.plain(recipe.getResult().func_82833_r());
        return "";
    }

    private static String abominationDust() {
        // Empty unless extended elements are on and the abomination element exists; the dust's
        // metadata is the element's ordinal.
        if (!ModElements.EXTENDED || ModElements.ABOMINATION == null) return "";
        return PatchouliAPI.instance.serializeItemStack(
                new ItemStack(WizardryItems.spectral_dust, 1, ModElements.ABOMINATION.ordinal()));
    }

    private static String anyElementDust() {
        Element[] all = Element.values();
        // One slot fewer than the element count, because MAGIC occurs once in the enum and is
        // skipped, so every slot gets filled.
        ItemStack[] dusts = new ItemStack[all.length - 1];
        int n = 0;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == Element.MAGIC) continue;
            dusts[n++] = new ItemStack(WizardryItems.spectral_dust, 1, all[i].ordinal());
        }
        // A single ingredient that matches any of these dusts.
        return PatchouliAPI.instance.serializeIngredient(Ingredient.func_193369_a(dusts));
    }
}

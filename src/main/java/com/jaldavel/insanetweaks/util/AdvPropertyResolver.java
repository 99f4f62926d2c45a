package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;
import com.jaldavel.insanetweaks.api.ITweaksPropertyHolder;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.enchant.EnchantmentSentientCodex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Resolves the set of active advanced attributes for an item, collated from the properties
 * declared by the item, the properties stored on the stack, and the compatibility synergy
 * (Sentient Codex). Every id is gated through {@link AdvPropertyRegistry#isEnabled}, so a
 * property whose feature is switched off is never reported as active.
 */
public final class AdvPropertyResolver {

    private AdvPropertyResolver() {}

    /**
     * Active advanced-attribute ids for the given stack, in first-seen order. Empty when none
     * is active.
     */
    public static List<String> resolve(ItemStack stack) {
        if (stack == null || stack.func_190926_b()) {
            return Collections.<String>emptyList();
        }
        List<String> ids = new ArrayList<String>(4);

        // Property-holder path (items may declare properties) + stored path.
        Item item = stack.func_77973_b();
        if (item instanceof ITweaksPropertyHolder) {
            List<String> declared = ((ITweaksPropertyHolder) item).getActiveAdvProperties(stack);
            if (declared != null) {
                for (String id : declared) {
                    // Declared lists may hold nulls or repeats; both are skipped so each id
                    // appears once.
                    if (id != null && !ids.contains(id) && AdvPropertyRegistry.isEnabled(id)) {
                        ids.add(id);
                    }
                }
            }
        }
        // Stored ids come after declared ones, so an id present in both keeps its declared
        // position.
        for (String id : AdvPropertyStorage.read(stack)) {
            if (!ids.contains(id) && AdvPropertyRegistry.isEnabled(id)) {
                ids.add(id);
            }
        }

        // Compatibility synergy: Sentient Codex confers the Ashen Legacy.
        if (AdvPropertyRegistry.isEnabled("ashen_legacy")
                && ModConfig.enchantments.sentientCodex.conferAshenLegacy
                && EnchantmentSentientCodex.hasSentientCodex(stack)
                && !ids.contains("ashen_legacy")) {
            ids.add("ashen_legacy");
        }
        // Callers get an unmodifiable or shared empty list and must copy it before changing it.
        return ids.isEmpty() ? Collections.<String>emptyList() : Collections.unmodifiableList(ids);
    }

    /** Whether the given advanced attribute is active on the stack (stored, declared or compatibility). */
    public static boolean has(ItemStack stack, String advPropertyId) {
        if (stack == null || stack.func_190926_b() || advPropertyId == null) {
            return false;
        }
        // The registry gate comes first, so a disabled property is false even when stored or
        // declared.
        if (!AdvPropertyRegistry.isEnabled(advPropertyId)) {
            return false;
        }
        if (AdvPropertyStorage.has(stack, advPropertyId)) {
            return true;
        }
        Item item = stack.func_77973_b();
        // This uses hasAdvProperty, not getActiveAdvProperties; the two must agree for has() to
        // match resolve().
        if (item instanceof ITweaksPropertyHolder
                && ((ITweaksPropertyHolder) item).hasAdvProperty(stack, advPropertyId)) {
            return true;
        }
        // Compatibility synergy: Sentient Codex confers the Ashen Legacy.
        return "ashen_legacy".equals(advPropertyId)
                && ModConfig.enchantments.sentientCodex.conferAshenLegacy
                && EnchantmentSentientCodex.hasSentientCodex(stack);
    }
}

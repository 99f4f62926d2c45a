package com.jaldavel.insanetweaks.api;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

/**
 * One altar ritual: nine ingredients, one a slot of the 3x3 altar grid (slot 0 the north-west altar,
 * row by row to slot 8 the south-east one, slot 4 the centre), the result left on the centre altar and
 * the ticks the ritual takes.
 */
public class RitualRecipe {

    private final ResourceLocation id;
    private final Ingredient[] pattern;
    private final ItemStack result;
    private final int ticks;

    public RitualRecipe(ResourceLocation id, Ingredient[] pattern, ItemStack result, int ticks) {
        this.id = id;
        this.pattern = pattern;
        this.result = result;
        this.ticks = ticks;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Ingredient getIngredient(int slot) {
        return pattern[slot];
    }

    public ItemStack getResult() {
        return result;
    }

    public int getTicks() {
        return ticks;
    }
}

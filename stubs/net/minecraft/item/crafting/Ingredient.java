// Stand-in for Minecraft 1.12.2's Ingredient, written from this mod's calls: a recipe slot that
// matches any of its stacks (by item, and by metadata unless that is the wildcard 32767).
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import com.google.common.base.Predicate;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    /** Matches only an empty slot. */
    public static final Ingredient field_193370_a = new Ingredient(new ItemStack[0]) {
        @Override
        public boolean apply(@Nullable ItemStack stack) {
            return stack != null && stack.func_190926_b();
        }
    };

    private static final int WILDCARD = 32767;

    private final ItemStack[] matchingStacks;

    /** Forge: for subclasses that answer func_193365_a themselves. */
    protected Ingredient(int size) {
        this.matchingStacks = new ItemStack[size];
    }

    protected Ingredient(ItemStack... stacks) {
        this.matchingStacks = stacks;
    }

    /** getMatchingStacks. */
    public ItemStack[] func_193365_a() {
        return matchingStacks;
    }

    @Override
    public boolean apply(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        for (ItemStack s : func_193365_a()) {
            if (s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == WILDCARD || s.func_77960_j() == stack.func_77960_j())) {
                return true;
            }
        }
        return false;
    }

    /** fromStacks: EMPTY when no stack is given or all are empty. */
    public static Ingredient func_193369_a(ItemStack... stacks) {
        for (ItemStack s : stacks) {
            if (!s.func_190926_b()) {
                return new Ingredient(stacks);
            }
        }
        return field_193370_a;
    }
}

// Stand-in for Minecraft 1.12.2's ItemStackHelper, written from this mod's calls: slot operations
// on a list of stacks.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemStackHelper {
    /** getAndSplit: takes up to count from the slot; empty for a bad index or an empty slot. */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && count > 0
                ? stacks.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    }

    /** getAndRemove: empties the slot and returns what it held. */
    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }
}

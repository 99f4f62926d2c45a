package com.jaldavel.insanetweaks.util;

import net.minecraft.item.ItemStack;

/**
 * Pure rule of anvil renaming: a typed name that differs from the input's display name is
 * applied to the output; an empty name field clears the custom name the input carried.
 */
public final class AnvilRename {

    private AnvilRename() {}

    /**
     * @param left the slotted input
     * @param output the prepared anvil output
     * @param typed the raw text-field value
     */
    public static void carry(ItemStack left, ItemStack output, String typed) {
        if (typed != null && !typed.isEmpty()) {
            // A name equal to the input's display name sets nothing on the output.
            if (!typed.equals(left.func_82833_r())) {
                output.func_151001_c(typed);
            }
        } else if (left.func_82837_s()) {
            output.func_135074_t();
        }
    }
}

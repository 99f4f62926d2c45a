/*
 * Copies the altar test recipes config setting into a Patchouli config flag, so book content can
 * depend on it.
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import com.jaldavel.insanetweaks.config.ModConfig;

import vazkii.patchouli.api.PatchouliAPI;

public final class PatchouliFlags {
    /** Patchouli config flag mirroring the altar test recipes setting. */
    public static final String TEST_RECIPES = "insanetweaks:altar_test_recipes";

    private PatchouliFlags() {
    }

    /**
     * The flag reflects the setting only as of this call; a later config change needs another
     * call.
     */
    public static void apply() {
        PatchouliAPI.instance.setConfigFlag(TEST_RECIPES, ModConfig.tweaks.altarTestRecipes);
    }
}

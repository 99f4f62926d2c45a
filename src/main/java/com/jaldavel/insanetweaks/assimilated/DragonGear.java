package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.assimilated.core.DragonGearRules;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.AssimilatedGearCategory;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Glue between a live {@link ItemStack} and the pure {@link DragonGearRules}
 * matcher. It resolves the item's registry id, compiles the configured rules,
 * and caches the compiled {@link DragonGearRules} so they are only rebuilt when
 * one of the three rule tables changes.
 *
 * <p>The rule tables are cloned before compiling, so the cache comparison below
 * never aliases live config storage.
 */
public final class DragonGear {

    private static String[] cachedWeapon;
    private static String[] cachedArmor;
    private static String[] cachedExclude;
    private static DragonGearRules cachedRules;

    private DragonGear() {}

    /**
     * Classifies {@code stack} using the live configured rules. Returns
     * {@link DragonGearRules.Kind#NONE} for empty stacks, items without a
     * registry entry, and anything the exclusion list rejects.
     */
    public static DragonGearRules.Kind kindOf(ItemStack stack) {
        // Both checks return NONE before any rule lookup, so the rules are never compiled for an
        // empty or null stack.
        if (stack == null || stack.func_190926_b()) {
            return DragonGearRules.Kind.NONE;
        }
        Item item = stack.func_77973_b();
        ResourceLocation name = item.getRegistryName();
        // Items without a registry id have nothing to match against the rules.
        if (name == null) {
            return DragonGearRules.Kind.NONE;
        }
        // Every call goes through rules(), so a config edit takes effect on the next
        // classification without a restart.
        DragonGearRules.Kind kind = rules().classify(name.toString());
        // An armour match only counts for items that actually are ItemArmor.
        if (kind == DragonGearRules.Kind.ARMOR && !(item instanceof ItemArmor)) {
            return DragonGearRules.Kind.NONE;
        }
        return kind;
    }

    /**
     * Synchronized so the three cached tables and the compiled rules are always replaced together
     * and never read half-updated.
     */
    private static synchronized DragonGearRules rules() {
        AssimilatedGearCategory cfg = ModConfig.assimilatedGear;
        // Arrays.equals compares contents, so a rebuild happens both when a table is replaced and
        // when an entry is edited in place.
        if (cachedRules == null
                || !Arrays.equals(cachedWeapon, cfg.weaponRules)
                || !Arrays.equals(cachedArmor, cfg.armorRules)
                || !Arrays.equals(cachedExclude, cfg.excludeRules)) {
            cachedWeapon = cfg.weaponRules.clone();
            cachedArmor = cfg.armorRules.clone();
            cachedExclude = cfg.excludeRules.clone();
            cachedRules = DragonGearRules.compile(cachedWeapon, cachedArmor, cachedExclude);
            // Warnings are logged once per rebuild, not once per classified stack.
            for (String bad : cachedRules.invalidRules()) {
                InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Assimilated gear: invalid rule '{}'", bad);
            }
        }
        return cachedRules;
    }
}

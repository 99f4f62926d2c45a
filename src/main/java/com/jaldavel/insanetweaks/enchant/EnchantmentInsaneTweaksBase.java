/*
 * Common parent for this mod's enchantments, fixing two overrides for every subclass:
 * func_185261_e answers true and the enchanting table is refused.
 */
package com.jaldavel.insanetweaks.enchant;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public abstract class EnchantmentInsaneTweaksBase extends Enchantment {

    protected EnchantmentInsaneTweaksBase(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
        super(rarity, type, slots);
    }

    @Override
    public boolean func_185261_e() {
        return true;
    }

    /**
     * Subclasses that keep this override are never offered at the enchanting table.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return false;
    }
}

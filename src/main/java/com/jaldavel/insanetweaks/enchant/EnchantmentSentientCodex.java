package com.jaldavel.insanetweaks.enchant;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Sentient Codex: a treasure enchantment for damageable gear. While
 * {@code enchantments.sentientCodex.conferAshenLegacy} is on, an item bearing it has the
 * ashen_legacy property (see AdvPropertyResolver).
 */
public class EnchantmentSentientCodex extends EnchantmentInsaneTweaksBase {

    public static EnchantmentSentientCodex INSTANCE;

    public EnchantmentSentientCodex() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.BREAKABLE, EntityEquipmentSlot.values());
        func_77322_b("sentient_codex");
        setRegistryName(new ResourceLocation("insanetweaks", "sentient_codex"));
        INSTANCE = this;
    }

    public static boolean hasSentientCodex(ItemStack stack) {
        if (INSTANCE == null || stack == null || stack.func_190926_b()) {
            return false;
        }
        return EnchantmentHelper.func_77506_a(INSTANCE, stack) > 0;
    }
}

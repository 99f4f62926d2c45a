/*
 * Defines the insanetweaks:mmmm enchantment for food, which publishes its constructed instance in
 * a static field. A lazily created enchantment type limits natural targets to ItemFood, while
 * func_92089_a also admits enchanted books after MmmmCarrierGuard has had a chance to reject the
 * stack. getLevel reads a stack's level through the static instance, so it yields 0 until the
 * constructor has run.
 */
package com.jaldavel.insanetweaks.enchant;

import com.google.common.base.Predicate;
import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.EnumHelper;

public class EnchantmentMmmm extends EnchantmentInsaneTweaksBase {

    public static EnchantmentMmmm INSTANCE;

    /**
     * Cached so the enum constant is added only once, even if several instances are constructed.
     */
    private static EnumEnchantmentType type;

    public EnchantmentMmmm() {
        // foodType() is evaluated as a constructor argument, so the type exists before the
        // superclass receives it.
        super(Rarity.RARE, foodType(), new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND});
        func_77322_b("mmmm");
        setRegistryName(new ResourceLocation("insanetweaks", "mmmm"));
        // The most recently constructed instance is the one getLevel uses.
        INSTANCE = this;
    }

    private static EnumEnchantmentType foodType() {
        if (type == null) {
            type = EnumHelper.addEnchantmentType("INSANETWEAKS_FOOD", new Predicate<Item>() {
                @Override
                public boolean apply(Item item) {
                    return item instanceof ItemFood;
                }
            });
        }
        return type;
    }

    @Override
    public int func_77319_d() {
        return 1;
    }

    @Override
    public int func_77325_b() {
        // Read from config on every call, so a changed config value takes effect without
        // rebuilding the enchantment.
        return ModConfig.enchantments.mmmm.maxLevel;
    }

    @Override
    public int func_77321_a(int level) {
        return 70;
    }

    @Override
    public int func_77317_b(int level) {
        return 200;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // The guard runs first, so a rejected stack is refused even when it holds food or a book.
        if (MmmmCarrierGuard.isForbiddenCarrier(stack)) {
            return false;
        }
        return stack.func_77973_b() instanceof ItemFood
                || stack.func_77973_b() instanceof ItemEnchantedBook;
    }

    public static int getLevel(ItemStack stack) {
        // Returns 0 for null stacks, stacks where func_190926_b is true, and before any instance
        // exists, so the lookup never gets a null enchantment.
        if (INSTANCE == null || stack == null || stack.func_190926_b()) {
            return 0;
        }
        return EnchantmentHelper.func_77506_a(INSTANCE, stack);
    }
}

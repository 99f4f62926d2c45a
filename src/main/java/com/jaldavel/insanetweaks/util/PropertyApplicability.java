package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

/**
 * Shared applicability rules for {@link AdvPropertyRegistry} entries. An applicability test
 * decides which items a property can be applied to.
 */
public final class PropertyApplicability {

    private PropertyApplicability() {}

    /**
     * Tools, swords, armour, shields, bows and any damageable item.
     */
    public static final AdvPropertyRegistry.Applicability GEAR = new AdvPropertyRegistry.Applicability() {
        @Override
        public boolean test(ItemStack stack) {
            Item item = stack.func_77973_b();
            return item instanceof ItemTool
                    || item instanceof ItemSword
                    || item instanceof ItemArmor
                    || item instanceof ItemShield
                    || item instanceof ItemBow
                    || item.func_77645_m();
        }
    };

    /**
     * Weapons: swords, or anything whose main-hand attribute modifiers include attack damage.
     * Items whose modifiers cannot be read are not treated as weapons.
     */
    public static final AdvPropertyRegistry.Applicability WEAPON = new AdvPropertyRegistry.Applicability() {
        @Override
        public boolean test(ItemStack stack) {
            // Swords pass without reading their modifiers.
            if (stack.func_77973_b() instanceof ItemSword) {
                return true;
            }
            try {
                // Any modifier keyed to attack damage counts, whatever its amount or sign.
                return stack.func_111283_C(EntityEquipmentSlot.MAINHAND)
                        .containsKey(SharedMonsterAttributes.field_111264_e.func_111108_a()); // ATTACK_DAMAGE
            } catch (Exception e) {
                return false;
            }
        }
    };
}

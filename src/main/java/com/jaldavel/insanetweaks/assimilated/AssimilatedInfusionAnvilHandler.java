/*
 * Offers dragon gear infusion in the anvil at highest priority. Fire dragon blood on a weapon adds
 * "assimilated_flame", and dragon scales on armor add "bursting_scales", at a material cost set by
 * config and, for scales, by armor slot. The output is a copy of the left item with the property
 * stored and any rename carried over. The event's level cost and material cost come from config.
 */
package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.assimilated.core.DragonGearRules;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.AssimilatedGearCategory;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.util.AdvPropertyResolver;
import com.jaldavel.insanetweaks.util.AdvPropertyStorage;
import com.jaldavel.insanetweaks.util.AnvilRename;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AssimilatedInfusionAnvilHandler {

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();
        // The left stack must hold exactly one item, so a stack of several is never infused at
        // once.
        if (left.func_190926_b() || right.func_190926_b() || left.func_190916_E() != 1) {
            return;
        }

        Item material = right.func_77973_b();
        DragonGearRules.Kind kind = DragonGear.kindOf(left);
        final String propertyId;
        final int cost;
        if (material == ModItems.ASSIMILATED_FIRE_DRAGON_BLOOD && kind == DragonGearRules.Kind.WEAPON) {
            propertyId = "assimilated_flame";
            cost = ModConfig.assimilatedGear.bloodPerWeapon;
        } else if (material == ModItems.ASSIMILATED_DRAGON_SCALES && kind == DragonGearRules.Kind.ARMOR
                && left.func_77973_b() instanceof ItemArmor) {
            propertyId = "bursting_scales";
            cost = scalesCost((ItemArmor) left.func_77973_b());
        } else {
            return;
        }

        // Clamped to at least 1; a config value of 0 or below still consumes one item.
        int required = Math.max(1, cost);
        if (right.func_190916_E() < required) {
            return;
        }
        // Gear that already has the property yields no output, so infusing it a second time is not
        // possible.
        if (AdvPropertyResolver.has(left, propertyId)) {
            return;
        }

        // Works on a copy, so the left stack is unchanged until the player takes the result.
        ItemStack output = left.func_77946_l();
        // When storage refuses the property, the event is left without an output.
        if (!AdvPropertyStorage.add(output, propertyId)) {
            return;
        }
        AnvilRename.carry(left, output, event.getName());

        event.setOutput(output);
        event.setCost(ModConfig.assimilatedGear.levelCost);
        // The material cost is exactly the required count, so any extra items stay in the right
        // slot.
        event.setMaterialCost(required);
    }

    private static int scalesCost(ItemArmor armor) {
        AssimilatedGearCategory cfg = ModConfig.assimilatedGear;
        // Any slot other than HEAD, CHEST or LEGS falls to the boots cost.
        switch (armor.field_77881_a) {
            case HEAD:
                return cfg.scalesHelmet;
            case CHEST:
                return cfg.scalesChestplate;
            case LEGS:
                return cfg.scalesLeggings;
            default:
                return cfg.scalesBoots;
        }
    }
}

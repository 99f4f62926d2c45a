/*
 * Defines a Wizardry wand upgrade item registered as "adaptation_upgrade" under the insanetweaks
 * namespace.
 */
package com.jaldavel.insanetweaks.items.bridge;

import electroblob.wizardry.item.ItemWandUpgrade;

import javax.annotation.Nonnull;

import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.IRarity;

/**
 * Wand upgrade item for Wizardry wands, shown with rare rarity.
 */
public class AdaptationUpgradeItem extends ItemWandUpgrade {

    public AdaptationUpgradeItem() {
        setRegistryName(new ResourceLocation("insanetweaks", "adaptation_upgrade"));
        func_77655_b("adaptation_upgrade");
    }

    @Override
    public IRarity getForgeRarity(@Nonnull ItemStack stack) {
        // The stack argument is ignored, so every stack of this item reports rare rarity whatever
        // its contents.
        return EnumRarity.RARE;
    }
}

// Stand-in for Ice and Fire's SensesUtils, written from this mod's calls: a living thing is deaf while
// it wears Ice and Fire's earplugs (iceandfire:earplugs) on its head.
package com.github.alexthe666.iceandfire.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class SensesUtils {
    private static final ResourceLocation EARPLUGS = new ResourceLocation("iceandfire", "earplugs");

    public static boolean isDeaf(EntityLivingBase entity) {
        ItemStack head = entity.func_184582_a(EntityEquipmentSlot.HEAD);
        return !head.func_190926_b() && EARPLUGS.equals(head.func_77973_b().getRegistryName());
    }
}

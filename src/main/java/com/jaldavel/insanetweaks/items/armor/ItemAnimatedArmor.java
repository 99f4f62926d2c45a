package com.jaldavel.insanetweaks.items.armor;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.EnumHelper;

/**
 * A piece of one of the animated armour sets (the altar's Living Battlemage and Parasite Mage gear),
 * named insanetweaks:<set>_<piece> and drawn with the set's frames from ArmorTextureAnimator.
 */
public class ItemAnimatedArmor extends ItemArmor {

    private static final ArmorMaterial MATERIAL = EnumHelper.addArmorMaterial("INSANETWEAKS_ANIMATED",
            "insanetweaks:animated", 33, new int[] {3, 6, 8, 3}, 10, SoundEvents.field_187716_o, 2.0F);

    private final String set;

    public ItemAnimatedArmor(String set, String piece, EntityEquipmentSlot slot) {
        super(MATERIAL, 0, slot);
        this.set = set;
        setRegistryName("insanetweaks", set + "_" + piece);
        func_77655_b("insanetweaks." + set + "_" + piece);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return ArmorTextureAnimator.texture(set, entity, slot);
    }
}

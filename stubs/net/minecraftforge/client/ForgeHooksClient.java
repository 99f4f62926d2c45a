// Stand-in for Forge 1.12.2's ForgeHooksClient, written from this mod's calls: the armour model and
// texture an item supplies, falling back to the given defaults.
package net.minecraftforge.client;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;

public class ForgeHooksClient {
    /** The item's own armour texture for the slot, else the default. */
    public static String getArmorTexture(Entity entity, ItemStack armor, String defaultTexture, EntityEquipmentSlot slot,
            String type) {
        String texture = armor.func_77973_b().getArmorTexture(armor, entity, slot, type);
        return texture != null ? texture : defaultTexture;
    }

    /** The item's own armour model for the slot, else the default. */
    public static ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot,
            ModelBiped defaultModel) {
        ModelBiped model = stack.func_77973_b().getArmorModel(entity, stack, slot, defaultModel);
        return model == null ? defaultModel : model;
    }
}

/*
 * Plain item whose registry name and translation key both come from one path string. It sits in a
 * creative tab and can add a gray tooltip line taken from the language files. The line shows only
 * when a translation exists for "item.<path>.tooltip".
 */
package com.jaldavel.insanetweaks.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AssimilatedMaterialItem extends Item {

    private final String path;

    public AssimilatedMaterialItem(String path) {
        this.path = path;
        // For path "x", the registry name is insanetweaks:x and the translation key is set from
        // "x".
        setRegistryName("insanetweaks", path);
        func_77655_b(path);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
        // Built from the same path as the translation key, so for path "x" this is
        // "item.x.tooltip".
        String key = "item." + path + ".tooltip";
        // Tooltip line only when a translation for it exists
        if (I18n.func_188566_a(key)) tooltip.add(TextFormatting.GRAY + I18n.func_135052_a(key));
    }
}

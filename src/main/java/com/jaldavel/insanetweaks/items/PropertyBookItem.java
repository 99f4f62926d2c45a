package com.jaldavel.insanetweaks.items;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A book holding one advanced property, by id under {@link #TAG}. At the anvil it grants that
 * property to the item on the left (PropertyBookAnvilHandler).
 */
public class PropertyBookItem extends Item {

    public static final String TAG = "Property";

    public PropertyBookItem() {
        setRegistryName("insanetweaks", "property_book");
        func_77655_b("insanetweaks.property_book");
        func_77625_d(1);
        func_77637_a(CreativeTabs.field_78026_f);
    }

    /** The book's property, or null when it holds none or one that is not registered. */
    public static AdvPropertyRegistry.Property getProperty(ItemStack stack) {
        if (stack == null || stack.func_190926_b() || !(stack.func_77973_b() instanceof PropertyBookItem)
                || !stack.func_77942_o()) {
            return null;
        }
        return AdvPropertyRegistry.get(stack.func_77978_p().func_74779_i(TAG));
    }

    /** One book of the given item holding the property id. */
    public static ItemStack create(Item book, String propertyId) {
        ItemStack stack = new ItemStack(book);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a(TAG, propertyId);
        stack.func_77982_d(tag);
        return stack;
    }
}

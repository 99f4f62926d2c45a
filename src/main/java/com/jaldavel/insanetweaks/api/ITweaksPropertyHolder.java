package com.jaldavel.insanetweaks.api;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * An item that declares advanced properties of its own. The two methods must agree: an id is in
 * getActiveAdvProperties exactly when hasAdvProperty is true for it.
 */
public interface ITweaksPropertyHolder {

    List<String> getActiveAdvProperties(ItemStack stack);

    boolean hasAdvProperty(ItemStack stack, String id);
}

package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

/**
 * The advanced-property ids stored on a stack: a list of strings under {@link #TAG} in the stack's
 * NBT.
 */
public final class AdvPropertyStorage {

    public static final String TAG = "InsaneTweaksProperties";

    private AdvPropertyStorage() {}

    /**
     * Stores the id on the stack. Refused (false) for an empty stack or an id that is not an
     * enabled property; an id already stored stays stored once and counts as stored.
     */
    public static boolean add(ItemStack stack, String id) {
        if (stack == null || stack.func_190926_b() || !AdvPropertyRegistry.isEnabled(id)) {
            return false;
        }
        if (has(stack, id)) {
            return true;
        }
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound tag = stack.func_77978_p();
        NBTTagList list = tag.func_150295_c(TAG, 8);
        list.func_74742_a(new NBTTagString(id));
        tag.func_74782_a(TAG, list);
        return true;
    }

    /** The stored ids in the order they were added; empty, never null, when there are none. */
    public static Iterable<String> read(ItemStack stack) {
        if (stack == null || stack.func_190926_b() || !stack.func_77942_o()) {
            return Collections.<String>emptyList();
        }
        NBTTagList list = stack.func_77978_p().func_150295_c(TAG, 8);
        List<String> ids = new ArrayList<String>(list.func_74745_c());
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTBase entry = list.func_179238_g(i);
            if (entry instanceof NBTTagString) {
                ids.add(((NBTTagString) entry).func_150285_a_());
            }
        }
        return ids;
    }

    public static boolean has(ItemStack stack, String id) {
        for (String stored : read(stack)) {
            if (stored.equals(id)) {
                return true;
            }
        }
        return false;
    }
}

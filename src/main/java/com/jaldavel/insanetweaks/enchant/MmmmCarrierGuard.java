package com.jaldavel.insanetweaks.enchant;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The foods Mmmm may not be put on: the ones that make the eater ill.
 */
final class MmmmCarrierGuard {

    private static final Set<ResourceLocation> FORBIDDEN = new HashSet<>(Arrays.asList(
            new ResourceLocation("minecraft", "rotten_flesh"),
            new ResourceLocation("minecraft", "spider_eye"),
            new ResourceLocation("minecraft", "poisonous_potato")));

    private MmmmCarrierGuard() {}

    static boolean isForbiddenCarrier(ItemStack stack) {
        return !stack.func_190926_b() && FORBIDDEN.contains(stack.func_77973_b().getRegistryName());
    }
}

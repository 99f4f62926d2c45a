package com.jaldavel.insanetweaks.util;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

/**
 * Enigmatic Legacy checks. The ring is found by its registry name in the Baubles slots, so no
 * Enigmatic Legacy class is ever loaded: without that mod no worn item has the name and the
 * check is false.
 */
public final class EnigmaticLegacyCompat {

    /** Enigmatic Legacy's Ring of the Seven Curses. */
    private static final ResourceLocation QUALIFYING_RING = new ResourceLocation("enigmaticlegacy", "cursed_ring");

    private EnigmaticLegacyCompat() {
    }

    /** Whether the player wears the qualifying ring in a bauble slot; false without Baubles. */
    public static boolean isWearingQualifyingRing(EntityPlayer player) {
        return Loader.isModLoaded("baubles") && Api.wears(player);
    }

    /** The only place the Baubles API appears, so it is only loaded when Baubles is installed. */
    private static final class Api {

        static boolean wears(EntityPlayer player) {
            IBaublesItemHandler slots = BaublesApi.getBaublesHandler(player);
            for (int i = 0; i < slots.getSlots(); i++) {
                ItemStack stack = slots.getStackInSlot(i);
                if (!stack.func_190926_b() && QUALIFYING_RING.equals(stack.func_77973_b().getRegistryName())) {
                    return true;
                }
            }
            return false;
        }
    }
}

/*
 * Collects the mod's potion effects into one list while their static fields are built, then
 * registers the whole list when the potion registry event fires. Each constant goes through add,
 * so wrapping a new effect in add is all it takes to get it registered.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.assimilated.PotionAssimilatedFlame;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.Potion;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's potion effects.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModPotions {

    /**
     * Declared before the constants because static fields initialise in text order; placed below
     * them, ALL would still be null when add first runs.
     */
    private static final List<Potion> ALL = new ArrayList<>();

    public static final Potion ASSIMILATED_FLAME = add(new PotionAssimilatedFlame());
    /** Gilded stasis: no effect of its own; ZhonyaClientHandler tints its bearer gold (this colour). */
    public static final Potion GILDED_STASIS = add(new Potion(false, 0xFFD126) {}
            .func_76390_b("effect.insanetweaks.gilded_stasis").setRegistryName("insanetweaks", "gilded_stasis"));

    private ModPotions() {}

    /**
     * Returns its argument so a field can be created and queued for registration in one
     * expression.
     */
    private static Potion add(Potion potion) {
        ALL.add(potion);
        return potion;
    }

    @SubscribeEvent
    public static void registerPotions(final RegistryEvent.Register<Potion> event) {
        // Registers in field order: ASSIMILATED_FLAME, then GILDED_STASIS.
        event.getRegistry().registerAll(ALL.toArray(new Potion[0]));
    }
}

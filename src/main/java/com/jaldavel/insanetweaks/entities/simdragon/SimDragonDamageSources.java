/*
 * Adapts Minecraft damage sources for the dragon. It reduces a hit to the type name, fire and
 * magic flags and optional Wizardry element that SimDragonDamage classifies, and tests whether a
 * hit came from the dragon itself. It can rebuild a source under its own type with the same
 * attribution but no fire flag, and gathers the fire, frost, lightning and magic multipliers from
 * SRP's and the dragon's config.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamage;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamageKind;

import electroblob.wizardry.util.IElementalDamage;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;

/**
 * Damage source helpers for the Simulacra dragon.
 */
final class SimDragonDamageSources {

    /**
     * Damage type of the sources built by {@link #withoutFire}.
     */
    private static final String BURN = "insanetweaks.sim_dragon_burn";

    private SimDragonDamageSources() {}

    /**
     * Sorts one hit into its damage kind, including Electroblob's
     * Wizardry elements.
     */
    static SimDragonDamageKind classify(final DamageSource source) {
        // The element name is only passed for Wizardry damage; any other source gives null,
        // leaving the classifier with the type name and the two flags.
        final String elemental = source instanceof IElementalDamage
                ? ((IElementalDamage) source).getType().name() : null;
        return SimDragonDamage.classify(
                source.func_76355_l(), source.func_76347_k(), source.func_82725_o(), elemental);
    }

    static boolean isOwn(final DamageSource source, final Entity dragon) {
        final Entity trueSource = source.func_76346_g();
        final Entity immediate = source.func_76364_f();
        // Matching either entity covers both direct hits and projectiles the dragon launched.
        return trueSource == dragon || immediate == dragon;
    }

    /**
     * A source with the same attribution but without the fire quality.
     */
    static DamageSource withoutFire(final DamageSource source) {
        final Entity trueSource = source.func_76346_g();
        final Entity immediate = source.func_76364_f();
        // With an attacker, the direct entity falls back to the attacker when there is none, so
        // the new source always has one; without an attacker, a plain source of the same type is
        // returned.
        if (trueSource != null) {
            return new EntityDamageSourceIndirect(BURN, immediate != null ? immediate : trueSource,
                    trueSource);
        }
        return new DamageSource(BURN);
    }

    /**
     * Built fresh on each call, so config changes apply from the next hit on.
     */
    static SimDragonDamage multipliers() {
        return new SimDragonDamage(
                SRPConfig.firemultyplier,
                EntitySimDragon.cfg().frostMultiplier,
                EntitySimDragon.cfg().lightningMultiplier,
                EntitySimDragon.cfg().magicMultiplier);
    }

}

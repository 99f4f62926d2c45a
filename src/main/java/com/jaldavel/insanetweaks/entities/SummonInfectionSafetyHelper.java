package com.jaldavel.insanetweaks.entities;

import com.dhanantry.scapeandrunparasites.init.SRPPotions;

import electroblob.wizardry.entity.living.EntitySummonedCreature;

import net.minecraft.entity.EntityLivingBase;

/**
 * Keeps SRP's infection (COTH) off the mod's summoned minions and off what they hit.
 */
final class SummonInfectionSafetyHelper {

    private SummonInfectionSafetyHelper() {}

    /** Each server tick of a summon: an infection it caught is removed. */
    static void onSummonServerTick(EntitySummonedCreature summon) {
        cure(summon);
    }

    /** After a summon's hit lands: the victim carries no infection away from it. */
    static void onSuccessfulSummonHit(EntityLivingBase target) {
        cure(target);
    }

    private static void cure(EntityLivingBase entity) {
        if (entity.func_70644_a(SRPPotions.COTH_E)) {
            entity.func_184589_d(SRPPotions.COTH_E);
        }
    }
}

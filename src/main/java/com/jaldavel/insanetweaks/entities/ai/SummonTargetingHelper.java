package com.jaldavel.insanetweaks.entities.ai;

import electroblob.wizardry.entity.living.EntitySummonedCreature;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/**
 * Points a summoned minion at its caster's priority target: what the caster is fighting (an NPC
 * caster's attack target), else whoever last hurt the caster, else what the caster last attacked.
 */
public final class SummonTargetingHelper {

    private SummonTargetingHelper() {}

    public static void syncCasterPriorityTarget(EntitySummonedCreature minion) {
        EntityLivingBase caster = minion.getCaster();
        if (caster == null) {
            return;
        }
        EntityLivingBase target = priorityTarget(caster);
        // The minion's caster and its fellow summons are never valid targets.
        if (target == null || target == minion.func_70638_az() || !target.func_70089_S()
                || !minion.isValidTarget(target)) {
            return;
        }
        minion.func_70624_b(target);
    }

    @Nullable
    private static EntityLivingBase priorityTarget(EntityLivingBase caster) {
        if (caster instanceof EntityLiving && ((EntityLiving) caster).func_70638_az() != null) {
            return ((EntityLiving) caster).func_70638_az();
        }
        if (caster.func_70643_av() != null) {
            return caster.func_70643_av();
        }
        return caster.func_110144_aD();
    }
}

package com.jaldavel.insanetweaks.events;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Keeps Sim Wizards and parasites on the same side: attacks from a Sim Wizard on a parasite,
 * and from a parasite on a Sim Wizard, are cancelled.
 */
public class SimWizardFactionHandler {

    @SubscribeEvent
    public void onLivingAttack(LivingAttackEvent event) {
        EntityLivingBase victim = event.getEntityLiving();
        // A null victim, world or source, or the world flag being set, leaves the attack
        // untouched.
        if (victim == null || victim.field_70170_p == null || victim.field_70170_p.field_72995_K) return;
        Entity attacker = event.getSource() == null ? null : event.getSource().func_76346_g();
        if (attacker == null) return;

        // Only these two cross pairings are cancelled; parasite-on-parasite and wizard-on-wizard
        // attacks go through.
        if (victim instanceof EntityParasiteBase && attacker instanceof EntitySimWizard) {
            event.setCanceled(true);
        } else if (victim instanceof EntitySimWizard && attacker instanceof EntityParasiteBase) {
            event.setCanceled(true);
        }
    }
}

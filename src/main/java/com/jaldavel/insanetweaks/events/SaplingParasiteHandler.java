package com.jaldavel.insanetweaks.events;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.sapling.SaplingDropPenalty;
import com.jaldavel.insanetweaks.entities.sapling.SaplingTags;
import com.jaldavel.insanetweaks.init.ModItems;

import java.util.Iterator;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Server-side hooks for Bound Parasites:
 * <ul>
 *   <li>the parasite is provoked into targeting a player who attacks it, for a configured
 *       number of seconds</li>
 *   <li>its base drops are randomly suppressed by the configured penalty fraction</li>
 *   <li>its XP drop is reduced by the same penalty</li>
 * </ul>
 */
public class SaplingParasiteHandler {

    @SubscribeEvent
    public void onParasiteAttacked(LivingAttackEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        if (eb.field_70170_p.field_72995_K || !(eb instanceof EntityParasiteBase) || !SaplingTags.isBound(eb)) {
            return;
        }
        if (!(event.getSource().func_76346_g() instanceof EntityPlayer)) return;
        // Seconds to ticks at 20 per tick second, e.g. 5 gives 100; a config of zero or less
        // disables provoking.
        int ticks = ModConfig.baubleFruits.saplingProvokeSeconds * 20;
        if (ticks <= 0) return;

        EntityPlayer player = (EntityPlayer) event.getSource().func_76346_g();
        EntityParasiteBase parasite = (EntityParasiteBase) eb;
        parasite.targetNewCool = 0;
        parasite.setAttackTarget(player, ticks);
        // Stored as an end point: the value from func_82737_E plus ticks, e.g. 1000 + 100 gives
        // 1100.
        SaplingTags.markProvoked(parasite, eb.field_70170_p.func_82737_E() + ticks);
    }

    /** Random drop suppression by the configured penalty. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBoundDrops(LivingDropsEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        double penalty = ModConfig.baubleFruits.saplingDropPenalty;
        // A penalty of 0 or less leaves drops untouched; the XP handler reads the same config
        // value and uses the same cut-off.
        if (eb.field_70170_p.field_72995_K || penalty <= 0 || !SaplingTags.isBound(eb)) {
            return;
        }
        Iterator<EntityItem> it = event.getDrops().iterator();
        while (it.hasNext()) {
            EntityItem ei = it.next();
            // The Corrupted Seed Fragment is never removed by the penalty.
            if (ei.func_92059_d().func_77973_b() == ModItems.CORRUPTED_SEED_FRAGMENT) {
                continue;
            }
            // Only stacks other than the fragment are rolled, each with its own roll; the magic
            // parasite penalty has no such exemption.
            if (!SaplingDropPenalty.keepsDrop(eb.field_70170_p.field_73012_v.nextDouble(), penalty)) {
                it.remove();
            }
        }
    }

    /** XP of Bound parasites is reduced by the same penalty. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onBoundExperience(LivingExperienceDropEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        double penalty = ModConfig.baubleFruits.saplingDropPenalty;
        if (eb.field_70170_p.field_72995_K || penalty <= 0 || !SaplingTags.isBound(eb)) {
            return;
        }
        // One roll per death is passed to reducedXp together with the original amount and the
        // penalty.
        event.setDroppedExperience(SaplingDropPenalty.reducedXp(
                event.getDroppedExperience(), penalty, eb.field_70170_p.field_73012_v.nextDouble()));
    }
}

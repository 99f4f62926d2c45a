package com.jaldavel.insanetweaks.anchor;

import com.google.common.base.Predicate;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumLocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Reels tagged anchor mobs back to their anchor, recalls them when they are left alone,
 * and turns a sufficiently heavy blow into reinforcements.
 *
 * <p>A mob stays free to fight while a player is near; its aggro is dropped when it
 * returns, and a mob that has outrun {@link EntitiesCategory.PetrifiedAnchor#leashRadius}
 * is simply teleported home. Driven off LivingUpdate on a slow counter.</p>
 *
 * <p>An anchor mob whose health drops below
 * {@link EntitiesCategory.PetrifiedAnchor#reinforcementHealthFraction} calls every anchor
 * within {@link EntitiesCategory.PetrifiedAnchor#reinforcementRadius} to arms, once.</p>
 */
public class AnchorLeashHandler {

    /** Ticks between leash checks (two seconds). */
    private static final int CHECK_INTERVAL = 40;

    /** Within this many blocks of home the mob counts as home. */
    private static final double HOME_SLACK_SQ = 4.0 * 4.0;

    /**
     * Accepts only players who are not spectators; every other entity is rejected.
     */
    private static final Predicate<Entity> NOT_SPECTATOR = new Predicate<Entity>() {
        @Override
        public boolean apply(Entity input) {
            return input instanceof EntityPlayer && !((EntityPlayer) input).func_175149_v();
        }
    };

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        // Runs server side only, once per CHECK_INTERVAL ticks of the mob's own counter, so mobs
        // check on different ticks. Only living EntityLiving mobs qualify, because sendHome needs
        // an EntityLiving.
        if (mob.field_70170_p.field_72995_K || mob.field_70173_aa % CHECK_INTERVAL != 0
                || !(mob instanceof EntityLiving) || !mob.func_70089_S()) {
            return;
        }

        NBTTagCompound data = mob.getEntityData();
        // Untagged mobs and mobs outside the anchor's dimension are ignored; the stored coordinate
        // only means something in its own dimension.
        if (!data.func_74764_b(AnchorLeash.HOME) || data.func_74762_e(AnchorLeash.DIM) != mob.field_71093_bK) {
            return;
        }

        EntitiesCategory.PetrifiedAnchor cfg = ModConfig.entities.petrifiedAnchor;
        BlockPos home = BlockPos.func_177969_a(data.func_74763_f(AnchorLeash.HOME));
        double distSq = mob.func_174818_b(home);

        // Too far from home: beam it back without healing.
        int maxDist = cfg.leashRadius;
        // A leashRadius of zero or less turns the hard leash off. The square is taken in double so
        // it cannot overflow int: a radius of 32 gives 1024.
        if (maxDist > 0 && distSq > (double) maxDist * maxDist) {
            sendHome((EntityLiving) mob, home, 0);
            return;
        }

        // A recall flagged when the mob joined the world away from home with nobody near.
        if (data.func_74767_n(AnchorLeash.RECALL)) {
            // The flag is cleared first so the recall fires only once, and ALONE restarts so the
            // grace window counts from zero.
            data.func_82580_o(AnchorLeash.RECALL);
            data.func_74768_a(AnchorLeash.ALONE, 0);
            sendHome((EntityLiving) mob, home, cfg.returnHealFraction);
            return;
        }

        // While a player is within the return radius the mob stays where it is.
        boolean fielded = mob.field_70170_p.func_190525_a(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v,
                cfg.returnRadius, NOT_SPECTATOR) != null;
        if (fielded) {
            // Any nearby player resets the count, so the mob must be alone for returnSeconds in a
            // row before it heads home.
            data.func_74768_a(AnchorLeash.ALONE, 0);
            return;
        }

        // Alone. Only once it has stayed alone a whole grace window does it head home.
        int alone = data.func_74762_e(AnchorLeash.ALONE) + CHECK_INTERVAL;
        if (alone >= cfg.returnSeconds * 20) {
            alone = 0;
            // The count resets even when the mob is already within 4 blocks of home, so it is not
            // teleported in place.
            if (distSq > HOME_SLACK_SQ) {
                sendHome((EntityLiving) mob, home, cfg.returnHealFraction);
            }
        }
        // Written on every lonely check, including the reset to 0 after a return.
        data.func_74768_a(AnchorLeash.ALONE, alone);
    }

    /** Flags a mob that joins the world away from home with no player near, so its next check sends it home. */
    @SubscribeEvent
    public void onJoin(EntityJoinWorldEvent event) {
        Entity mob = event.getEntity();
        // This only sets a flag; the move happens on the next check in onLivingUpdate.
        if (event.getWorld().field_72995_K || !(mob instanceof EntityLiving)) {
            return;
        }

        NBTTagCompound data = mob.getEntityData();
        if (!data.func_74764_b(AnchorLeash.HOME) || data.func_74762_e(AnchorLeash.DIM) != mob.field_71093_bK) {
            return;
        }

        BlockPos home = BlockPos.func_177969_a(data.func_74763_f(AnchorLeash.HOME));
        // Inside the 4-block slack the mob already counts as home, so no recall is flagged.
        if (mob.func_174818_b(home) <= HOME_SLACK_SQ) {
            return;
        }
        EntityPlayer near = event.getWorld().func_190525_a(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v,
                ModConfig.entities.petrifiedAnchor.returnRadius, NOT_SPECTATOR);
        if (near == null) {
            // With a player in range the flag stays unset, and the mob follows the normal
            // grace-window rules.
            data.func_74757_a(AnchorLeash.RECALL, true);
        }
    }

    /** Teleports {@code mob} home, drops its aggro, and optionally heals part of its missing health. */
    private static void sendHome(EntityLiving mob, BlockPos home, double healFraction) {
        // One burst at the departure point; the matching one after the move marks the arrival.
        MagicParasiteTraits.burst(mob.field_70170_p, mob.field_70165_t, mob.field_70163_u + mob.field_70131_O * 0.5,
                mob.field_70161_v, 16, 0.4);
        // The target is the block above the anchor, centred on x and z: an anchor at (10, 64, -3)
        // gives (10.5, 65.0, -2.5).
        double y = home.func_177956_o() + 1.0;
        double x = home.func_177958_n() + 0.5;
        double z = home.func_177952_p() + 0.5;
        // If the first move reports false, the second call places the mob at the same target.
        if (!mob.func_184595_k(x, y, z)) {
            mob.func_70634_a(x, y, z);
        }
        // Its path and target are dropped so it does not walk straight back to its old fight.
        mob.func_70661_as().func_75499_g();
        mob.func_70624_b(null);
        if (healFraction > 0) {
            // Heals a share of the missing health, not of the maximum: with max 40, current 10 and
            // fraction 0.5 it heals 15.
            mob.func_70691_i((float) ((mob.func_110138_aP() - mob.func_110143_aJ()) * healFraction));
        }
        MagicParasiteTraits.burst(mob.field_70170_p, mob.field_70165_t, mob.field_70163_u + mob.field_70131_O * 0.5,
                mob.field_70161_v, 16, 0.4);
    }

    /** Calls anchor reinforcements when an anchor mob is hurt below its health threshold. */
    @SubscribeEvent
    public void onDamage(LivingDamageEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        // Only a mob that still holds the one-shot CALLER flag reacts.
        if (mob.field_70170_p.field_72995_K || !mob.getEntityData().func_74767_n(AnchorLeash.CALLER)) {
            return;
        }

        EntitiesCategory.PetrifiedAnchor cfg = ModConfig.entities.petrifiedAnchor;
        // The check uses health after this hit. With max 40 and fraction 0.25, a hit down to 8
        // calls, but one leaving 10 does not.
        if (!cfg.reinforcements || !AnchorRules.shouldCall(mob.func_110143_aJ() - event.getAmount(),
                mob.func_110138_aP(), cfg.reinforcementHealthFraction)) {
            return;
        }
        // Removed before any anchor is called, so later hits on this mob call nothing unless the
        // flag is set again.
        mob.getEntityData().func_82580_o(AnchorLeash.CALLER);

        // Uses the mob's own target if that is a player, else the nearest non-spectator player
        // within 16 blocks. The result can be null and is passed on as it is.
        EntityPlayer target = mob instanceof EntityLiving
                && ((EntityLiving) mob).func_70638_az() instanceof EntityPlayer
                ? (EntityPlayer) ((EntityLiving) mob).func_70638_az()
                : mob.field_70170_p.func_190525_a(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v,
                16.0, NOT_SPECTATOR);

        // Every live anchor within the reinforcement radius joins in.
        double radiusSq = cfg.reinforcementRadius * cfg.reinforcementRadius;
        // The loop runs over a copy, so tile entities added or removed during callToArms cannot
        // disturb it.
        List<TileEntity> loaded = new ArrayList<>(mob.field_70170_p.field_147482_g);
        for (TileEntity te : loaded) {
            // Distance is measured from the mob and compared squared; invalidated tiles are
            // skipped.
            if (te instanceof TileEntityPetrifiedAnchor && !te.func_145837_r()
                    && te.func_145835_a(mob.field_70165_t, mob.field_70163_u, mob.field_70161_v) <= radiusSq) {
                ((TileEntityPetrifiedAnchor) te).callToArms(target);
            }
        }
    }

    /**
     * Frees the mob's anchor for the next mob and reports a sanctum creature's defeat to
     * its sanctum's locks.
     */
    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        EntityLivingBase mob = event.getEntityLiving();
        World world = mob.field_70170_p;
        NBTTagCompound data = mob.getEntityData();

        // Only a mob tagged by an anchor matters here. A mob in another dimension keeps a
        // coordinate that means nothing there.
        if (world.field_72995_K || !data.func_74764_b(AnchorLeash.HOME)
                || data.func_74762_e(AnchorLeash.DIM) != mob.field_71093_bK) {
            return;
        }

        BlockPos anchor = BlockPos.func_177969_a(data.func_74763_f(AnchorLeash.HOME));

        // Reopen the anchor - but only if an anchor still stands there.
        if (world.func_175667_e(anchor) && world.func_175625_s(anchor) instanceof TileEntityPetrifiedAnchor) {
            ((TileEntityPetrifiedAnchor) world.func_175625_s(anchor)).markMobGone(mob.func_110124_au());
        }

        // Only a sanctum creature carries a SANCTUM key.
        if (data.func_74764_b(AnchorLeash.SANCTUM)) {
            // Reported even when the anchor is gone or unloaded, so the sanctum's locks still see
            // the defeat.
            SanctumLocks.anchorDone(world, data.func_74763_f(AnchorLeash.SANCTUM), anchor);
        }
    }
}

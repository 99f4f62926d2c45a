package com.jaldavel.insanetweaks.entities.simdragon.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.github.alexthe666.iceandfire.api.SensesUtils;
import com.jaldavel.insanetweaks.anchor.TileEntityPetrifiedAnchor;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonRoar;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumWorldData;

import java.util.ArrayList;

import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.MathHelper;

/**
 * The roar.
 *
 * <p>The decision lives in {@link SimDragonRoar#shouldRoar}; this AI tracks whether
 * the target is new, the cooldown and the ticks since the last roar, and plays the
 * roar when it should.</p>
 */
public class SimDragonAIRoar extends EntityAIBase {

    private final EntitySimDragon dragon;

    private EntityLivingBase lastTarget;
    /** Ticks until the next roar is allowed. */
    private int cooldown;
    /** Ticks since the last roar; starts high so a first roar is not held back. */
    private int sinceLastRoar = Integer.MAX_VALUE / 2;

    public SimDragonAIRoar(EntitySimDragon dragon) {
        this.dragon = dragon;
        // Takes no mutex bits: it never blocks movement or looking.
        this.func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        // Server side only. No target is needed, so the counters keep advancing while the dragon
        // has no target.
        return !dragon.field_70170_p.field_72995_K && !dragon.isModelDead() && !dragon.isSleeping();
    }

    @Override
    public void func_75246_d() {
        final EntityLivingBase target = dragon.func_70638_az();
        if (cooldown > 0) {
            cooldown--;
        }
        sinceLastRoar++;

        if (target == null || !target.func_70089_S()) {
            // Clearing this makes the same entity count as fresh when it is targeted again.
            lastTarget = null;
            return;
        }

        // Compares references, not entity equality.
        final boolean freshTarget = target != lastTarget;
        // Updated before the animation check. A target first seen during an animation is no longer
        // fresh once the animation ends.
        lastTarget = target;

        // Do not start over a running animation.
        if (dragon.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            return;
        }

        if (SimDragonRoar.shouldRoar(freshTarget, cooldown, sinceLastRoar,
                dragon.isFlying(), dragon.isBreathingFire())) {
            roar(target);
            // 400 to 600 ticks.
            cooldown = 400 + dragon.func_70681_au().nextInt(201);
            sinceLastRoar = 0;
        }
    }

    /**
     * The roar itself: plays the roar animation and sound, gives nearby parasites
     * Strength and Speed, and applies Weakness to nearby non-parasite entities that
     * are not deaf.
     */
    private void roar(EntityLivingBase target) {
        dragon.playAnimation(EntitySimDragon.ANIMATION_ROAR);
        dragon.playRoarSound();

        final double radius = dragon.roarRadius();
        final int buffTicks = dragon.roarBuffTicks();

        for (EntityLivingBase living : dragon.field_70170_p.func_72872_a(
                EntityLivingBase.class, dragon.func_174813_aQ().func_186662_g(radius))) {
            if (living == dragon || living.func_70068_e(dragon) > radius * radius) {
                continue;
            }

            if (living instanceof EntityParasiteBase) {
                living.func_70690_d(new PotionEffect(MobEffects.field_76420_g, buffTicks, 0));
                living.func_70690_d(new PotionEffect(MobEffects.field_76424_c, buffTicks, 0));
            } else if (!SensesUtils.isDeaf(living)) {
                living.func_70690_d(new PotionEffect(MobEffects.field_76437_t, buffTicks, 0));
            }
        }

        if (target instanceof EntityPlayer) {
            wakeSanctumAnchors((EntityPlayer) target, radius);
        }
    }

    /** Calls every valid anchor within the roar's radius that belongs to the sanctum
     *  the dragon stands in to arms against the target. */
    private void wakeSanctumAnchors(EntityPlayer target, double radius) {
        final Long here = SanctumWorldData
                .get(dragon.field_70170_p).sanctumAt(MathHelper.func_76128_c(dragon.field_70165_t), MathHelper.func_76128_c(dragon.field_70161_v));
        // Outside any sanctum, no anchor is called.
        if (here == null) {
            return;
        }
        final double r2 = radius * radius;
        // Iterate a copy of the loaded tile entity list.
        for (TileEntity te
                : new ArrayList<>(dragon.field_70170_p.field_147482_g)) {
            // Compared as a squared distance against r2, matching the roar's sphere.
            if (te instanceof TileEntityPetrifiedAnchor
                    && !te.func_145837_r()
                    && te.func_145835_a(dragon.field_70165_t, dragon.field_70163_u, dragon.field_70161_v) <= r2
                    && here.equals(
                    ((TileEntityPetrifiedAnchor) te).sanctumId())) {
                ((TileEntityPetrifiedAnchor) te).callToArms(target);
            }
        }
    }
}

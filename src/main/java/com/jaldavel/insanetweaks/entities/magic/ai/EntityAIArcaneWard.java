/*
 * Runs the warden's ward as a timed sequence. Once off cooldown, it starts when health is below
 * 70% of max or a live target is within 10 blocks. It plays a ten-tick telegraph, then holds the
 * ward state for the configured duration. During the ward, a spinning ring is drawn every fourth
 * tick, and every twentieth tick nearby parasites get a 30-tick effect. Ending for any reason
 * returns the warden to idle and starts the cooldown.
 */
package com.jaldavel.insanetweaks.entities.magic.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicManducater;
import com.jaldavel.insanetweaks.entities.magic.IMagicParasite;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.potion.PotionEffect;

/** Warden's ward: triggers at low health or with a close target, telegraphs, then keeps
 *  a particle ring up and periodically grants nearby parasites a short resistance effect. */
public class EntityAIArcaneWard extends EntityAIBase {

    private static final int TELEGRAPH_TICKS = 10;
    private static final float HEALTH_TRIGGER = 0.7F;
    /**
     * Kept squared so it compares directly with squared distance: 100 means 10 blocks.
     */
    private static final double TARGET_TRIGGER_SQ = 10.0 * 10.0;
    private static final int RING_POINTS = 12;

    private final EntityMagicManducater warden;
    private int ticks;
    /**
     * The goal cannot start before this world time; its initial 0 allows immediate first use.
     */
    private long nextReady;

    public EntityAIArcaneWard(EntityMagicManducater warden) {
        this.warden = warden;
        // No mutex bits are set, so the ward runs alongside movement and attack goals.
        func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        if (!MagicParasiteTraits.enabled() || warden.field_70170_p.func_82737_E() < nextReady) {
            return false;
        }
        // Low health alone triggers the ward, even with no target.
        if (warden.func_110143_aJ() < warden.func_110138_aP() * HEALTH_TRIGGER) {
            return true;
        }
        EntityLivingBase target = warden.func_70638_az();
        return target != null && target.func_70089_S() && warden.func_70068_e(target) <= TARGET_TRIGGER_SQ;
    }

    @Override
    public void func_75249_e() {
        ticks = 0;
        warden.setArcaneState(IMagicParasite.STATE_TELEGRAPH);
        MagicParasiteTraits.sound(warden, SoundEvents.field_191249_bs, 0.8F);
    }

    @Override
    public boolean func_75253_b() {
        // The goal stops early if the warden dies. For example, a 5-second ward ends once ticks
        // reaches 10 + 100 = 110.
        return warden.func_70089_S() && ticks < TELEGRAPH_TICKS + wardTicks();
    }

    @Override
    public void func_75246_d() {
        ticks++;
        if (ticks < TELEGRAPH_TICKS) {
            // Telegraph particles appear on even ticks 2 through 8.
            if (ticks % 2 == 0) {
                MagicParasiteTraits.telegraph(warden);
            }
            return;
        }
        // The state switch happens on the same tick as the first ring and grant, because warded is
        // 0 here.
        if (ticks == TELEGRAPH_TICKS) {
            warden.setArcaneState(IMagicParasite.STATE_WARD);
            MagicParasiteTraits.sound(warden, SoundEvents.field_191244_bn, 0.7F);
        }
        int warded = ticks - TELEGRAPH_TICKS;
        if (warded % 4 == 0) {
            ring();
        }
        // With a 5-second ward, warded runs from 0 to 100, so grants fire at 0, 20, … 100, six in
        // all.
        if (warded % 20 == 0) {
            bastion();
        }
    }

    @Override
    public void func_75251_c() {
        warden.setArcaneState(IMagicParasite.STATE_IDLE);
        // The cooldown counts from when the goal ends, at 20 ticks per second.
        nextReady = warden.field_70170_p.func_82737_E() + MagicParasiteTraits.cfg().wardCooldownSeconds * 20L;
    }

    private static int wardTicks() {
        return MagicParasiteTraits.cfg().wardDurationSeconds * 20;
    }

    private void ring() {
        double radius = warden.field_70130_N * 0.5 + 0.8;
        double y = warden.field_70163_u + warden.field_70131_O * 0.5;
        // Spin grows with ticks, so each redraw four ticks later is rotated 0.6 radians.
        double spin = ticks * 0.15;
        for (int i = 0; i < RING_POINTS; i++) {
            double a = spin + 2.0 * Math.PI * i / RING_POINTS;
            MagicParasiteTraits.burst(warden.field_70170_p, warden.field_70165_t + Math.cos(a) * radius, y,
                    warden.field_70161_v + Math.sin(a) * radius, 1, 0.0);
        }
    }

    private void bastion() {
        EntitiesCategory.MagicParasites c = MagicParasiteTraits.cfg();
        // A radius of zero or less disables the grant.
        if (c.bastionRadius <= 0) {
            return;
        }
        double r2 = c.bastionRadius * c.bastionRadius;
        // The grown bounding box is a cube, and the squared-distance check trims it to a sphere.
        for (EntityParasiteBase ally : warden.field_70170_p.func_72872_a(EntityParasiteBase.class,
                warden.func_174813_aQ().func_186662_g(c.bastionRadius))) {
            if (ally != warden && ally.func_70089_S() && warden.func_70068_e(ally) <= r2) {
                // Level I, ambient, with particles. Its 30 ticks outlast the 20-tick interval, so
                // the effect stays unbroken during the ward.
                ally.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 30, 0, true, true));
            }
        }
    }
}

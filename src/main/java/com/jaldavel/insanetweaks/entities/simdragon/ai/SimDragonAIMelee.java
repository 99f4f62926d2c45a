package com.jaldavel.insanetweaks.entities.simdragon.ai;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.SimDragonDebug;
import com.jaldavel.insanetweaks.entities.simdragon.SimDragonGriefing;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonAirCombat;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonMelee;

import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Ground melee combat: approach the target and, when in reach, start an attack. The
 * attacking move is chosen by {@link SimDragonMelee} from the situation: distance,
 * ready moves, and how many living entities are around and behind the dragon.
 */
public class SimDragonAIMelee extends EntityAIBase {

    private final EntitySimDragon dragon;
    private int repath;
    /**
     * Counts down only while no attack has started; movement keeps going meanwhile.
     */
    private int cooldown;

    /* stuck detection and bulldozing */
    private double windowX, windowZ;
    private int windowTicks;
    private int bulldozeTicks;
    private int stuckCount;

    /** Nearby living non-parasite entities. */
    private int around;
    /** Of those, how many are behind the dragon. */
    private int behind;

    /** Minimum ticks between two attack starts. */
    private static final int COOLDOWN = 20;

    /** Length of a bulldozing run. */
    private static final int BULLDOZE_TICKS = 80;

    public SimDragonAIMelee(EntitySimDragon dragon) {
        this.dragon = dragon;
        // Movement and look mutex.
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = dragon.func_70638_az();
        return target != null && target.func_70089_S()
                && !dragon.isFlying() && !dragon.isModelDead()
                && !dragon.isBreathingFire()
                && dragon.groundAIActive();
    }

    @Override
    public void func_75251_c() {
        bulldozeTicks = 0;
        stuckCount = 0;
        // Drops any path left over from approach().
        dragon.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = dragon.func_70638_az();
        if (target == null) {
            return;
        }

        dragon.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

        // With a width of 6, reach is 7 and reach² is 49.
        final double reach = dragon.field_70130_N / 2.0D + 4.0D;
        final double distSq = dragon.func_70068_e(target);
        // Stuck detection only measures progress while the target is beyond reach.
        unstick(target, distSq > reach * reach);
        if (bulldozeTicks > 0) {
            bulldoze(target);
        } else if (distSq > reach * reach * 0.6D) {
            approach(target);
        } else {
            dragon.func_70661_as().func_75499_g();
        }

        // Movement above already ran, so the dragon keeps moving during the cooldown and during
        // any running animation.
        if (cooldown > 0) {
            cooldown--;
            return;
        }
        if (dragon.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            return;
        }

        final boolean inReach = distSq <= reach * reach;
        countAround(reach);

        switch (SimDragonMelee.choose(
                dragon.stompReady(),
                around,
                distSq <= (dragon.field_70130_N / 2.0D + 2.0D) * (dragon.field_70130_N / 2.0D + 2.0D),
                inReach,
                dragon.biteReady(),
                dragon.canUseRanged(),
                EntitySimDragon.isBehind(dragon, target),
                behind > 0,
                dragon.frontStrikeReady())) {

            case STOMP:
                dragon.startStomp();
                break;
            case BITE:
                face(target);
                dragon.startBite(target);
                break;
            case TAIL:
                dragon.startTailWhack();
                break;
            case CLAW:
            case LASH:
                face(target);
                dragon.startFrontStrike();
                break;
            // No move was chosen, so no cooldown is set and the choice is tried again next tick.
            default:
                return;
        }
        cooldown = COOLDOWN;
    }

    /** Paths to a target above step height; otherwise moves straight at the target. */
    private void approach(EntityLivingBase target) {
        // Pathing is used only for a target higher than the dragon can step. Otherwise the dragon
        // walks straight at it.
        if (target.field_70163_u - dragon.field_70163_u > dragon.field_70138_W) {
            // A new path is requested every 10 ticks. If none is found, or the current path has
            // ended, the dragon falls back to a direct move.
            if (--repath <= 0) {
                repath = 10;
                if (dragon.func_70661_as().func_75497_a(target, 1.0D)) {
                    return;
                }
            } else if (!dragon.func_70661_as().func_75500_f()) {
                return;
            }
        }
        dragon.func_70661_as().func_75499_g();
        dragon.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0D);
    }

    /**
     * Stuck detection: while out of reach, a dragon that barely moves within a window
     * bulldozes straight at the target; when stuck again on the ground it leaps
     * towards the target instead.
     */
    private void unstick(EntityLivingBase target, boolean farAway) {
        windowTicks++;
        if (!farAway) {
            restartWindow();
            return;
        }
        final double dx = dragon.field_70165_t - windowX;
        final double dz = dragon.field_70161_v - windowZ;
        if (SimDragonAirCombat.stuck(Math.sqrt(dx * dx + dz * dz), windowTicks)) {
            stuckCount++;
            // A second stuck window on the ground leaps. In the air, or on the first stuck window,
            // the dragon bulldozes.
            if (stuckCount >= 2 && dragon.field_70122_E) {
                leap(target);
            } else {
                SimDragonDebug.ai(dragon, "stuck on foot - bulldozing towards {}", target.func_70005_c_());
                bulldozeTicks = BULLDOZE_TICKS;
                bulldoze(target);
            }
            restartWindow();
        } else if (windowTicks >= SimDragonAirCombat.STUCK_TICKS) {
            stuckCount = 0;
            bulldozeTicks = 0;
            restartWindow();
        }
    }

    /**
     * The straight line at the target: navigation bypassed, and every 10 ticks the
     * blocks ahead of the dragon are cleared.
     */
    private void bulldoze(EntityLivingBase target) {
        bulldozeTicks--;
        dragon.func_70661_as().func_75499_g();
        dragon.func_70625_a(target, 180.0F, 30.0F);
        dragon.field_70761_aq = dragon.field_70177_z;
        // The count is already decremented, so an 80-tick run clears blocks at 70, 60, … 0, eight
        // times.
        if ((bulldozeTicks % 10) == 0) {
            SimDragonGriefing.clearAhead(dragon.field_70170_p, dragon);
        }
        dragon.func_70605_aq().func_75642_a(target.field_70165_t, target.field_70163_u, target.field_70161_v, 1.0D);
    }

    /** Jumps up and towards the target. */
    private void leap(EntityLivingBase target) {
        final double dx = target.field_70165_t - dragon.field_70165_t;
        final double dz = target.field_70161_v - dragon.field_70161_v;
        final double len = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
        dragon.func_70661_as().func_75499_g();
        // The jump gives 0.85 upward and 0.5 horizontally toward the target.
        dragon.field_70181_x = 0.85;
        dragon.field_70159_w = (dx / len) * 0.5;
        dragon.field_70179_y = (dz / len) * 0.5;
        dragon.field_70160_al = true;
        // After a leap, the next stuck window starts with bulldozing again.
        stuckCount = 0;
        bulldozeTicks = 0;
        SimDragonDebug.aiKey(dragon, "stuck on foot - leaps towards {}", target.func_70005_c_());
    }

    private void restartWindow() {
        windowX = dragon.field_70165_t;
        windowZ = dragon.field_70161_v;
        windowTicks = 0;
    }

    /** Faces the target at full turn-rate so the strike already points at it. */
    private void face(EntityLivingBase target) {
        dragon.func_70625_a(target, 180.0F, 30.0F);
        dragon.field_70761_aq = dragon.field_70177_z;
    }

    /** Counts living non-parasite entities nearby and how many of them are behind the dragon. */
    private void countAround(double reach) {
        around = 0;
        behind = 0;
        for (EntityLivingBase e : dragon.field_70170_p.func_72872_a(
                EntityLivingBase.class, dragon.func_174813_aQ().func_72314_b(reach, 2.0D, reach))) {
            if (e == dragon || e instanceof EntityParasiteBase || !e.func_70089_S()) {
                continue;
            }
            around++;
            if (EntitySimDragon.isBehind(dragon, e)) {
                behind++;
            }
        }
    }
}

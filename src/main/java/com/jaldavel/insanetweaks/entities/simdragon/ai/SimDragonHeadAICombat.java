/*
 * Drives a detached head's fight with its living attack target, tick by tick:
 * SimDragonHeadCombat.move picks a mode from distance, sight and a reach value, and the tick
 * method turns that mode into pathing, strafe-circling, backing off or a bite. The bite cooldown,
 * circling direction, circle counter and repath countdown carry over between ticks. Starting
 * resets the counters and picks a random direction; stopping clears the path and strafing.
 */
package com.jaldavel.insanetweaks.entities.simdragon.ai;

import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonHead;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonHeadCombat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.EnumHand;

/**
 * Combat AI of a detached dragon head: approaches, circles, backs off or bites,
 * as {@link SimDragonHeadCombat#move} decides from distance, sight and reach.
 */
public class SimDragonHeadAICombat extends EntityAIBase {

    private final EntitySimDragonHead head;

    /** Ticks until the head may bite again. */
    private int biteCooldown;

    /** Strafe direction while circling. */
    private boolean clockwise;
    /** Ticks on the current circle; the direction flips after 60 ticks or on a wall. */
    private int circleTicks;

    /** Ticks until the next path recalculation. */
    private int repath;

    private static final int BITE_COOLDOWN = 20;
    private static final double APPROACH_SPEED = 1.2;
    private static final float CIRCLE_SPEED = 0.5F;

    public SimDragonHeadAICombat(EntitySimDragonHead head) {
        this.head = head;
        // Mutex bits 1 and 2 (movement and look), so other tasks holding either bit cannot run
        // alongside this one.
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        final EntityLivingBase target = head.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75249_e() {
        repath = 0;
        circleTicks = 0;
        clockwise = head.func_70681_au().nextBoolean();
    }

    @Override
    public void func_75251_c() {
        head.func_70661_as().func_75499_g();
        // Zeroing the strafe stops any sideways or backward motion left over from circling or
        // backing off.
        head.func_70605_aq().func_188488_a(0.0F, 0.0F);
    }

    @Override
    public void func_75246_d() {
        final EntityLivingBase target = head.func_70638_az();
        if (target == null) {
            return;
        }

        if (biteCooldown > 0) {
            biteCooldown--;
        }

        final double dist = head.func_70032_d(target);
        final boolean canSee = head.func_70635_at().func_75522_a(target);
        // Twice the head's width is squared, but the target's width is added unsquared; for a head
        // 1.0 wide and a target 0.6 wide, the range is sqrt(4 + 0.6), about 2.14.
        final double range = Math.sqrt(head.field_70130_N * 2.0F * head.field_70130_N * 2.0F + target.field_70130_N);

        head.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);

        switch (SimDragonHeadCombat.move(dist, canSee, range)) {
            case APPROACH:
                // Since the repath counter starts at 0, the first approach tick paths at once,
                // then every 10 ticks.
                if (--repath <= 0) {
                    repath = 10;
                    head.func_70661_as().func_75497_a(target, APPROACH_SPEED);
                }
                break;
            case CIRCLE:
                head.func_70661_as().func_75499_g();
                orbit(target);
                break;
            case BACK_OFF:
                head.func_70661_as().func_75499_g();
                head.func_70625_a(target, 30.0F, 30.0F);
                // Backs away while still sliding sideways in the current circling direction.
                head.func_70605_aq().func_188488_a(-CIRCLE_SPEED,
                        clockwise ? CIRCLE_SPEED : -CIRCLE_SPEED);
                break;
            default:
                head.func_70661_as().func_75499_g();
                head.func_70625_a(target, 30.0F, 30.0F);
                // With the decrement at the top of each tick, a head that stays in reach bites
                // once every 20 ticks.
                if (biteCooldown == 0) {
                    biteCooldown = BITE_COOLDOWN;
                    head.func_184609_a(EnumHand.MAIN_HAND);
                    head.bite(target);
                }
                break;
        }
    }

    /**
     * Strafe-circles around the target; after 60 ticks or on running into a wall the
     * direction flips.
     */
    private void orbit(EntityLivingBase target) {
        head.func_70625_a(target, 30.0F, 30.0F);
        // The counter is pre-incremented, so the flip happens on the CIRCLE_FLIP_TICKS-th circling
        // tick.
        if (++circleTicks >= SimDragonHeadCombat.CIRCLE_FLIP_TICKS || head.field_70123_F) {
            circleTicks = 0;
            clockwise = !clockwise;
        }
        head.func_70605_aq().func_188488_a(0.0F, clockwise ? CIRCLE_SPEED : -CIRCLE_SPEED);
    }
}

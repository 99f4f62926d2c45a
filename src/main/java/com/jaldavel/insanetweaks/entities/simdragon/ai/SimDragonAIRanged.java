package com.jaldavel.insanetweaks.entities.simdragon.ai;

import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

/**
 * Ranged combat: the acid flame stream and the acid fireball.
 *
 * <p>Stream: on the ground at close range, lasting 40–60 ticks with a long cooldown
 * between streams.</p>
 *
 * <p>Fireball: on the ground only at long range (16–64 blocks) and never while a
 * stream is running; while flying at any range up to 64 blocks.</p>
 */
public class SimDragonAIRanged extends EntityAIBase {

    private final EntitySimDragon dragon;
    private int streamTicks;
    /**
     * Set once at construction and not reset when the task starts. They delay the first stream by
     * 40 ticks and the first fireball by 60.
     */
    private int streamCooldown = 40;
    private int fireballCooldown = 60;

    private static final double STREAM_MIN = 5.0D;
    private static final double STREAM_MAX = 16.0D;
    private static final double FIREBALL_MAX = 64.0D;
    /** Long cooldown between streams. */
    private static final int STREAM_COOLDOWN = 100;
    /** Animation tick at which the fireball leaves the mouth. */
    private static final int FIRECHARGE_SHOT_TICK = 15;

    public SimDragonAIRanged(EntitySimDragon dragon) {
        this.dragon = dragon;
        // Shares no mutex bits with other tasks.
        this.func_75248_a(0);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = dragon.func_70638_az();
        return target != null && target.func_70089_S() && dragon.canUseRanged()
                && !dragon.isModelDead() && dragon.groundAIActive();
    }

    @Override
    public void func_75251_c() {
        stopStream();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = dragon.func_70638_az();
        if (target == null) {
            return;
        }

        final double dist = dragon.func_70032_d(target);
        final boolean sees = dragon.func_70635_at().func_75522_a(target);

        // Both cooldowns tick only while this task runs.
        if (streamCooldown > 0) {
            streamCooldown--;
        }
        if (fireballCooldown > 0) {
            fireballCooldown--;
        }

        // Deferred fireball wind-up resolves regardless of state.
        if (dragon.getAnimation() == EntitySimDragon.ANIMATION_FIRECHARGE
                && dragon.getAnimationTick() == FIRECHARGE_SHOT_TICK) {
            dragon.shootAcidFireball(target);
        }

        if (dragon.isFlying()) {
            // Ending a stream this way also starts the stream cooldown.
            stopStream();
            // While flying only the fireball is used.
            if (fireballCooldown == 0 && sees && dist <= FIREBALL_MAX
                    && dragon.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
                dragon.playAnimation(EntitySimDragon.ANIMATION_FIRECHARGE);
                fireballCooldown = dragon.fireballCooldownTicks();
            }
            return;
        }

        // Fireball at long range — only if no stream is running.
        if (fireballCooldown == 0 && sees && dist > STREAM_MAX && dist <= FIREBALL_MAX
                && streamTicks == 0 && dragon.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
            dragon.playAnimation(EntitySimDragon.ANIMATION_FIRECHARGE);
            fireballCooldown = dragon.fireballCooldownTicks();
            return;
        }

        // Maintaining an active stream.
        if (streamTicks > 0) {
            dragon.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
            streamTicks--;
            // A flame is fired on every second tick, so a 40–60 tick stream fires 20–30 flames.
            if ((streamTicks % 2) == 0) {
                dragon.shootAcidFlame(target);
            }
            // Stop if the window closed or the target left the envelope.
            if (streamTicks == 0 || !sees || dist > STREAM_MAX + 4.0D) {
                stopStream();
            }
            return;
        }

        // Open a stream: in range, in sight, one chance in three; a dragon that
        // prefers biting does not stream.
        if (streamCooldown == 0 && sees && dist >= STREAM_MIN && dist <= STREAM_MAX
                && !dragon.prefersBite()
                && dragon.getAnimation() == IAnimatedEntity.NO_ANIMATION
                && dragon.func_70681_au().nextInt(3) == 0) {
            // Gives 40 to 60 ticks.
            streamTicks = 40 + dragon.func_70681_au().nextInt(21);
            dragon.setBreathingFire(true);
        }
    }

    private void stopStream() {
        // The cooldown is applied only if a stream was actually burning. A reset without one
        // leaves the cooldown as it was.
        if (dragon.isBreathingFire()) {
            dragon.setBreathingFire(false);
            streamCooldown = STREAM_COOLDOWN;
        }
        streamTicks = 0;
    }
}

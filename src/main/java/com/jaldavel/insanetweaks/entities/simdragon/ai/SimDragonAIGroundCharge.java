package com.jaldavel.insanetweaks.entities.simdragon.ai;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonAirCombat;

import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * Straight-line ground charge at the attack target.
 *
 * <p>Allowed by {@link SimDragonAirCombat#mayGroundCharge} from the ground state, the
 * distance between {@link #MIN_DISTANCE} and {@code groundChargeRange} and a clear line
 * to the target. The dragon then runs straight at the target at {@code groundChargeSpeed}
 * until it hits it, runs into a wall or {@link #MAX_TICKS} pass; afterwards the charge
 * waits {@code groundChargeCooldownTicks}.</p>
 */
public class SimDragonAIGroundCharge extends EntityAIBase {

    /**
     * Only set in the constructor; every step below reads and moves this dragon.
     */
    private final EntitySimDragon dragon;

    /**
     * World time in ticks at which the next charge may start; it starts at 0, so the first charge
     * is not held back.
     */
    private long readyAt;
    private int ticks;

    /** Minimum distance to the target for a charge. */
    private static final double MIN_DISTANCE = 12.0;

    /** Inside this distance a dragon that prefers biting does not charge. */
    private static final double BITE_INSTEAD = 16.0;

    /** Safety bound on a single charge. */
    private static final int MAX_TICKS = 60;

    public SimDragonAIGroundCharge(EntitySimDragon dragon) {
        this.dragon = dragon;
        // These are the same bits as the melee task, so the charge and melee never steer the
        // dragon at the same time.
        this.func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        if (dragon.field_70170_p.func_82737_E() < readyAt) {
            return false;
        }
        final EntityLivingBase target = dragon.func_70638_az();
        if (target == null || !target.func_70089_S() || !dragon.groundAIActive()
                || dragon.isModelDead() || dragon.isSleeping()
                || dragon.getAnimation() != IAnimatedEntity.NO_ANIMATION) {
            return false;
        }

        if (dragon.prefersBite() && dragon.func_70032_d(target) < BITE_INSTEAD) {
            return false;
        }

        return SimDragonAirCombat.mayGroundCharge(dragon.field_70122_E, 0, dragon.func_70032_d(target),
                MIN_DISTANCE, ModConfig.simDragon.groundChargeRange, clearLine(target));
    }

    @Override
    public void func_75249_e() {
        ticks = 0;
        // Clears the path so the navigator does not fight the motion that is set directly on each
        // tick.
        dragon.func_70661_as().func_75499_g();
        dragon.groundChargeStart(dragon.func_70638_az());
    }

    @Override
    public boolean func_75253_b() {
        final EntityLivingBase target = dragon.func_70638_az();
        // Lets the charge run for up to 61 ticks. Collisions are ignored for the first 10 ticks,
        // so a charge that starts beside a wall is not cancelled at once.
        return ticks <= MAX_TICKS && target != null && target.func_70089_S()
                && dragon.groundAIActive() && !dragon.isModelDead() && !(dragon.field_70123_F && ticks > 10);
    }

    @Override
    public void func_75246_d() {
        final EntityLivingBase target = dragon.func_70638_az();
        if (target == null) {
            return;
        }

        ticks++;
        final double dx = target.field_70165_t - dragon.field_70165_t;
        final double dz = target.field_70161_v - dragon.field_70161_v;
        // The floor keeps the division finite when the dragon stands at the target's x/z.
        final double len = Math.max(0.001, Math.sqrt(dx * dx + dz * dz));
        final double speed = ModConfig.simDragon.groundChargeSpeed;
        dragon.field_70159_w = (dx / len) * speed;
        dragon.field_70179_y = (dz / len) * speed;
        // Converts atan2 degrees to Minecraft yaw, where 0 faces +z. For a target straight along
        // +z, atan2 gives 90°, so yaw is 0.
        final float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        dragon.field_70177_z = yaw;
        // Body and head follow the same yaw, so the model points along the charge.
        dragon.field_70761_aq = yaw;
        dragon.field_70759_as = yaw;

        // The box grows by 1.5 on every side, so the hit lands slightly before the two boxes
        // touch.
        if (dragon.func_174813_aQ().func_186662_g(1.5).func_72326_a(target.func_174813_aQ())) {
            dragon.chargeHit(target);
            // Pushes the count past MAX_TICKS so the next continue check fails. A charge hits at
            // most once, then the cooldown starts.
            ticks = MAX_TICKS + 1;
        }
    }

    @Override
    public void func_75251_c() {
        // The cooldown starts however the charge ended: a hit, a wall, a lost target or the time
        // limit.
        readyAt = dragon.field_70170_p.func_82737_E() + ModConfig.simDragon.groundChargeCooldownTicks;
        ticks = 0;
    }

    /** Cheap line-of-charge check: no solid block between the dragon and the target. */
    private boolean clearLine(EntityLivingBase target) {
        // The ray runs from one block above the feet to the target's mid-height. Liquids and
        // blocks without a collision box do not block it.
        final RayTraceResult ray = dragon.field_70170_p.func_147447_a(
                new Vec3d(dragon.field_70165_t, dragon.field_70163_u + 1.0, dragon.field_70161_v),
                new Vec3d(target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5, target.field_70161_v),
                false, true, false);
        // Null means the ray hit nothing.
        return ray == null || ray.field_72313_a != RayTraceResult.Type.BLOCK;
    }
}

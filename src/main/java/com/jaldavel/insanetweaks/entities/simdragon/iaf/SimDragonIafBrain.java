/*
 * Drives the dragon's server-side behaviour each tick as a small state machine kept in this
 * object's fields. tick() first counts down the charge and breath cooldowns, then flight() moves
 * the dragon between ground, hovering, flying, charging and pulling up, and only after that
 * attack() runs, so it sees the flight state chosen in the same tick. Targets are hunted from
 * above, rammed when a clear line exists, or hit with acid fireballs and a timed acid stream; with
 * no target the dragon roams to random air spots or lands. Steering writes motion and rotation
 * directly, with turning capped per tick.
 */
package com.jaldavel.insanetweaks.entities.simdragon.iaf;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.SimDragonDebug;
import com.jaldavel.insanetweaks.entities.simdragon.core.IafFlightRules;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonAirCombat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

/**
 * IaF-like behavior brain for {@link EntitySimDragon}: fire breath,
 * flying / hovering / landing / wandering / charge, and body-turning.
 */
public final class SimDragonIafBrain {

    /**
     * Read on every use rather than cached, so config changes apply on the next tick.
     */
    private static SimDragonCategory cfg() {
        return ModConfig.simDragon;
    }

    // Fire stream caps. Duration is a hard safety limit; breathing also stops when
    // the target leaves range or escapes behind cover.
    private static final int MAX_FIRE_TICKS = 100;
    /**
     * Ticks of rest after a breath ends with rest requested; a new stream can only start once
     * breathPause is back to zero.
     */
    private static final int BREATH_PAUSE = 40;
    private static final double STREAM_RANGE = 24.0;
    private static final double FIRECHARGE_RANGE = 48.0;
    /**
     * Cap on goal height, measured from the top block of the column under the goal, not from the
     * dragon.
     */
    private static final int MAX_HEIGHT_ABOVE_GROUND = 40;

    // Ticks spent climbing away after a charge.
    private static final int PULL_UP_TICKS = 30;

    private final EntitySimDragon dragon;

    // Flight state
    private BlockPos airTarget;
    private int flyTicks;
    private int hoverTicks;
    private int groundTicks;

    // Breathing state
    private int fireTicks;
    private int breathPause;
    private boolean breathing;

    // Charge state
    private boolean charging;
    private int chargeTicks;
    /**
     * Starts above zero, so the counter has to run down from 60 before it reads zero.
     */
    private int chargeCooldown = 60;
    private Vec3d pullUp;
    private int pullUpTicks;

    /** Last logged mode, so a mode change is logged only once. */
    private boolean wasAirMode = true;

    public SimDragonIafBrain(EntitySimDragon dragon) {
        this.dragon = dragon;
    }

    /**
     * Per-tick brain step, ticked from the entity update loop.
     */
    public void tick() {
        final EntitySimDragon d = dragon;
        // Only the server side runs the brain; a dead model does nothing.
        if (d.field_70170_p.field_72995_K || d.isModelDead()) {
            return;
        }

        EntityLivingBase target = d.func_70638_az();
        // A dead target is treated as no target for the rest of this tick, but the entity's own
        // target is left as it is.
        if (target != null && !target.func_70089_S()) {
            target = null;
        }

        final boolean airMode = SimDragonAirCombat.airMode(d.canFly(), d.getGrounded(), d.func_110143_aJ(),
                d.func_110138_aP(), cfg().airCombatMinHealth);
        // Compares with the last mode so the debug line is written once per switch, not every
        // tick.
        if (airMode != wasAirMode) {
            SimDragonDebug.aiKey(d, "{} (hp {}/{}, wings {}, grounded {})",
                    airMode ? "air mode" : "ground mode", (int) d.func_110143_aJ(), (int) d.func_110138_aP(),
                    d.canFly(), d.getGrounded());
            wasAirMode = airMode;
        }

        if (chargeCooldown > 0) {
            chargeCooldown--;
        }
        if (breathPause > 0) {
            breathPause--;
        }

        flight(d, target, airMode);
        // Attacks are only made while airborne; on the ground any running stream is stopped
        // without rest.
        if (d.isFlying() || d.isHovering()) {
            attack(d, target);
        } else {
            stopBreath(d, false);
        }

        // Hard cap: after more than MAX_FIRE_TICKS ticks of breathing, the stream stops and the
        // breath pause starts.
        if (breathing) {
            fireTicks++;
            if (fireTicks > MAX_FIRE_TICKS) {
                stopBreath(d, true);
            }
        }
    }

    // ------------------------------------------------------ flight

    private void flight(EntitySimDragon d, EntityLivingBase target, boolean airAllowed) {
        boolean aloft = d.isFlying() || d.isHovering();

        // Losing the ability to fly or being grounded ends flight at once, whatever the dragon was
        // doing.
        if (aloft && (!d.canFly() || d.getGrounded() > 0)) {
            stopFlying(d);
            return;
        }

        if (!aloft) {
            groundTicks++;
            // Water or lava counts as a valid footing and also stands in for the head-room check.
            boolean inWater = d.func_70090_H() || d.func_180799_ab();
            if (airAllowed && IafFlightRules.mayTakeOff(d.canFly(), true, d.getGrounded(),
                    d.field_70122_E || inWater, inWater || hasFlightClearance(d))) {
                boolean huntAir = SimDragonAirCombat.takeOffForTarget(airAllowed, target != null, groundTicks);
                // Occasional idle take-off when nothing is targeted.
                boolean idleHover = target == null && d.field_70122_E && !d.wantsSleep()
                        && d.func_70681_au().nextInt(1500) == 0;
                if (huntAir || idleHover) {
                    d.setHovering(true);
                    hoverTicks = 0;
                    flyTicks = 0;
                }
            }
            // Touching ground resets the flight counter and drops any idle air goal.
            if (d.field_70122_E) {
                flyTicks = 0;
                airTarget = null;
            }
            return;
        }

        groundTicks = 0;
        if (d.isHovering()) {
            hoverTicks++;
            // Constant upward push each hover tick until hoverToFly switches to full flight.
            d.field_70181_x += 0.08;
            if (IafFlightRules.hoverToFly(hoverTicks)) {
                d.setHovering(false);
                d.setFlying(true);
                hoverTicks = 0;
            }
            return;
        }

        flyTicks++;

        // When air combat is no longer allowed, any charge is ended and the dragon sinks until it
        // lands.
        if (!airAllowed) {
            endCharge(d);
            descend(d);
            return;
        }

        if (charging) {
            charge(d, target);
            return;
        }

        // After a charge the dragon climbs toward the pull-up point for PULL_UP_TICKS ticks before
        // hunting again.
        if (pullUpTicks > 0) {
            pullUpTicks--;
            flyTowards(d, pullUp.field_72450_a, pullUp.field_72448_b, pullUp.field_72449_c);
            return;
        }

        if (target != null) {
            // Height is capped from the surface under the target, so the hunt height follows
            // terrain.
            double groundY = d.field_70170_p.func_175645_m(new BlockPos(target.field_70165_t, 0, target.field_70161_v)).func_177956_o();
            double maxY = groundY + MAX_HEIGHT_ABOVE_GROUND;
            double goalY = SimDragonAirCombat.huntY(target.field_70163_u, cfg().airHeightAboveTarget, maxY);
            // Whether to charge depends on the cooldown, distance, configured range and an
            // unblocked line to the target's middle.
            if (SimDragonAirCombat.mayCharge(true, chargeCooldown, d.func_70032_d(target),
                    cfg().chargeRange, directPath(d, target))) {
                charging = true;
                chargeTicks = 0;
                // The stream is stopped first so breath and charge never overlap.
                stopBreath(d, false);
                d.chargeStart(target);
                charge(d, target);
                return;
            }
            flyTowards(d, target.field_70165_t, goalY, target.field_70161_v);
            return;
        }

        // Clears the idle goal once the horizontal distance counts as reached.
        if (airTarget != null && IafFlightRules.airTargetReached(
                airTarget.func_177958_n() - d.field_70165_t, airTarget.func_177952_p() - d.field_70161_v)) {
            airTarget = null;
        }
        // A goal hidden behind blocks is dropped and a new one rolled; the roll may fail and give
        // null.
        if (airTarget == null || isBlocked(d, new Vec3d(airTarget))) {
            airTarget = nearbyAirTarget(d);
        }

        // Land when sleepy, when the flight rules call for landing, or when
        // no free idle target was found.
        if (d.wantsSleep() || IafFlightRules.wantsToLand(flyTicks, d.flyProgress) || airTarget == null) {
            descend(d);
        } else {
            flyTowards(d, airTarget.func_177958_n() + 0.5, airTarget.func_177956_o(), airTarget.func_177952_p() + 0.5);
        }
    }

    private void charge(EntitySimDragon d, EntityLivingBase target) {
        chargeTicks++;
        // Any of these ends the charge: lost target, timeout, or running into a wall sideways.
        if (target == null || SimDragonAirCombat.chargeTimedOut(chargeTicks) || d.field_70123_F) {
            SimDragonDebug.aiKey(d, "charge ended without a hit after {} ticks", chargeTicks);
            endCharge(d);
            return;
        }
        double dx = target.field_70165_t - d.field_70165_t;
        // Aims centre to centre, so height differences between the two bodies are taken into
        // account.
        double dy = target.field_70163_u + target.field_70131_O * 0.5 - (d.field_70163_u + d.field_70131_O * 0.5);
        double dz = target.field_70161_v - d.field_70161_v;
        // Floor keeps the divisions below finite when the two centres coincide.
        double dist = Math.max(0.001, Math.sqrt(dx * dx + dy * dy + dz * dz));
        double speed = cfg().chargeSpeed;
        // Moves 35% of the way to the wanted velocity each tick; example with speed 1.0, target
        // straight along x and motionX 0.2: 0.2 + (1.0 - 0.2) * 0.35 = 0.48.
        d.field_70159_w += (dx / dist * speed - d.field_70159_w) * 0.35;
        d.field_70181_x += (dy / dist * speed - d.field_70181_x) * 0.35;
        d.field_70179_y += (dz / dist * speed - d.field_70179_y) * 0.35;
        d.field_191988_bg = 0.5F;
        face(d, dx, dy, dz, 45F);

        // A hit counts once the dragon's box, grown by 2 blocks on every side, overlaps the
        // target's box.
        if (d.func_174813_aQ().func_186662_g(2.0).func_72326_a(target.func_174813_aQ())) {
            d.chargeHit(target);
            endCharge(d);
        }
    }

    private void endCharge(EntitySimDragon d) {
        // Does nothing unless a charge is running, so the cooldown and pull-up are only set when a
        // charge really ends.
        if (!charging) {
            return;
        }
        charging = false;
        d.setTackling(false);
        chargeCooldown = cfg().chargeCooldownTicks;
        // The climb-out point is worked out from the current position and horizontal motion.
        double[] out = SimDragonAirCombat.pullUp(d.field_70165_t, d.field_70163_u, d.field_70161_v,
                d.field_70159_w, d.field_70179_y);
        pullUp = new Vec3d(out[0], out[1], out[2]);
        pullUpTicks = PULL_UP_TICKS;
    }

    /**
     * Pushes down 0.25 each airborne tick; on touching ground, flight state is cleared fully.
     */
    private void descend(EntitySimDragon d) {
        if (d.field_70122_E) {
            stopFlying(d);
        } else {
            d.field_70181_x -= 0.25;
        }
    }

    private void stopFlying(EntitySimDragon d) {
        endCharge(d);
        d.setFlying(false);
        d.setHovering(false);
        d.setTackling(false);
        airTarget = null;
        pullUpTicks = 0;
        flyTicks = 0;
        hoverTicks = 0;
    }

    private void flyTowards(EntitySimDragon d, double x, double y, double z) {
        // The height cap uses the surface at the destination column, so steering never aims above
        // 40 blocks over that ground.
        double groundY = d.field_70170_p.func_175645_m(new BlockPos(x, 0, z)).func_177956_o();
        double maxY = groundY + MAX_HEIGHT_ABOVE_GROUND;
        double speed = d.iafFlySpeed();
        double dx = x - d.field_70165_t;
        // Aims one block above the capped goal height.
        double dy = Math.min(y, maxY) + 1.0 - d.field_70163_u;
        double dz = z - d.field_70161_v;
        double topSpeed = cfg().flyTopSpeed;
        d.field_70159_w = IafFlightRules.accelerate(d.field_70159_w, dx, speed, topSpeed);
        d.field_70181_x = IafFlightRules.accelerate(d.field_70181_x, dy, speed, topSpeed);
        d.field_70179_y = IafFlightRules.accelerate(d.field_70179_y, dz, speed, topSpeed);
        d.field_191988_bg = 0.5F;
        face(d, dx, dy, dz, 30F);
    }

    private static void face(EntitySimDragon d, double dx, double dy, double dz, float maxTurn) {
        double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
        // atan2 in degrees minus 90 gives the game's yaw; example: dx 0, dz 1 gives 90 - 90 = 0,
        // facing +z.
        float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.29577951308232) - 90F;
        float pitch = (float) (-(MathHelper.func_181159_b(dy, horizontal) * 57.29577951308232));
        d.field_70125_A = limit(d.field_70125_A, pitch, maxTurn);
        d.field_70177_z = limit(d.field_70177_z, yaw, maxTurn);
        // Body yaw is snapped to head yaw so the model turns as one.
        d.field_70761_aq = d.field_70177_z;
    }

    private static float limit(float from, float to, float maxStep) {
        // Wraps the difference to -180..180 before clamping, so the turn takes the short way;
        // example: from 170 to -170 with max 30 gives delta 20 and returns 190.
        float delta = MathHelper.func_76142_g(to - from);
        return from + MathHelper.func_76131_a(delta, -maxStep, maxStep);
    }

    private static BlockPos nearbyAirTarget(EntitySimDragon d) {
        // Heading of yaw+90 points where the dragon faces; a random offset of up to 60 degrees
        // either side is added.
        float angle = (float) Math.toRadians(d.field_70177_z + 90F
                + (d.func_70681_au().nextFloat() - 0.5F) * 120F);
        // Horizontal distance is between 15 and 30 blocks.
        double range = 15.0 + d.func_70681_au().nextDouble() * 15.0;
        BlockPos ground = d.field_70170_p.func_175645_m(new BlockPos(
                d.field_70165_t + Math.cos(angle) * range, 0,
                d.field_70161_v + Math.sin(angle) * range));
        // Goal is 5 to 20 blocks above the surface; it is only used if that block is air,
        // otherwise null.
        BlockPos target = ground.func_177981_b(5 + d.func_70681_au().nextInt(16));
        return d.field_70170_p.func_175623_d(target) ? target : null;
    }

    private static boolean hasFlightClearance(EntitySimDragon d) {
        // Checks the three blocks above the top of the bounding box at the dragon's x and z.
        BlockPos top = new BlockPos(d.field_70165_t, d.func_174813_aQ().field_72337_e, d.field_70161_v);
        for (int i = 1; i < 4; i++) {
            if (!d.field_70170_p.func_175623_d(top.func_177981_b(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isBlocked(EntitySimDragon d, Vec3d target) {
        // Ray from eye height; liquids don't stop it and blocks without collision boxes are
        // ignored, so only a solid block hit counts as blocked.
        RayTraceResult hit = d.field_70170_p.func_147447_a(
                new Vec3d(d.field_70165_t, d.field_70163_u + d.func_70047_e(), d.field_70161_v), target, false, true, false);
        return hit != null && hit.field_72313_a == RayTraceResult.Type.BLOCK;
    }

    private static boolean directPath(EntitySimDragon d, EntityLivingBase target) {
        return !isBlocked(d, new Vec3d(target.field_70165_t,
                target.field_70163_u + target.field_70131_O * 0.5, target.field_70161_v));
    }

    // ------------------------------------------------------ attack

    private void attack(EntitySimDragon d, EntityLivingBase target) {
        // No breathing while charging or without a target.
        if (target == null || charging) {
            stopBreath(d, false);
            return;
        }
        if (!d.canUseRanged() || d.func_70090_H() || d.func_180799_ab()) {
            stopBreath(d, false);
            return;
        }
        double dist = d.func_70032_d(target);
        // The fireball range is the outer limit; a stream needs the closer STREAM_RANGE.
        if (dist > FIRECHARGE_RANGE || !directPath(d, target)) {
            stopBreath(d, false);
            return;
        }
        d.func_70671_ap().func_75651_a(target, 30F, 30F);

        // Mid-animation tick — release the acid fireball on the wind-up
        // peak (15 ticks) and stay locked until the animation finishes.
        if (d.getAnimation() == EntitySimDragon.ANIMATION_FIRECHARGE) {
            // Fires once, on tick 15 of the animation; every other tick of it just returns,
            // keeping other attacks out.
            if (d.getAnimationTick() == 15) {
                d.shootAcidFireball(target);
                d.startFireballCooldown();
            }
            return;
        }

        // Decide between a quick acid fireball lob and sustained acid breath.
        if (d.getAnimation() == EntitySimDragon.NO_ANIMATION && d.func_70681_au().nextInt(5) == 0 && d.fireballReady()) {
            stopBreath(d, false);
            d.playAnimation(EntitySimDragon.ANIMATION_FIRECHARGE);
            return;
        }

        if (breathing) {
            if (dist > STREAM_RANGE) {
                stopBreath(d, true);
                return;
            }
            // No flames in the first 20 ticks of a stream, then one every third game tick.
            if (fireTicks > 20 && d.field_70173_aa % 3 == 0) {
                d.shootAcidFlame(target);
            }
        } else if (breathPause == 0 && dist <= STREAM_RANGE) {
            breathing = true;
            fireTicks = 0;
            d.setBreathingFire(true);
        }
    }

    private void stopBreath(EntitySimDragon d, boolean rest) {
        if (!breathing) {
            return;
        }
        breathing = false;
        fireTicks = 0;
        d.setBreathingFire(false);
        // Only stops that ask for rest set the pause; other stops allow breathing again on the
        // next chance.
        if (rest) {
            breathPause = BREATH_PAUSE;
        }
    }
}

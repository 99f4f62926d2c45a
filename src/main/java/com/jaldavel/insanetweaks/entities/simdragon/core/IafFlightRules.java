package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Stateless checks on tick counts, progress and distances; nothing here reads the world.
 */
public final class IafFlightRules {
    private IafFlightRules() {}

    /** Steps motion toward the sign of {@code tx}, with a top speed of 0.5. */
    public static double accelerate(double motion, double tx, double fx) {
        return accelerate(motion, tx, fx, 0.5);
    }

    public static double accelerate(double motion, double tx, double fx, double stepLength) {
        double dir = Math.signum(tx) * stepLength;
        // Closes a fixed share of the gap to the target speed on each call, scaled by fx. A tx of
        // 0 eases motion toward 0. Starting from 0 with stepLength 0.5 and fx 1, the result is
        // about 0.05.
        return motion + (dir - motion) * 0.100000000372529 * fx;
    }

    /** Hovering for more than 40 ticks turns into flight. */
    public static boolean hoverToFly(int hoverTicks) {
        return hoverTicks > 40;
    }

    /** Land after 6000 ticks, or after 40 with no fly progress. */
    public static boolean wantsToLand(int age, float flyProgress) {
        // flyProgress must be exactly 0 for the early landing.
        return age > 6000 || (age > 40 && flyProgress == 0.0f);
    }

    /** Wings and head intact, not grounded, standing, and with room to rise. */
    public static boolean mayTakeOff(boolean canFly, boolean canUseRanged, int grounded, boolean onGround,
            boolean clearance) {
        return canFly && canUseRanged && grounded == 0 && onGround && clearance;
    }

    /** Reached once the squared horizontal distance is under 3. */
    public static boolean airTargetReached(double dx, double dz) {
        // The distance is squared, so the radius is about 1.73 blocks.
        return dx * dx + dz * dz < 3.0;
    }
}

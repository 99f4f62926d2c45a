package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Decisions behind a SimDragon fighting while flying. */
public final class SimDragonAirCombat {
    /** Ground time needed before taking off for a target. */
    public static final int MIN_GROUND_TICKS = 20;
    /** A charge gives up after this many ticks. */
    public static final int CHARGE_TIMEOUT = 60;
    /** How far past the target to aim each dive - it sweeps through, and keeps climbing. */
    public static final double PULL_UP_DISTANCE = 16;
    /**
     * Added to every aim point, even when no horizontal direction is known.
     */
    public static final double PULL_UP_HEIGHT = 10;
    /** A flying dragon that moves less than this over this window counts as stuck. */
    public static final int STUCK_TICKS = 40;
    /**
     * The tick count is inclusive and the distance strict, so 40 ticks with 0.99 blocks moved
     * counts as stuck.
     */
    public static final double STUCK_DISTANCE = 1.0;

    private SimDragonAirCombat() {}

    /** Fight from the air while it can fly, is not grounded, and stays above the health floor. */
    public static boolean airMode(boolean canFly, int grounded, float health, float maxHealth, double minFraction) {
        // Health must be strictly above the floor. A minFraction of 0 keeps air mode for any
        // positive health.
        return canFly && grounded == 0 && health > maxHealth * minFraction;
    }

    /** Take off for a target once in air mode and on the ground long enough. */
    public static boolean takeOffForTarget(boolean airMode, boolean hasTarget, int ticksOnGround) {
        return airMode && hasTarget && ticksOnGround >= MIN_GROUND_TICKS;
    }

    /** The Y a hunt should aim at: above the target, clamped to {@code airY}. */
    public static double huntY(double targetY, double altitude, double airY) {
        // airY is only a ceiling; a low target still gives a low aim.
        return Math.min(targetY + altitude, airY);
    }

    /** Launch a dive, otherwise fly in circles waiting for one. */
    public static boolean mayCharge(boolean flying, int attackCooldown, double targetDistance,
            double engageDistance, boolean canSeeTarget) {
        // All four must hold. Otherwise the caller keeps circling.
        return flying && attackCooldown <= 0 && targetDistance <= engageDistance && canSeeTarget;
    }

    /** A charge that runs too long is abandoned rather than pursued forever. */
    public static boolean chargeTimedOut(int chargeTicks) {
        return chargeTicks > CHARGE_TIMEOUT;
    }

    /** Charge from the ground: within the distance band and with a clear path. */
    public static boolean mayGroundCharge(boolean onGround, int attackCooldown, double dist,
            double chargeMin, double engageDist, boolean roofClear) {
        // Both ends of the distance band are inclusive.
        return onGround && attackCooldown <= 0 && dist >= chargeMin && dist <= engageDist && roofClear;
    }

    /** Flapping without getting anywhere: touch the ground rather than flap forever. */
    public static boolean stuck(double movedOverWindow, int windowTicks) {
        return windowTicks >= STUCK_TICKS && movedOverWindow < STUCK_DISTANCE;
    }

    /** The point a dive should aim at: past the target and already climbing for the next pass.
     *  Pure, so the aim is testable without launching anything. */
    public static double[] pullUp(double tx, double ty, double tz, double dx, double dz) {
        // Only the horizontal direction is normalised, and the aim continues along (dx, dz). A
        // target at (0, 64, 0) with dx 3 and dz 4 gives (9.6, 74, 12.8).
        double len = Math.sqrt(dx * dx + dz * dz);
        // With no horizontal direction, aim straight above the target and skip the division by
        // zero.
        if (len < 1e-6) return new double[] { tx, ty + PULL_UP_HEIGHT, tz };
        return new double[] {
                tx + (dx / len) * PULL_UP_DISTANCE,
                ty + PULL_UP_HEIGHT,
                tz + (dz / len) * PULL_UP_DISTANCE
        };
    }
}

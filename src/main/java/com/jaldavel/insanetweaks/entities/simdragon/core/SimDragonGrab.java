package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * A dragon's hold on a grabbed victim, and what makes it let go.
 */
public final class SimDragonGrab {
    /** How often the hold deals damage. */
    public static final int SQUEEZE_INTERVAL = 20;
    /** Pull toward the dragon, capped at {@link #MAX_SPEED}. */
    public static final double PULL = 0.35;
    public static final double MAX_SPEED = 0.6;
    /** The hold breaks beyond this distance. */
    public static final double LOST_DISTANCE = 6.0d;

    public enum Release {
        /** Still squeezing. */
        HOLD,
        /** The time ran out. */
        TIMED_OUT,
        /** The victim is dead. */
        VICTIM_GONE,
        /** The victim got too far away. */
        OUT_OF_REACH,
        /** The dragon left the ground. */
        DRAGON_AIRBORNE,
        /** The dragon took enough damage to let go. */
        BROKEN_FREE
    }

    private SimDragonGrab() {}

    /**
     * Why the hold breaks, if it breaks.
     *
     * <p>Order matters: the first reason that applies wins, and the timer comes last.
     */
    public static Release check(int ticksHolding, int timeout, boolean victimAlive,
                                double headSq, boolean airborne,
                                float breakDamage, float breakThreshold) {
        // Checked in this order so that a dead victim or an airborne dragon is reported even after
        // the time is up.
        if (!victimAlive) return Release.VICTIM_GONE;
        if (airborne) return Release.DRAGON_AIRBORNE;
        // headSq is squared, so this is a 6-block range.
        if (headSq > LOST_DISTANCE * LOST_DISTANCE) return Release.OUT_OF_REACH;
        // A threshold of 0 or less disables breaking free.
        if (breakThreshold > 0.0f && breakDamage >= breakThreshold) return Release.BROKEN_FREE;
        // Reached only when nothing else applies. ticksHolding equal to timeout already times out.
        if (ticksHolding >= timeout) return Release.TIMED_OUT;
        return Release.HOLD;
    }

    /** The pull velocity {@code {vx, vy, vz}} toward the hold point, capped in speed. */
    public static double[] pull(double dx, double dy, double dz) {
        double vx = dx * PULL, vy = dy * PULL, vz = dz * PULL;
        double len = Math.sqrt(vx * vx + vy * vy + vz * vz);
        // All three axes are scaled by one factor, so direction is kept. An offset of (4, 0, 0)
        // gives 1.4, which is cut to 0.6. A zero offset stays zero with no division.
        if (len > MAX_SPEED) {
            double k = MAX_SPEED / len;
            vx *= k;
            vy *= k;
            vz *= k;
        }
        return new double[] { vx, vy, vz };
    }

    /** Deal damage on this tick of the hold. */
    public static boolean squeezes(int ticksHolding) {
        // Tick 0 never squeezes; ticks 20, 40 and so on do.
        return ticksHolding > 0 && ticksHolding % SQUEEZE_INTERVAL == 0;
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Shared SimDragon sleep policy. */
public final class SimDragonSleep {
    /** A player this close wakes the dragon unless sneaking. */
    public static final double WAKE_DISTANCE = 8.0;
    /** No dragon lies down with a player this close. */
    public static final double SLEEP_PLAYER_DISTANCE = 15.0;
    /** The last stretch of the awake phase: drowsy but still guarding. */
    public static final int DROWSY_TICKS = 900;
    /** Share of max health a full sleep restores. */
    public static final double REGEN_FRACTION = 0.25;

    private SimDragonSleep() {}

    /** Awake phase length: 7200 ticks plus up to 4800 by the roll. */
    public static int awakeLength(double awakeFactor) {
        // A factor of 0.5 gives 9600 ticks.
        return 7200 + (int) Math.round(4800 * awakeFactor);
    }

    /** Sleep length: 4200 ticks plus up to 3600 by the roll. */
    public static int sleepLength(double sleepFactor) {
        // A factor of 0.5 gives 6000 ticks.
        return 4200 + (int) Math.round(3600 * sleepFactor);
    }

    public static boolean mayFallAsleep(boolean hasTarget, boolean onGround, boolean inFluid,
                                        double nearestPlayer) {
        return !hasTarget && onGround && !inFluid && nearestPlayer >= SLEEP_PLAYER_DISTANCE;
    }

    public static boolean drowsy(int remainingAwakeTicks) {
        // A negative remaining count is not drowsy.
        return remainingAwakeTicks >= 0 && remainingAwakeTicks <= DROWSY_TICKS;
    }

    /** A sleeping dragon targets nothing; a drowsy one only players and what hurt it. */
    public static boolean mayTarget(boolean drowsy, boolean suppressed, boolean playerClose,
                                    boolean hasAttacker) {
        // Suppression overrides both being hurt and a close player.
        if (suppressed) return false;
        return !drowsy || playerClose || hasAttacker;
    }

    public static boolean wakes(boolean hurt, double nearestPlayer, boolean sneaking,
                                int remainingSleepTicks) {
        // Damage or the timer wakes it regardless of sneaking.
        return hurt || remainingSleepTicks <= 0 || (nearestPlayer < WAKE_DISTANCE && !sneaking);
    }

    /** Sleep restores {@link #REGEN_FRACTION} spread over the nap. */
    public static float regenPerTick(float maxHealth, int sleepLength) {
        // The divisor is floored at 1 to avoid dividing by zero. A maxHealth of 400 over 6000
        // ticks heals about 0.0167 per tick.
        return (float) (maxHealth * REGEN_FRACTION / Math.max(1, sleepLength));
    }
}

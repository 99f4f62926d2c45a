package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Per-hit damage cap scaled to a body's health pool. */
public final class SimDragonToughness {
    private SimDragonToughness() {}

    /**
     * How many times the cap fits into max health, rounded and at least 1; 1 when there is no cap.
     */
    public static int capDivisor(double maxHealth, double cap) {
        if (cap <= 0) return 1;
        // With max health 100 and cap 30, 3.33 rounds to 3.
        return (int) Math.max(1, Math.round(maxHealth / cap));
    }

    /**
     * The per-hit ceiling: max health over the divisor, plus half the remainder.
     */
    public static double capOf(double maxHealth, int divisor) {
        // For 100 with divisor 3: 33.33 plus half of the remainder 1, about 33.83. A divisor of 1
        // gives max health itself.
        return maxHealth / divisor + (maxHealth % divisor) * 0.5;
    }
}

/*
 * Turns configured seconds into a defense schedule measured in ticks. The schedule has a lure
 * period, then waveCount waves spaced one interval apart, and the last interval ends the defense.
 * Callers pass the elapsed defense ticks to get the waves due, the clamped progress and whether
 * the defense is complete.
 */
package com.jaldavel.insanetweaks.entities.sapling;

/** Fixed-duration defense timing for growing Corrupted Saplings. */
public final class SaplingDefensePlan {

    public static final int LEGACY_TOTAL_TICKS = 24000;

    private final int lureTicks;
    private final int waveCount;
    private final int intervalTicks;

    public SaplingDefensePlan(int lureSeconds, int waveCount, int intervalSeconds) {
        // Seconds become ticks at 20 per second. The clamps keep at least one wave and a nonzero
        // interval, so wavesDueBy never divides by zero.
        this.lureTicks = Math.max(0, lureSeconds) * 20;
        this.waveCount = Math.max(1, waveCount);
        this.intervalTicks = Math.max(1, intervalSeconds) * 20;
    }

    public int waveCount() {
        return waveCount;
    }

    public int totalTicks() {
        return lureTicks + waveCount * intervalTicks;
    }

    public int waveStartTick(int wave) {
        return lureTicks + (wave - 1) * intervalTicks;
    }

    public int wavesDueBy(int defenseTicks) {
        if (defenseTicks < lureTicks) {
            return 0;
        }
        // Example with lure 200, interval 600 and 3 waves: tick 199 gives 0, tick 200 gives 1,
        // tick 800 gives 2, and tick 5000 is capped to 3.
        int due = ((defenseTicks - lureTicks) / intervalTicks) + 1;
        return Math.min(waveCount, due);
    }

    public double progress(int defenseTicks) {
        double p = (double) defenseTicks / totalTicks();
        return Math.max(0.0, Math.min(1.0, p));
    }

    public boolean isComplete(int defenseTicks) {
        return defenseTicks >= totalTicks();
    }

    /** Scales legacy 24000-tick growth proportionally onto this plan, leaving at least one second to go. */
    public int migrateLegacyGrowth(int legacyGrowth) {
        int clamped = Math.max(0, Math.min(legacyGrowth, LEGACY_TOTAL_TICKS));
        long scaled = (long) clamped * totalTicks() / LEGACY_TOTAL_TICKS;
        // The smallest possible total is 20 ticks, so this cap is never negative.
        return (int) Math.min(scaled, totalTicks() - 20L);
    }
}

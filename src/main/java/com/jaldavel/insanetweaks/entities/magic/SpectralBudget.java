package com.jaldavel.insanetweaks.entities.magic;

/** Decides how many minions one invocation produces and gates it by the caster's active cap. */
public final class SpectralBudget {

    private SpectralBudget() {}

    /** roll is expected in [0, 1); swapped bounds are reordered. Never exceeds the remaining capacity. */
    public static int toSummon(int min, int max, double roll, int active, int limit) {
        // Negative bounds clamp to 0. For example, min 2, max 4, roll 0.99 gives 2 + floor(0.99 *
        // 3) = 4.
        int lo = Math.max(0, Math.min(min, max));
        int hi = Math.max(lo, Math.max(min, max));
        int want = lo + (int) Math.floor(roll * (hi - lo + 1));
        // This guards a roll of 1.0 or more, which would give hi + 1.
        if (want > hi) {
            want = hi;
        }
        // When active is at or above limit, the result is 0, never negative.
        return Math.max(0, Math.min(want, limit - active));
    }
}

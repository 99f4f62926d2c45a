package com.jaldavel.insanetweaks.entities.sapling;

/** Random-roll helpers for reducing drops and XP by a penalty fraction. */
public final class SaplingDropPenalty {

    private SaplingDropPenalty() {
    }

    public static boolean keepsDrop(double roll, double penalty) {
        // With a roll in [0, 1), the drop is lost with probability equal to the penalty.
        return roll >= penalty;
    }

    /** Rounds fractional XP up or down so expected output matches the configured penalty. */
    public static int reducedXp(int xp, double penalty, double roll) {
        double scaled = Math.max(0, xp) * (1.0 - Math.max(0.0, Math.min(1.0, penalty)));
        int whole = (int) Math.floor(scaled);
        // With xp 5 and penalty 0.3, scaled is 3.5, so the result is 4 or 3 and averages 3.5.
        return roll < scaled - whole ? whole + 1 : whole;
    }
}

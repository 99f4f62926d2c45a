package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Spatial policy for close head combat. */
public final class SimDragonHeadCombat {
    /** Closer than this the dragon backs off. */
    public static final double KEEP_MIN = 5.0;
    /** Farther than this and a walker should be closing the gap, not circling. */
    public static final double KEEP_MAX = 8.0;
    public static final int CIRCLE_FLIP_TICKS = 60;

    public enum Move {
        APPROACH, CIRCLE, BACK_OFF, BITE
    }

    private SimDragonHeadCombat() {}

    public static Move move(double dist, boolean canSeeTarget, double bitingRange) {
        // Biting wins even when the target is unseen.
        if (dist <= bitingRange) return Move.BITE;
        if (!canSeeTarget || dist > KEEP_MAX) return Move.APPROACH;
        // Between KEEP_MIN and KEEP_MAX, both inclusive, the dragon circles.
        if (dist < KEEP_MIN) return Move.BACK_OFF;
        return Move.CIRCLE;
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Who a dragon hunts at all.
 */
public final class SimDragonTargets {
    public static final float SMALL_WIDTH = 0.7f;
    public static final float SMALL_HEIGHT = 1.0f;

    private SimDragonTargets() {}

    /** Prey too small to bother with. Players are never too small. */
    public static boolean tooSmall(float width, float height, boolean player) {
        // Both sizes must be at or under the limits, so a narrow but tall mob is still hunted.
        return !player && width <= SMALL_WIDTH && height <= SMALL_HEIGHT;
    }
}

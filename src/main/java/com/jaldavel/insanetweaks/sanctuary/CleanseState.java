package com.jaldavel.insanetweaks.sanctuary;

/**
 * The current condition of a Sanctum's cleansing.
 *
 * <p>Tier 0 or disabled cleansing is always {@link #OFF}.</p>
 */
public enum CleanseState {
    /** Cleansing is enabled and not stalled. */
    RUNNING,
    /** Cleansing is enabled but stalled. */
    STALLED,
    /** Cleansing is disabled or the tier is below 1. */
    OFF;

    /**
     * Disabled or tier below 1 wins over stalled: of(0, true, true) is OFF, and of(2, true, true)
     * is STALLED.
     */
    public static CleanseState of(int tier, boolean cleanseEnabled, boolean cleanseStalled) {
        if (!cleanseEnabled || tier < 1) return OFF;
        return cleanseStalled ? STALLED : RUNNING;
    }
}

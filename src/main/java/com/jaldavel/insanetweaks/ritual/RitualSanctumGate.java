package com.jaldavel.insanetweaks.ritual;

/**
 * Whether the summon is allowed at a Sanctum.
 *
 * <p>Requires the Sanctum to be found and cleared. {@code hullY} is {@code [minY, maxY]}; a
 * non-null value additionally confines the summon to that height range.</p>
 */
public final class RitualSanctumGate {

    private RitualSanctumGate() {
    }

    public static boolean allows(boolean found, boolean cleared, int[] hullY, int y) {
        if (!found || !cleared) return false;
        // Both bounds are inclusive: with hullY {10, 20}, y of 10 and 20 pass and 21 fails. A
        // non-null hullY needs at least two entries.
        if (hullY != null && (y < hullY[0] || y > hullY[1])) return false;
        return true;
    }
}

/*
 * Pins SanctumEntrance's column scans, fed predicates over y so that no world is needed.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumEntranceTest {

    @Test
    public void topYFindsLowestFloorWithHeadroomElseMeasured() {
        assertEquals(60, SanctumEntrance.topY(50, 70, y -> y <= 60));
        // 50 has only one open block above it before 52, so 52 is returned.
        assertEquals(52, SanctumEntrance.topY(50, 70, y -> y <= 50 || y == 52));
        assertEquals(70, SanctumEntrance.topY(50, 70, y -> y <= 70));
        // With no floor found, the result falls back to the top, 70.
        assertEquals(70, SanctumEntrance.topY(50, 70, y -> false));
    }

    @Test
    public void cavernFloorAcceptsLiquidFloorButNotLiquidHeadroom() {
        assertEquals(40, SanctumEntrance.cavernFloor(30, 100, y -> y < 40, y -> y == 40));
        // Liquid at 41 over 40 rejects 40, so 41 is returned.
        assertEquals(41, SanctumEntrance.cavernFloor(30, 100, y -> y < 40, y -> y == 40 || y == 41));
        assertEquals(Integer.MIN_VALUE, SanctumEntrance.cavernFloor(30, 100, y -> true, y -> false));
        // A start above the end gives Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, SanctumEntrance.cavernFloor(101, 100, y -> y < 105, y -> false));
    }
}

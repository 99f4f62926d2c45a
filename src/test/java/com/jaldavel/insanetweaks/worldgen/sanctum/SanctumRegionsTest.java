/*
 * Tests the placement maths of SanctumRegions. regionOf maps a coordinate to its region by floor
 * division. candidate gives a seeded {x, z} start for a region, or null when a chance roll fails.
 * floorRange parses per-dimension ranges from config lines. dimensionSeed mixes the world seed per
 * dimension, and startNear searches nearby regions for the first candidate.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SanctumRegionsTest {

    @Test
    public void regionOfFloorsTowardNegativeInfinity() {
        // Division floors toward negative infinity: -1 and -32 lie in region -1, not 0, and -33
        // drops to region -2.
        assertEquals(-1, SanctumRegions.regionOf(-1, 32));
        assertEquals(-1, SanctumRegions.regionOf(-32, 32));
        assertEquals(-2, SanctumRegions.regionOf(-33, 32));
        assertEquals(0, SanctumRegions.regionOf(31, 32));
        assertEquals(1, SanctumRegions.regionOf(32, 32));
    }

    @Test
    public void candidateStaysInClampedMarginAndIgnoresChanceForPosition() {
        Set<Integer> offsets = new HashSet<>();
        int kept = 0;
        for (int rx = -20; rx < 20; rx++) {
            // With region size 16 and 10 as the fifth argument, every offset from the region's
            // corner must come out as 7 or 8, as the set check below requires; the test name calls
            // this the clamped margin.
            int[] c = SanctumRegions.candidate(5L, rx, -rx, 16, 10, 1.0);
            assertArrayEquals(c, SanctumRegions.candidate(5L, rx, -rx, 16, 10, 1.0));
            // For region x = rx the x offset is c[0] - rx*16; the region z is -rx, so the z offset
            // is c[1] - (-rx)*16 = c[1] + rx*16.
            offsets.add(c[0] - rx * 16);
            offsets.add(c[1] + rx * 16);
            // At chance 0.5 a region either keeps exactly the position it had at 1.0 or gives
            // null, so the chance only decides whether a start exists, never where it is.
            int[] half = SanctumRegions.candidate(5L, rx, -rx, 16, 10, 0.5);
            if (half != null) {
                assertArrayEquals(c, half);
                kept++;
            }
            assertNull(SanctumRegions.candidate(5L, rx, -rx, 16, 10, 0.0));
        }
        assertEquals(new HashSet<>(Arrays.asList(7, 8)), offsets);
        // About 20 of the 40 regions should survive at chance 0.5; anything from 6 to 34 passes.
        assertTrue(kept > 5 && kept < 35);
    }

    @Test
    public void floorRangeFirstValidMatchWinsElseDefaults() {
        // Only lines of the form dim=min-max are used, with spaces allowed around the parts as in
        // the -1 line. 'a-b' and 'x=1-2' are skipped, and so is '0=-5-9', so for dimension 0
        // '0=20-40' is taken and the later '0=1-2' is never reached.
        String[] lines = { "0=a-b", "x=1-2", "0=-5-9", "0=20-40", "0=1-2", "-1 = 30 - 60" };
        assertArrayEquals(new int[] { 20, 40 }, SanctumRegions.floorRange(lines, 0, 5, 50));
        assertArrayEquals(new int[] { 30, 60 }, SanctumRegions.floorRange(lines, -1, 5, 50));
        // Dimension 1 has no line, so the defaults passed in (5, 50) are returned.
        assertArrayEquals(new int[] { 5, 50 }, SanctumRegions.floorRange(lines, 1, 5, 50));
    }

    @Test
    public void dimensionSeedKeepsOverworldAndSeparatesOthers() {
        assertEquals(123L, SanctumRegions.dimensionSeed(123L, 0));
        // The overworld seed passes through unchanged; other dimensions are XORed with a fixed
        // 64-bit constant, which keeps 1 and -1 apart.
        assertEquals(123L ^ 0x9E3779B97F4A7C15L, SanctumRegions.dimensionSeed(123L, 1));
        assertNotEquals(SanctumRegions.dimensionSeed(123L, 1), SanctumRegions.dimensionSeed(123L, -1));
    }

    @Test
    public void startNearReturnsFirstCandidateInRadius() {
        for (long seed = 0; seed < 20; seed++) {
            int[] first = SanctumRegions.candidate(seed, 0, 0, 16, 10, 1.0);
            // For each of 20 seeds, searching from (16, 8) with 9 as the third argument must yield
            // region (0, 0)'s candidate. Searching from (0, 0) with 3, region size 32 and 4 as the
            // margin argument must find none and return null.
            assertArrayEquals(first, SanctumRegions.startNear(seed, 16, 8, 9, 16, 10, 1.0));
            assertNull(SanctumRegions.startNear(seed, 0, 0, 3, 32, 4, 1.0));
        }
    }
}

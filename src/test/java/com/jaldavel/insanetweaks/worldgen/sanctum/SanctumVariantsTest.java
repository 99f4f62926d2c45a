/*
 * Tests the per-dimension element pools and the seeded element pick. Dimension 7 falls back to the
 * overworld pool, and pool() returns a copy. element(dim, seed) repeats for the same seed, and
 * over 100 seeds it reaches every overworld element. Dimensions 1 and 111 always give their single
 * element.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SanctumVariantsTest {

    @Test
    public void poolsFallBackToOverworldAndAreCopies() {
        assertArrayEquals(new String[] { "sorcery", "lightning" }, SanctumVariants.pool(7));
        // Changing the returned array must leave the next pool(-1) untouched, so each call returns
        // a fresh copy.
        SanctumVariants.pool(-1)[0] = "x";
        assertArrayEquals(new String[] { "fire" }, SanctumVariants.pool(-1));
    }

    @Test
    public void elementIsDeterministicAndReachesWholePool() {
        Set<String> seen = new HashSet<>();
        for (long s = 0; s < 100; s++) {
            String e = SanctumVariants.element(0, s);
            assertEquals(e, SanctumVariants.element(0, s));
            seen.add(e);
            assertEquals("necromancy", SanctumVariants.element(1, s));
            assertEquals("earth", SanctumVariants.element(111, s));
        }
        // Seeds 0 to 99 must hit every element of the overworld pool and nothing outside it.
        assertEquals(new HashSet<>(Arrays.asList(SanctumVariants.pool(0))), seen);
    }
}

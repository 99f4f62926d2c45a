/*
 * Tests SanctumNoise.at, a value drawn from a seed, three coordinates and a fourth int, and
 * seedAt, a seed drawn from a world seed and three coordinates. The first test runs 10000 inputs
 * through at(). Each result must repeat exactly on a second call and lie in [0, 1), and the count
 * below 0.6 must match a uniform spread. The second test changes one input at a time and expects a
 * different value each time.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumNoiseTest {

    @Test
    public void reproducibleInRangeAndRoughlyUniform() {
        int below = 0;
        for (int i = 0; i < 10000; i++) {
            double v = SanctumNoise.at(7L, i, -i / 3, i % 17 - 8, i % 5);
            // A delta of 0.0 demands the identical double, so two calls with equal arguments must
            // give the same result bit for bit.
            assertEquals(v, SanctumNoise.at(7L, i, -i / 3, i % 17 - 8, i % 5), 0.0);
            assertTrue(v >= 0.0 && v < 1.0);
            if (v < 0.6) below++;
        }
        // For uniform values, 10000 samples times 0.6 gives 6000 expected below 0.6; a count
        // anywhere from 5800 to 6200 passes.
        assertEquals(6000, below, 200);
    }

    @Test
    public void everyInputChangesTheValue() {
        double v = SanctumNoise.at(1L, 10, 20, 30, 3);
        assertNotEquals(v, SanctumNoise.at(2L, 10, 20, 30, 3), 0.0);
        assertNotEquals(v, SanctumNoise.at(1L, 11, 20, 30, 3), 0.0);
        assertNotEquals(v, SanctumNoise.at(1L, 10, 21, 30, 3), 0.0);
        assertNotEquals(v, SanctumNoise.at(1L, 10, 20, 31, 3), 0.0);
        assertNotEquals(v, SanctumNoise.at(1L, 10, 20, 30, 4), 0.0);
        assertEquals(SanctumNoise.seedAt(1L, 10, 20, 30), SanctumNoise.seedAt(1L, 10, 20, 30));
        assertNotEquals(SanctumNoise.seedAt(1L, 10, 20, 30), SanctumNoise.seedAt(1L, 10, 21, 30));
    }
}

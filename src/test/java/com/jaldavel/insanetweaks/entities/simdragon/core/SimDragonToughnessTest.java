/*
 * Checks how SimDragonToughness rounds its divisor and builds the cap from it.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonToughness.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonToughnessTest {
    @Test
    public void divisorRoundsAndNeverDropsBelowOne() {
        // 100 / 30 ≈ 3.3 and 100 / 40 = 2.5 both give 3, so halves round up; 0.1 and non-positive
        // inputs give the floor of 1.
        assertEquals(3, capDivisor(100, 30));
        assertEquals(3, capDivisor(100, 40));
        assertEquals(1, capDivisor(10, 100));
        assertEquals(1, capDivisor(100, 0));
        assertEquals(1, capDivisor(100, -5));
    }

    @Test
    public void capAddsHalfTheRemainder() {
        // 100 / 3 leaves remainder 1, so half of it, 0.5, is added; 100 / 4 leaves none, giving
        // exactly 25.
        assertEquals(100.0 / 3 + 0.5, capOf(100, 3), 1e-9);
        assertEquals(100, capOf(100, 1), 0);
        assertEquals(25, capOf(100, 4), 0);
    }
}

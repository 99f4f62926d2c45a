/*
 * Pins the static take-off, glide-end and landing rules of SimDragonFlight and the ground height
 * choice at their boundaries.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonFlight.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonFlightTest {
    @Test
    public void takeOffWhenAbleAndHurtOrFar() {
        // With the last flag false, take-off needs a distance strictly above 16: 16.1 passes and
        // 16.0 does not.
        assertTrue(shouldTakeOff(true, true, 0, 40, false, 16.1));
        assertFalse(shouldTakeOff(true, true, 0, 40, false, 16.0));
        assertTrue(shouldTakeOff(true, true, 0, 40, true, 0));
        // Each remaining case breaks one requirement: a fourth argument of 39 is below 40, a
        // nonzero third blocks, and a false second blocks.
        assertFalse(shouldTakeOff(true, true, 0, 39, true, 30));
        assertFalse(shouldTakeOff(true, true, 5, 100, true, 30));
        assertFalse(shouldTakeOff(true, false, 0, 100, true, 30));
    }

    @Test
    public void glideAndLandingLimits() {
        // A glide ends at 300 or when the second flag is set.
        assertFalse(glideEnds(false, false, 299));
        assertTrue(glideEnds(false, false, 300));
        assertTrue(glideEnds(false, true, 0));
        // Landing comes at 300, at a nonzero third argument, or when the first flag is false.
        assertFalse(shouldLand(true, true, 0, 299));
        assertTrue(shouldLand(true, true, 0, 300));
        assertTrue(shouldLand(true, true, 1, 0));
        assertTrue(shouldLand(false, true, 0, 0));
        // ground returns the larger of the two: 100 over 40, 200 over 100.
        assertEquals(100, ground(100, 40));
        assertEquals(200, ground(100, 200));
    }
}

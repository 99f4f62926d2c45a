/*
 * Pins SimDragonSleep's phase lengths, regeneration rate and the rules for falling asleep,
 * drowsiness, targeting and waking.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonSleep.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonSleepTest {
    @Test
    public void phaseLengthsAndRegen() {
        // Both lengths grow with their argument: awake runs 9600 at 0.5 and 12000 at 1, and sleep
        // runs 4200 at 0 and 6000 at 0.5.
        assertEquals(9600, awakeLength(0.5));
        assertEquals(12000, awakeLength(1));
        assertEquals(6000, sleepLength(0.5));
        assertEquals(4200, sleepLength(0));
        // A quarter of 400 is spread over the sleep length; with 0 ticks the whole 100 comes back
        // at once instead of a division by zero.
        assertEquals(400 * 0.25 / 6000, regenPerTick(400f, 6000), 1e-6);
        assertEquals(100f, regenPerTick(400f, 0), 1e-4);
    }

    @Test
    public void fallingAsleepAndDrowsiness() {
        // Sleep needs at least 15 in the last argument, and the first or third flag set blocks it.
        assertTrue(mayFallAsleep(false, true, false, 15));
        assertFalse(mayFallAsleep(false, true, false, 14.9));
        assertFalse(mayFallAsleep(true, true, false, 50));
        assertFalse(mayFallAsleep(false, true, true, 50));
        // Drowsiness covers 0 to 900 inclusive.
        assertFalse(drowsy(-1));
        assertTrue(drowsy(0));
        assertTrue(drowsy(900));
        assertFalse(drowsy(901));
        // With the first flag true, the third or fourth must be set; with it false, the second
        // decides.
        assertFalse(mayTarget(false, true, true, true));
        assertFalse(mayTarget(true, false, false, false));
        assertTrue(mayTarget(true, false, false, true));
        assertTrue(mayTarget(true, false, true, false));
        assertTrue(mayTarget(false, false, false, false));
    }

    @Test
    public void waking() {
        // Either of two things wakes on its own: the first flag, or a last argument of 0; a
        // distance below 8 wakes only while the third flag is false.
        assertTrue(wakes(true, 100, true, 500));
        assertTrue(wakes(false, 100, false, 0));
        assertTrue(wakes(false, 7.9, false, 500));
        assertFalse(wakes(false, 7.9, true, 500));
        assertFalse(wakes(false, 8, false, 500));
    }
}

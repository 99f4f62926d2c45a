/*
 * Checks SimDragonGrab's release decision, the pull vector it applies and its squeeze timing.
 * check tests its release reasons in a fixed order and returns the first that applies, with HOLD
 * only when none does.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonGrab.*;
import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonGrab.Release.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonGrabTest {
    @Test
    public void firstApplicableReasonWinsAndTheTimerComesLast() {
        // Each row below clears the reason the row above reported, so the next one in order shows;
        // every row but the last also keeps 20 of 20, a timeout that the earlier reasons outrank.
        assertEquals(VICTIM_GONE, check(20, 20, false, 100, true, 9f, 5f));
        assertEquals(DRAGON_AIRBORNE, check(20, 20, true, 100, true, 9f, 5f));
        // The reach limit is exclusive: 36.01 releases, 36 does not.
        assertEquals(OUT_OF_REACH, check(20, 20, true, 36.01, false, 9f, 5f));
        assertEquals(BROKEN_FREE, check(20, 20, true, 36, false, 5f, 5f));
        assertEquals(TIMED_OUT, check(20, 20, true, 36, false, 9f, 0f));
        assertEquals(HOLD, check(19, 20, true, 36, false, 4.9f, 5f));
    }

    @Test
    public void pullIsCappedKeepingDirection() {
        // Lengths 4 and 5 both come out at length 0.6, while length 1 comes out at 0.35, and
        // direction is kept: (3, 4) / 5 × 0.6 = (0.36, 0.48).
        assertArrayEquals(new double[] { 0.6, 0, 0 }, pull(4, 0, 0), 1e-9);
        assertArrayEquals(new double[] { 0, 0.36, 0.48 }, pull(0, 3, 4), 1e-9);
        assertArrayEquals(new double[] { 0.35, 0, 0 }, pull(1, 0, 0), 1e-9);
        // A zero vector yields zero rather than a division by zero.
        assertArrayEquals(new double[] { 0, 0, 0 }, pull(0, 0, 0), 0);
    }

    @Test
    public void squeezesEveryTwentyTicksButNotAtZero() {
        // Squeezes fall on multiples of 20, but 0 itself is excluded.
        assertFalse(squeezes(0));
        assertTrue(squeezes(20));
        assertFalse(squeezes(21));
        assertTrue(squeezes(40));
    }
}

/*
 * Checks ScaleCharges.onHit(time, needed, gap): hits within gap of the previous one add up, the
 * needed-th returns true and empties the count, and a longer gap restarts the count at one. A
 * needed of 0 never fires and clears the count.
 */
package com.jaldavel.insanetweaks.assimilated.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class ScaleChargesTest {
    @Test
    public void dischargesOnNthHitWithinGap() {
        ScaleCharges c = new ScaleCharges();
        assertFalse(c.onHit(0, 3, 20));
        assertFalse(c.onHit(10, 3, 20));
        // 15 is within 20 of 10, so this third hit fires.
        assertTrue(c.onHit(15, 3, 20));
        assertEquals(0, c.charges());
        c.onHit(100, 3, 20);
        c.onHit(120, 3, 20);
        assertEquals(2, c.charges());
    }

    @Test
    public void staleGapRestartsCount() {
        ScaleCharges c = new ScaleCharges();
        c.onHit(0, 3, 20);
        // 30 is more than 20 after 0, so the count restarts at 1.
        c.onHit(30, 3, 20);
        assertEquals(1, c.charges());
    }

    @Test
    public void disabledNeverTriggersAndClearsCount() {
        ScaleCharges c = new ScaleCharges();
        c.onHit(0, 3, 20);
        assertFalse(c.onHit(1, 0, 20));
        assertEquals(0, c.charges());
        assertTrue(new ScaleCharges().onHit(0, 1, 20));
    }
}

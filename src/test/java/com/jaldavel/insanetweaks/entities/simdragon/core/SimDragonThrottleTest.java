/*
 * Checks SimDragonThrottle's quota per fixed one-second window.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonThrottleTest {
    @Test
    public void fixedOneSecondWindows() {
        SimDragonThrottle t = new SimDragonThrottle(2);
        // With a quota of 2, −5000 and −4010 fit one window, −4001 is refused, and −4000 opens the
        // next window, which −3500 then overfills; a quota of 0 allows nothing.
        assertTrue(t.allow(-5000));
        assertTrue(t.allow(-4010));
        assertFalse(t.allow(-4001));
        assertTrue(t.allow(-4000));
        assertTrue(t.allow(-3999));
        assertFalse(t.allow(-3500));
        assertFalse(new SimDragonThrottle(0).allow(0));
    }
}

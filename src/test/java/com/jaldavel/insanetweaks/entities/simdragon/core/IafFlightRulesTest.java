/*
 * Pins IafFlightRules' static flight rules to exact boundary values, so a changed constant or
 * comparison in any of them fails here. Every test is independent, with no shared state.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.IafFlightRules.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class IafFlightRulesTest {
    @Test
    public void accelerateClosesAShareOfTheGapTowardTheSignOfTx() {
        // From 0 the value moves 0.05 toward the sign of the target, not toward the target itself:
        // a target of 3 gives 0.05, not 3, and −3 gives −0.05.
        assertEquals(0.05, accelerate(0, 3, 1), 1e-6);
        assertEquals(-0.05, accelerate(0, -3, 1), 1e-6);
        // Starting at 1 with a target of sign 0, the value drops to 0.9 rather than jumping to 0.
        assertEquals(0.9, accelerate(1, 0, 1), 1e-6);
        assertEquals(0.2, accelerate(0, 1, 2, 1.0), 1e-6);
    }

    @Test
    public void thresholds() {
        // hoverToFly is strict: 40 stays hovering, 41 switches.
        assertFalse(hoverToFly(40));
        assertTrue(hoverToFly(41));
        // With a second argument of 1 the bound is above 6000; with exactly 0 it is above 40, and
        // even 0.01 already refuses 41.
        assertTrue(wantsToLand(6001, 1f));
        assertFalse(wantsToLand(6000, 1f));
        assertTrue(wantsToLand(41, 0f));
        assertFalse(wantsToLand(40, 0f));
        assertFalse(wantsToLand(41, 0.01f));
        assertTrue(airTargetReached(1.7, 0));
        assertFalse(airTargetReached(1.2, 1.3));
    }

    @Test
    public void takeOffNeedsEveryCondition() {
        // The all-pass case, then three cases that each break a single argument (third nonzero,
        // second false, fifth false), each of which alone blocks take-off.
        assertTrue(mayTakeOff(true, true, 0, true, true));
        assertFalse(mayTakeOff(true, true, 1, true, true));
        assertFalse(mayTakeOff(true, false, 0, true, true));
        assertFalse(mayTakeOff(true, true, 0, true, false));
    }
}

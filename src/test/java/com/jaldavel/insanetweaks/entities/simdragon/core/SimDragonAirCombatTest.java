/*
 * Pins the air-combat decisions of SimDragonAirCombat at their edges and checks the pull-up aim
 * point with worked coordinates. All methods are static and the tests share no state.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonAirCombat.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonAirCombatTest {
    @Test
    public void airModeAndTakeOff() {
        // At 100 and 0.5, a third argument of 50 fails and 51 passes, so the bound is strict; with
        // a last argument of 0 even 1 passes, and a second argument of 3 blocks air mode outright.
        assertFalse(airMode(true, 0, 50f, 100f, 0.5));
        assertTrue(airMode(true, 0, 51f, 100f, 0.5));
        assertTrue(airMode(true, 0, 1f, 100f, 0));
        assertFalse(airMode(true, 3, 100f, 100f, 0));
        // The last argument must reach 20; 19 is one short.
        assertFalse(takeOffForTarget(true, true, 19));
        assertTrue(takeOffForTarget(true, true, 20));
    }

    @Test
    public void chargeBoundsAndStuck() {
        // huntY adds the first two and caps at the third: 10 + 5 = 15 stays, 90 + 20 = 110 is cut
        // to 100.
        assertEquals(15, huntY(10, 5, 100), 0);
        assertEquals(100, huntY(90, 20, 100), 0);
        // The distance bound of 10 is inclusive, since 10 passes and 10.1 fails.
        assertTrue(mayCharge(true, 0, 10, 10, true));
        assertFalse(mayCharge(true, 1, 5, 10, true));
        assertFalse(mayCharge(true, 0, 10.1, 10, true));
        assertFalse(chargeTimedOut(60));
        assertTrue(chargeTimedOut(61));
        // Ground charges accept a third argument anywhere in 4 to 12 inclusive, reject 3.9, and
        // the last flag false blocks even a mid-band 8.
        assertTrue(mayGroundCharge(true, 0, 4, 4, 12, true));
        assertTrue(mayGroundCharge(true, 0, 12, 4, 12, true));
        assertFalse(mayGroundCharge(true, 0, 3.9, 4, 12, true));
        assertFalse(mayGroundCharge(true, 0, 8, 4, 12, false));
        // Stuck needs both a first value below 1.0 and a count of at least 40.
        assertTrue(stuck(0.99, 40));
        assertFalse(stuck(1.0, 40));
        assertFalse(stuck(0.5, 39));
    }

    @Test
    public void pullUpAimsPastAndAboveTheTarget() {
        // 9.6 and 12.8 are 16 times the unit vector (0.6, 0.8) of the direction (3, 4), and the
        // height rises from 64 to 74; a zero direction leaves x and z where they were.
        assertArrayEquals(new double[] { 9.6, 74, 12.8 }, pullUp(0, 64, 0, 3, 4), 1e-9);
        assertArrayEquals(new double[] { 5, 74, 7 }, pullUp(5, 64, 7, 0, 0), 0);
    }
}

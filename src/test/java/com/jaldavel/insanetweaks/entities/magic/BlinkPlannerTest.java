/*
 * Checks BlinkPlanner's geometry: candidate spots behind a facing yaw, sidesteps perpendicular to
 * a shot, and linear interpolation.
 */
package com.jaldavel.insanetweaks.entities.magic;

import static org.junit.Assert.*;

import org.junit.Test;

public class BlinkPlannerTest {
    private static final double E = 1e-9;

    @Test
    public void behindIsOppositeFacingAndAtDistance() {
        double[][] at0 = BlinkPlanner.behind(0f, 3.0);
        // At yaw 0 the first spot behind lies at (0, -3); at yaw 90 it lies at (3, 0).
        assertArrayEquals(new double[]{0, -3}, at0[0], E);
        assertArrayEquals(new double[]{3, 0}, BlinkPlanner.behind(90f, 3.0)[0], E);
        assertEquals(5, at0.length);
        for (double[] v : at0) {
            assertEquals(3.0, Math.hypot(v[0], v[1]), E);
            // All five spots lie at the given distance on the behind side, and entries 1/2 and 3/4
            // mirror each other in x.
            assertTrue(v[1] <= E);
        }
        assertEquals(-at0[1][0], at0[2][0], E);
        assertEquals(-at0[3][0], at0[4][0], E);
    }

    @Test
    public void sidestepIsPerpendicularToShot() {
        double[][] s = BlinkPlanner.sidestep(2, 0, 4, true, 0f);
        // A shot moving along +x gives sidesteps along ±z at distance 4, and the boolean picks
        // which side comes first.
        assertArrayEquals(new double[]{0, 4}, s[0], E);
        assertArrayEquals(new double[]{0, -4}, s[1], E);
        assertArrayEquals(new double[]{0, -4}, BlinkPlanner.sidestep(2, 0, 4, false, 0f)[0], E);
    }

    @Test
    public void sidestepFallsBackToFacingWithoutMotion() {
        // With zero shot motion, the facing yaw of 90 sets the direction instead.
        double[][] s = BlinkPlanner.sidestep(0, 0, 2, true, 90f);
        assertArrayEquals(new double[]{0, -2}, s[0], E);
        assertArrayEquals(new double[]{0, 2}, s[1], E);
    }

    @Test
    public void lerpDrawsWithinRange() {
        assertEquals(4.0, BlinkPlanner.lerp(3, 5, 0.5), E);
        assertEquals(3.0, BlinkPlanner.lerp(3, 5, 0), E);
    }
}

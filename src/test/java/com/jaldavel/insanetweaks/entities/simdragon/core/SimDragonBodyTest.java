/*
 * Checks SimDragonBody's part health: per-part starting health from the constructor shares,
 * destruction reporting, and how wing or head loss removes flight or ranged attacks. The save/load
 * test covers copying and the rejection of bad arrays.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonBody.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonBodyTest {
    @Test
    public void onlyTheDestroyingHitReportsAndLossDisablesAbilities() {
        // The readings below show the wing at 100 × 0.2 = 20 (15 taken leaves 5) and the head at
        // 100 × 0.1 = 10.
        SimDragonBody b = new SimDragonBody(100f, 0.2, 0.1);
        assertFalse(b.damage(LEFT_WING, 15f));
        assertEquals(5f, b.health(LEFT_WING), 1e-4);
        // 5 − 10 would be −5; health clamps to 0, and only this destroying hit returns true, not
        // the later one.
        assertTrue(b.damage(LEFT_WING, 10f));
        assertEquals(0f, b.health(LEFT_WING), 0);
        assertFalse(b.damage(LEFT_WING, 5f));
        assertFalse(b.canFly());
        assertTrue(b.canUseRanged());
        // Zero and negative amounts change nothing and report no loss.
        assertFalse(b.damage(HEAD, 0f));
        assertFalse(b.damage(HEAD, -3f));
        assertEquals(10f, b.health(HEAD), 1e-4);
        assertTrue(b.damage(HEAD, 10f));
        assertFalse(b.canUseRanged());
    }

    @Test
    public void saveIsACopyAndLoadIgnoresBadArrays() {
        SimDragonBody b = new SimDragonBody(100f, 0.2, 0.1);
        // Writing into the returned array must not reach the body.
        b.save()[HEAD] = 0f;
        assertTrue(b.alive(HEAD));
        b.load(null);
        // A two-element array is rejected like null, so flight survives.
        b.load(new float[] { 0f, 0f });
        assertTrue(b.canFly());
        b.load(new float[] { 1f, 0f, 3f });
        assertFalse(b.canFly());
        assertEquals(3f, b.health(HEAD), 0);
    }
}

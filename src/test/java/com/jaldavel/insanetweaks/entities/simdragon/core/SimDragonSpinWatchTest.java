/*
 * Feeds SimDragonSpinWatch sixty alternating ticks per window to check that it detects a full turn
 * in place and folds yaw deltas.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonSpinWatchTest {
    /**
     * One opening tick, then 59 ticks of alternating sign, then a last tick carrying endX; only
     * that final result is returned, and every earlier tick must report false.
     */
    private static boolean window(SimDragonSpinWatch w, float first, float delta, double endX) {
        assertFalse(w.tick(first, 0, 0));
        for (int i = 0; i < 59; i++) {
            assertFalse(w.tick(i % 2 == 0 ? delta : -delta, 0, 0));
        }
        return w.tick(delta, endX, 0);
    }

    @Test
    public void fullTurnInPlaceOverSixtyCountedTicks() {
        SimDragonSpinWatch w = new SimDragonSpinWatch();
        // Steps of 6 over the window reach 360 with an end offset of 0.99; an offset of 1.0 fails,
        // and steps of 5.9 fall short.
        assertTrue(window(w, 0f, 6f, 0.99));
        assertEquals(360f, w.lastTurned(), 1e-3);
        assertFalse(window(w, 0f, 6f, 1.0));
        assertFalse(window(w, 300f, 5.9f, 0));
        // A stray tick would shift the next window; reset discards it so a fresh window detects
        // again.
        w.tick(0f, 0, 0);
        w.reset();
        assertTrue(window(w, 0f, 6f, 0));
    }

    @Test
    public void yawDeltaFoldsToMinus180To180() {
        // The delta from 170 to −170 is 20, not −340, and 180 away folds to −180.
        assertEquals(20f, SimDragonSpinWatch.yawDelta(170f, -170f), 1e-4);
        assertEquals(-20f, SimDragonSpinWatch.yawDelta(-170f, 170f), 1e-4);
        assertEquals(-180f, SimDragonSpinWatch.yawDelta(0f, 180f), 1e-4);
        assertEquals(10f, SimDragonSpinWatch.yawDelta(10f, 20f), 1e-4);
    }
}

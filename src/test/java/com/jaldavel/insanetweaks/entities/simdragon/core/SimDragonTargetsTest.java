/*
 * Checks SimDragonTargets.tooSmall against size bounds and the player exemption.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonTargets.tooSmall;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonTargetsTest {
    @Test
    public void tooSmallOnlyWhenBothSizesFitAndNotAPlayer() {
        // Width 0.7 and height 1.0 both count as fitting, so the bounds are inclusive; a player is
        // never too small.
        assertTrue(tooSmall(0.7f, 1.0f, false));
        assertFalse(tooSmall(0.7f, 1.0f, true));
        assertFalse(tooSmall(0.5f, 1.1f, false));
        assertFalse(tooSmall(0.71f, 0.5f, false));
    }
}

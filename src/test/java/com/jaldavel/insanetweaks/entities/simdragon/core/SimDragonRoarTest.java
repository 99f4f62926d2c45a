/*
 * Checks when SimDragonRoar.shouldRoar allows a roar.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonRoar.shouldRoar;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonRoarTest {
    @Test
    public void roarRules() {
        // Either of the last two flags blocks a roar; with the first argument true the third must
        // reach 200, and with it false a third of 0 is enough, though a nonzero second blocks.
        assertFalse(shouldRoar(true, 0, 1000, true, false));
        assertFalse(shouldRoar(false, 0, 1000, false, true));
        assertFalse(shouldRoar(true, 0, 199, false, false));
        assertTrue(shouldRoar(true, 50, 200, false, false));
        assertTrue(shouldRoar(false, 0, 0, false, false));
        assertFalse(shouldRoar(false, 1, 1000, false, false));
    }
}

/*
 * Checks how SimDragonHeadCombat.move picks a move from distance, a flag and a reach value.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonHeadCombat.move;
import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonHeadCombat.Move.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonHeadCombatTest {
    @Test
    public void moveByDistanceBand() {
        // Within reach 3 it bites; with the flag set, above 8 approaches, 5 to 8 circles, and
        // below 5 backs off.
        assertEquals(BITE, move(3, false, 3));
        assertEquals(APPROACH, move(6, false, 3));
        assertEquals(APPROACH, move(8.1, true, 3));
        assertEquals(CIRCLE, move(8, true, 3));
        assertEquals(CIRCLE, move(5, true, 3));
        assertEquals(BACK_OFF, move(4.9, true, 3));
    }
}

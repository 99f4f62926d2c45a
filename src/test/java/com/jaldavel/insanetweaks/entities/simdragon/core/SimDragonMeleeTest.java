/*
 * Checks SimDragonMelee's attack choice order, the folding of facing angles and the healing share
 * of a lash.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonMelee.*;
import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonMelee.Attack.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonMeleeTest {
    @Test
    public void choosePriority() {
        // With the first argument true the dragon stomps, except in the row where the second
        // argument is 1 and it bites.
        assertEquals(STOMP, choose(true, 2, false, false, true, true, true, true, true));
        assertEquals(STOMP, choose(true, 0, true, true, true, true, true, true, true));
        // With the first argument false, a second argument of 5 gives no attack.
        assertEquals(NONE, choose(false, 5, true, false, true, true, true, true, true));
        assertEquals(BITE, choose(true, 1, false, true, true, true, true, true, true));
        // From here the first two arguments stay false and 0, so the later flags alone pick the
        // attack.
        assertEquals(TAIL, choose(false, 0, false, true, true, false, true, false, true));
        assertEquals(CLAW, choose(false, 0, false, true, false, true, false, true, true));
        assertEquals(LASH, choose(false, 0, false, true, true, false, false, true, true));
        // Same as the CLAW row except the last argument is false, which drops it to TAIL.
        assertEquals(TAIL, choose(false, 0, false, true, false, true, false, true, false));
        // Turning off the eighth argument as well leaves no attack.
        assertEquals(NONE, choose(false, 0, false, true, false, true, false, false, false));
    }

    @Test
    public void offFacingFoldsInto0To180() {
        // The angle between the facing and the direction is folded into 0 to 180, so 350 and −350
        // both end up 10 from straight ahead.
        assertEquals(0f, offFacing(0f, 0, 1), 1e-3);
        assertEquals(180f, offFacing(0f, 0, -1), 1e-3);
        assertEquals(90f, offFacing(0f, 1, 0), 1e-3);
        assertEquals(0f, offFacing(90f, -1, 0), 1e-3);
        assertEquals(10f, offFacing(350f, 0, 1), 1e-3);
        assertEquals(10f, offFacing(-350f, 0, 1), 1e-3);
        // A direction of (0.5, 1) is about 26.6° off and counts as in front, while 90° is neither
        // in front nor behind; about 153.4° counts as behind.
        assertTrue(inFront(0f, 0.5, 1));
        assertFalse(inFront(0f, 1, 0));
        assertFalse(behind(0f, 1, 0));
        assertTrue(behind(0f, 0.5, -1));
    }

    @Test
    public void lashHealsAShareOfPositiveDamage() {
        assertEquals(5f, lashHeal(10f, 0.5), 1e-4);
        // Negative damage heals nothing rather than draining health.
        assertEquals(0f, lashHeal(-4f, 0.5), 0);
    }
}

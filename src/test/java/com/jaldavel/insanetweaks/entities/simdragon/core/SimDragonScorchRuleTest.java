/*
 * Checks whether a scorch infests or chars, and the dimension blacklist for infestation.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonScorchRule.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonScorchRuleTest {
    @Test
    public void infestOnlyWhenEnabledAndRolledStrictlyUnder() {
        // The roll must be strictly below the chance: 0.5 against 0.5 chars, as does 0 against 0;
        // disabled always chars.
        assertEquals(INFEST, choose(true, 0.2f, 0.5));
        assertEquals(CHAR, choose(true, 0.5f, 0.5));
        assertEquals(CHAR, choose(true, 0f, 0));
        assertEquals(CHAR, choose(false, 0.2f, 0.5));
    }

    @Test
    public void blacklistedDimensionsForbidInfestation() {
        // An empty blacklist allows any dimension; otherwise only ids missing from it are allowed.
        assertTrue(infestAllowed(-1, new int[0]));
        assertFalse(infestAllowed(1, new int[] { 0, 1 }));
        assertTrue(infestAllowed(2, new int[] { 0, 1 }));
    }
}

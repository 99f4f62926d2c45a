/*
 * Checks AnchorRules: shouldCall is true only when the first value is strictly below the second
 * times the third; artefactChance is zero when its first flag is false.
 */
package com.jaldavel.insanetweaks.anchor;

import static org.junit.Assert.*;

import org.junit.Test;

public class AnchorRulesTest {
    @Test
    public void callsOnlyStrictlyBelowThreshold() {
        assertTrue(AnchorRules.shouldCall(9.5f, 20f, 0.5));
        assertFalse(AnchorRules.shouldCall(10f, 20f, 0.5));
        assertFalse(AnchorRules.shouldCall(0f, 20f, 0.0));
        // Here -1 is below 0 x 0.5, yet there is no call.
        assertFalse(AnchorRules.shouldCall(-1f, 0f, 0.5));
    }

    @Test
    public void artefactChanceDependsOnSanctumAndPin() {
        assertEquals(0.0, AnchorRules.artefactChance(false, true, 0.3, 0.1), 0.0);
        assertEquals(0.3, AnchorRules.artefactChance(true, true, 0.3, 0.1), 0.0);
        // With the first flag true, the second flag selects the third argument (true) or the
        // fourth (false).
        assertEquals(0.1, AnchorRules.artefactChance(true, false, 0.3, 0.1), 0.0);
    }
}

/*
 * Checks the sapling drop penalty: a drop is lost only when the roll falls below the penalty, and
 * experience is scaled by one minus the clamped penalty, with the roll settling the fraction.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import static org.junit.Assert.*;

import org.junit.Test;

public class SaplingDropPenaltyTest {
    @Test
    public void dropLostOnlyWhenRollBelowPenalty() {
        assertTrue(SaplingDropPenalty.keepsDrop(0.3, 0.3));
        assertFalse(SaplingDropPenalty.keepsDrop(0.29, 0.3));
    }

    @Test
    public void fractionalXpRoundsByRoll() {
        // 5 × 0.7 = 3.5, so a roll of 0.4 rounds up to 4 and a roll of 0.6 rounds down to 3.
        assertEquals(4, SaplingDropPenalty.reducedXp(5, 0.3, 0.4));
        assertEquals(3, SaplingDropPenalty.reducedXp(5, 0.3, 0.6));
        // Penalties outside 0 to 1 clamp, and negative experience gives 0.
        assertEquals(5, SaplingDropPenalty.reducedXp(5, -1.0, 0.99));
        assertEquals(0, SaplingDropPenalty.reducedXp(5, 2.0, 0.0));
        assertEquals(0, SaplingDropPenalty.reducedXp(-5, 0.0, 0.0));
    }
}

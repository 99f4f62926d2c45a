/*
 * Checks SpectralBudget.toSummon over a range given in either order and clamped at zero. A roll of
 * 0.99 or 1.0 yields the top of the range, and the last two arguments cap the result, never below
 * zero.
 */
package com.jaldavel.insanetweaks.entities.magic;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpectralBudgetTest {
    @Test
    public void rollSpreadsOverInclusiveRange() {
        assertEquals(4, SpectralBudget.toSummon(2, 4, 0.99, 0, 10));
        assertEquals(4, SpectralBudget.toSummon(4, 2, 0.99, 0, 10));
        assertEquals(4, SpectralBudget.toSummon(2, 4, 1.0, 0, 10));
    }

    @Test
    public void negativeBoundsClampToZero() {
        assertEquals(0, SpectralBudget.toSummon(-3, 2, 0.0, 0, 10));
        assertEquals(0, SpectralBudget.toSummon(-3, -1, 0.99, 0, 10));
    }

    @Test
    public void capLimitsAndNeverGoesNegative() {
        // With 9 of a cap of 10, only 1 fits. At 12 the result is 0 rather than -2.
        assertEquals(1, SpectralBudget.toSummon(2, 4, 0.99, 9, 10));
        assertEquals(0, SpectralBudget.toSummon(2, 4, 0.99, 12, 10));
    }
}

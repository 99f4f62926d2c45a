/*
 * Checks StrikeSplit. For a parasite, bypass is the damage times the fraction clamped to 0..1 and
 * ordinary is the rest: 10 with 0.25 gives 2.5 and 7.5, and 1.5 clamps to all bypass. A
 * non-parasite keeps all damage ordinary.
 */
package com.jaldavel.insanetweaks.assimilated.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class StrikeSplitTest {
    @Test
    public void parasiteSplitUsesClampedFraction() {
        assertEquals(2.5f, StrikeSplit.bypass(10f, 0.25f, true), 0f);
        assertEquals(7.5f, StrikeSplit.ordinary(10f, 0.25f, true), 0f);
        assertEquals(10f, StrikeSplit.bypass(10f, 1.5f, true), 0f);
        assertEquals(0f, StrikeSplit.ordinary(10f, 1.5f, true), 0f);
        assertEquals(0f, StrikeSplit.bypass(10f, -0.5f, true), 0f);
    }

    @Test
    public void nonParasiteIsAllOrdinary() {
        assertEquals(0f, StrikeSplit.bypass(10f, 0.25f, false), 0f);
        assertEquals(10f, StrikeSplit.ordinary(10f, 0.25f, false), 0f);
    }
}

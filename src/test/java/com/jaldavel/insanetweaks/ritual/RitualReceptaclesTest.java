/*
 * RitualReceptacles.lit takes four receptacle element codes and a target. It lights only when no
 * code is DARK and one equals the target. Null, three or five codes, or a DARK target never light.
 */
package com.jaldavel.insanetweaks.ritual;

import static org.junit.Assert.*;

import org.junit.Test;

public class RitualReceptaclesTest {
    private static final int D = RitualReceptacles.DARK;

    @Test
    public void litNeedsAllFilledAndTargetPresent() {
        assertTrue(RitualReceptacles.lit(new int[]{2, 1, 5, 0}, 5));
        assertFalse(RitualReceptacles.lit(new int[]{2, 5, D, 1}, 5));
        assertFalse(RitualReceptacles.lit(new int[]{2, 1, 3, 0}, 5));
    }

    @Test
    public void badInputNeverLights() {
        assertFalse(RitualReceptacles.lit(null, 5));
        assertFalse(RitualReceptacles.lit(new int[]{5, 5, 5}, 5));
        assertFalse(RitualReceptacles.lit(new int[]{5, 5, 5, 5, 5}, 5));
        assertFalse(RitualReceptacles.lit(new int[]{D, D, D, D}, D));
    }
}

package com.jaldavel.insanetweaks.util;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Pins FragmentPity. A roll of 0.05 under a chance of 0.1 drops, while a roll of 0.9 drops only by
 * pity: four prior dry kills at pity 5, none at pity 1. Pity of zero or below never forces a drop.
 * Dry kills reset on a drop and otherwise rise by one.
 */
public class FragmentPityTest {
    @Test
    public void chanceOrPityThresholdDrops() {
        assertTrue(FragmentPity.drops(0.05, 0.1, 0, 5));
        assertTrue(FragmentPity.drops(0.9, 0.1, 4, 5));
        assertFalse(FragmentPity.drops(0.9, 0.1, 3, 5));
        assertTrue(FragmentPity.drops(0.9, 0.1, 0, 1));
    }

    @Test
    public void nonPositivePityIsChanceOnly() {
        assertFalse(FragmentPity.drops(0.9, 0.1, 100, 0));
        assertFalse(FragmentPity.drops(0.9, 0.1, 100, -3));
    }

    @Test
    public void dryCounterResetsOnDrop() {
        assertEquals(0, FragmentPity.nextDryKills(7, true));
        assertEquals(8, FragmentPity.nextDryKills(7, false));
    }
}

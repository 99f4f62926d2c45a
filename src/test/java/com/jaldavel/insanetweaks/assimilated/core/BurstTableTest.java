/*
 * Checks BurstTable.pick for int and double tables: a piece count n reads entry n-1, counts past
 * the end repeat the last entry, and a count of zero or less, a null table or an empty one give
 * zero.
 */
package com.jaldavel.insanetweaks.assimilated.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class BurstTableTest {
    @Test
    public void intTableIndexesByPiecesAndRepeatsLast() {
        int[] t = {2, 4, 6};
        assertEquals(4, BurstTable.pick(2, t));
        // 5 is past the three entries, so the last one, 6, is returned.
        assertEquals(6, BurstTable.pick(5, t));
        assertEquals(0, BurstTable.pick(0, t));
        assertEquals(0, BurstTable.pick(2, (int[]) null));
        assertEquals(0, BurstTable.pick(2, new int[0]));
    }

    @Test
    public void doubleTableIndexesByPiecesAndRepeatsLast() {
        double[] t = {0.5, 1.0};
        assertEquals(0.5, BurstTable.pick(1, t), 0.0);
        assertEquals(1.0, BurstTable.pick(3, t), 0.0);
        assertEquals(0.0, BurstTable.pick(-1, t), 0.0);
        assertEquals(0.0, BurstTable.pick(1, (double[]) null), 0.0);
        assertEquals(0.0, BurstTable.pick(1, new double[0]), 0.0);
    }
}

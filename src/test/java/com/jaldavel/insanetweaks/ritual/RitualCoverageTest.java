/*
 * RitualCoverage.uncovered must return the required names that nothing produced, sorted, with
 * repeats kept. For example, required d, a, c, b against produced c, a, a gives b, d, and a
 * produced name nobody requires, like z, changes nothing.
 */
package com.jaldavel.insanetweaks.ritual;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RitualCoverageTest {
    @Test
    public void listsUnproducedSortedKeepingDuplicates() {
        assertEquals(Arrays.asList("b", "d"),
                RitualCoverage.uncovered(Arrays.asList("d", "a", "c", "b"), Arrays.asList("c", "a", "a")));
        assertEquals(Arrays.asList("b", "b"),
                RitualCoverage.uncovered(Arrays.asList("b", "a", "b"), Collections.singleton("a")));
        assertEquals(Collections.emptyList(),
                RitualCoverage.uncovered(Arrays.asList("a"), Arrays.asList("a", "z")));
    }
}

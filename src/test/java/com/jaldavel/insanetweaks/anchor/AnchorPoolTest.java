/*
 * Checks how AnchorPool parses "id" and "id;weight" lines and picks an id from a fraction in
 * cumulative weight order.
 */
package com.jaldavel.insanetweaks.anchor;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class AnchorPoolTest {
    @Test
    public void parseKeepsValidLinesAndRejectsMalformedOnes() {
        // Null and blank lines are skipped without being reported, while a zero, negative,
        // non-number, empty or extra weight and an empty id are rejected.
        AnchorPool pool = AnchorPool.parse(new String[]{
                "m:a", null, "  ", "m:b;0", "m:c;-2", "m:d;x", "m:e;", ";4", "m:f;5;", "m:g;3"});
        assertEquals(Arrays.asList("m:b;0", "m:c;-2", "m:d;x", "m:e;", ";4", "m:f;5;"), pool.rejected());
        assertEquals("m:a", pool.pick(0.0));
        // A bare id weighs 1 here: with m:g at 3 the total is 4, and 0.25 x 4 = 1 is past m:a's
        // share.
        assertEquals("m:g", pool.pick(0.25));
    }

    @Test
    public void pickFollowsCumulativeWeights() {
        // Weights 3, 1 and 6 total 10, so fractions below 0.3 pick m:a, below 0.4 m:b, from 0.4 up
        // m:c, and -0.5 or 1.0 land on the ends.
        AnchorPool pool = AnchorPool.parse(new String[]{"m:a;3", "m:b;1", "m:c;6"});
        assertEquals("m:a", pool.pick(0.29));
        assertEquals("m:b", pool.pick(0.35));
        assertEquals("m:c", pool.pick(0.4));
        assertEquals("m:c", pool.pick(1.0));
        assertEquals("m:a", pool.pick(-0.5));
    }

    @Test
    public void emptyPoolPicksNull() {
        // Nothing survives parsing, so pick returns null.
        AnchorPool pool = AnchorPool.parse(new String[]{"", "m:a;0"});
        assertTrue(pool.isEmpty());
        assertNull(pool.pick(0.5));
    }
}

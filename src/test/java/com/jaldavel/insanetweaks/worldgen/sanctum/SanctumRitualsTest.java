/*
 * Checks every ritual index from 0 to RITUAL_COUNT - 1. Each pattern needs an odd number of
 * equal-length rows. Each non-space char must map to an ancientspellcraft rune id and each space
 * to null. The middle char must equal the centrepiece, every ritual needs an id, and pattern()
 * must hand out a copy.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumRitualsTest {

    @Test
    public void patternsAreRectangularCentredAndFullyKeyed() {
        for (int r = 0; r < SanctumRituals.RITUAL_COUNT; r++) {
            String[] p = SanctumRituals.pattern(r);
            // An odd row count leaves a single middle row; the middle column is taken as length /
            // 2 without requiring an odd width.
            assertEquals(1, p.length % 2);
            for (String row : p) {
                assertEquals(p[0].length(), row.length());
                for (char c : row.toCharArray()) {
                    String rune = SanctumRituals.rune(r, c);
                    assertEquals(c == ' ', rune == null);
                    assertTrue(c == ' ' || rune.startsWith("ancientspellcraft:rune_"));
                }
            }
            assertEquals(SanctumRituals.centrepiece(r), p[p.length / 2].charAt(p[0].length() / 2));
            assertNotNull(SanctumRituals.id(r));
            // Writing into the returned array must not reach the stored pattern, so each pattern()
            // call has to return a fresh copy.
            p[0] = "changed";
            assertNotEquals("changed", SanctumRituals.pattern(r)[0]);
        }
        assertEquals("ancientspellcraft:rune_mannaz", SanctumRituals.rune(SanctumRituals.REJUVENATION, 'M'));
        assertNull(SanctumRituals.rune(SanctumRituals.BONFIRE, 'Z'));
    }

    /**
     * An index one past the last ritual throws ArrayIndexOutOfBoundsException rather than giving
     * null.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void unknownRitualThrows() {
        SanctumRituals.id(SanctumRituals.RITUAL_COUNT);
    }
}

/*
 * Pins the wall block ids that SanctumPalettes.wall picks from a dimension id and a noise value,
 * and which dimensions allow silverfish. Each pair of asserts brackets one threshold: the plain
 * block just below it and the alternate block at it. For example, dimension -1 gives nether_brick
 * at 0.699 and red_nether_brick at 0.7.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumPalettesTest {

    @Test
    public void wallThresholdsPerDimension() {
        assertEquals("minecraft:stonebrick", SanctumPalettes.wall(0, 0.599));
        assertEquals("minecraft:stonebrick:1", SanctumPalettes.wall(0, 0.6));
        // Dimension 7 gets the same stonebrick family as dimension 0, and at 0.85 a third variant
        // beyond the one starting at 0.6.
        assertEquals("minecraft:stonebrick:2", SanctumPalettes.wall(7, 0.85));
        assertEquals("minecraft:nether_brick", SanctumPalettes.wall(-1, 0.699));
        assertEquals("minecraft:red_nether_brick", SanctumPalettes.wall(-1, 0.7));
        assertEquals("minecraft:end_bricks", SanctumPalettes.wall(1, 0.749));
        assertEquals("minecraft:purpur_block", SanctumPalettes.wall(1, 0.75));
        assertEquals("minecraft:obsidian", SanctumPalettes.wall(111, 0.849));
        assertEquals("nb:cry_obi", SanctumPalettes.wall(111, 0.85));
    }

    @Test
    public void silverfishOnlyOutsideThemedDimensions() {
        // Silverfish are allowed in dimensions 0 and 7 but not in -1, 1 or 111, the three
        // dimensions with wall blocks of their own above.
        assertTrue(SanctumPalettes.silverfish(0));
        assertTrue(SanctumPalettes.silverfish(7));
        assertFalse(SanctumPalettes.silverfish(-1));
        assertFalse(SanctumPalettes.silverfish(1));
        assertFalse(SanctumPalettes.silverfish(111));
    }
}

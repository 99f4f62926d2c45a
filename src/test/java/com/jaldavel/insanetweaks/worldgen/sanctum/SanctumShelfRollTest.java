/*
 * kind(roll, treasure, insane) stacks two bands: a roll below treasure gives TREASURE, below
 * treasure + insane gives INSANE, and anything else gives NONE. For example, 0.12 is not below 0.1
 * but is below 0.15, so it gives INSANE. Each band excludes its upper edge: 0.25 with a treasure
 * chance of 0.25 falls into INSANE. With both chances 0, even a roll of 0 gives NONE.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import org.junit.Test;

public class SanctumShelfRollTest {

    @Test
    public void bandsStackTreasureThenInsane() {
        assertEquals(SanctumShelfRoll.TREASURE, SanctumShelfRoll.kind(0.05, 0.1, 0.05));
        assertEquals(SanctumShelfRoll.INSANE, SanctumShelfRoll.kind(0.12, 0.1, 0.05));
        assertEquals(SanctumShelfRoll.NONE, SanctumShelfRoll.kind(0.2, 0.1, 0.05));
        assertEquals(SanctumShelfRoll.INSANE, SanctumShelfRoll.kind(0.25, 0.25, 0.25));
        assertEquals(SanctumShelfRoll.NONE, SanctumShelfRoll.kind(0.5, 0.25, 0.25));
        assertEquals(SanctumShelfRoll.NONE, SanctumShelfRoll.kind(0.0, 0.0, 0.0));
    }
}

/*
 * Checks sapling sizing and counting helpers: width and height interpolated over progress clamped
 * to 0..1, progress packed into a 0..1000 integer and back, wave spawn counts, and free attacker
 * slots.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import static org.junit.Assert.*;

import org.junit.Test;

public class SaplingStatsTest {
    @Test
    public void sizeInterpolatesWithClampedProgress() {
        assertEquals(0.9f, SaplingStats.width(0.5), 1e-6f);
        assertEquals(2.5f, SaplingStats.height(3.0), 1e-6f);
        assertEquals(0.8f, SaplingStats.height(-1.0), 1e-6f);
    }

    @Test
    public void syncedProgressRoundsAndClamps() {
        // 0.4996 × 1000 = 499.6, which rounds to 500.
        assertEquals(500, SaplingStats.toSynced(0.4996));
        assertEquals(1000, SaplingStats.toSynced(2.0));
        assertEquals(0, SaplingStats.toSynced(-0.5));
        assertEquals(0.25, SaplingStats.fromSynced(250), 1e-9);
        assertEquals(1.0, SaplingStats.fromSynced(1500), 0.0);
        assertEquals(0.0, SaplingStats.fromSynced(-5), 0.0);
    }

    @Test
    public void waveSpawnCountAddsPerTwoPhasesAndCaps() {
        // The expected counts fit base plus half the phase, less the third argument, held between
        // 0 and the cap: 2 + 5/2 − 1 = 3, 2 + 20/2 = 12 capped to 6, and 2 − 5 floored at 0. A
        // negative phase adds nothing.
        assertEquals(3, SaplingStats.waveSpawnCount(2, 5, 1, 6));
        assertEquals(2, SaplingStats.waveSpawnCount(2, -3, 0, 6));
        assertEquals(6, SaplingStats.waveSpawnCount(2, 20, 0, 6));
        assertEquals(0, SaplingStats.waveSpawnCount(2, 0, 5, 6));
    }

    @Test
    public void freeAttackerSlots() {
        assertEquals(2, SaplingStats.freeAttackerSlots(3, 1));
        // A negative attacker count counts as none, and more attackers than slots leave 0.
        assertEquals(3, SaplingStats.freeAttackerSlots(3, -2));
        assertEquals(0, SaplingStats.freeAttackerSlots(3, 5));
    }
}

/*
 * Checks SimDragonSoundTimer's gating of plays by a minimum interval and its count of plays.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonSoundTimerTest {
    @Test
    public void firstPlayIsImmediateThenWaitsOutTheInterval() {
        SimDragonSoundTimer t = new SimDragonSoundTimer(100);
        assertTrue(t.tryPlay(0));
        assertFalse(t.tryPlay(99));
        assertTrue(t.tryPlay(100));
        // 50 comes before the last play at 100 yet still plays; 149 is under 100 after either, so
        // it is refused.
        assertTrue(t.tryPlay(50));
        assertFalse(t.tryPlay(149));
        assertEquals(3, t.plays());
    }
}

/*
 * Drives SimDragonCorpse through harvests, ticks and save/load. The first harvest turns it
 * skeletal, and tick returns true once the harvests are used up or the lifetime is reached, then
 * keeps returning true.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonCorpseTest {
    @Test
    public void harvestsRunOutAndFleshGoesFirst() {
        // With 2 and 1, a single harvest already leaves bones, and exactly two harvests succeed.
        SimDragonCorpse c = new SimDragonCorpse(2, 1, 100);
        assertFalse(c.skeletal());
        assertTrue(c.harvest());
        assertTrue(c.skeletal());
        assertFalse(c.tick());
        assertTrue(c.harvest());
        assertFalse(c.harvest());
        // The first saved slot counts the 2 successful harvests; the failed third adds nothing.
        assertEquals(2, c.save()[0]);
        assertTrue(c.tick());
    }

    @Test
    public void rotsAtLifetimeAndStaysRotted() {
        SimDragonCorpse c = new SimDragonCorpse(5, 5, 3);
        assertFalse(c.tick());
        assertFalse(c.tick());
        // The third tick meets the lifetime of 3.
        assertTrue(c.tick());
        assertTrue(c.tick());
    }

    @Test
    public void loadRestoresOnlyATwoElementArray() {
        SimDragonCorpse c = new SimDragonCorpse(5, 2, 100);
        // A three-element array and null are both ignored, leaving the fresh state {0, 0}.
        c.load(new int[] { 4, 9, 0 });
        c.load(null);
        assertArrayEquals(new int[] { 0, 0 }, c.save());
        c.load(new int[] { 2, 99 });
        assertTrue(c.skeletal());
        assertTrue(c.tick());
    }
}

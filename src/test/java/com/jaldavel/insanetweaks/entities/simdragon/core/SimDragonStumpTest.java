/*
 * Checks which mob a stump phase spawns and when a spawn is due.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonStump.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonStumpTest {
    @Test
    public void mobByPhaseAndSpawnGate() {
        // Phases up to 2, even −1, give rupter, and 3 gives mangler.
        assertEquals("rupter", mobFor(-1));
        assertEquals("rupter", mobFor(2));
        assertEquals("mangler", mobFor(3));
        assertTrue(spawnDue(800, 2));
        assertFalse(spawnDue(799, 0));
        // At phase 3 no spawn is due, however large the first value.
        assertFalse(spawnDue(100000, 3));
    }
}

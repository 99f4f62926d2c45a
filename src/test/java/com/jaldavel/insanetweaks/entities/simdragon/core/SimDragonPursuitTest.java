/*
 * Drives one SimDragonPursuit through repeated tick calls to check when it gives up. Its state, a
 * baseline distance, a no-progress count and an unseen run, carries from call to call until reset.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonPursuit.Verdict.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonPursuitTest {
    @Test
    public void progressNeedsThreeBlocksOrReachOrAHit() {
        SimDragonPursuit p = new SimDragonPursuit();
        // The first call sets the baseline of 100, and the count stays 0.
        assertEquals(KEEP, p.tick(10, 100, true, false, false, 100, 30));
        assertEquals(0, p.noProgressTicks());
        // 98 is only 2 closer than 100, short of the three blocks the test name asks for, so the
        // third such call returns UNREACHABLE.
        assertEquals(KEEP, p.tick(10, 98, true, false, false, 100, 30));
        assertEquals(KEEP, p.tick(10, 98, true, false, false, 100, 30));
        assertEquals(UNREACHABLE, p.tick(10, 98, true, false, false, 100, 30));
        // A hit counts as progress and clears the count, and 200 becomes the baseline: 197 next is
        // exactly 3 closer, which also counts.
        assertEquals(KEEP, p.tick(10, 200, true, false, true, 100, 30));
        assertEquals(0, p.noProgressTicks());
        assertEquals(KEEP, p.tick(10, 197, true, false, false, 100, 30));
        assertEquals(0, p.noProgressTicks());
        // After reset, 500 is taken as a fresh baseline rather than a loss of ground.
        p.reset();
        assertEquals(KEEP, p.tick(10, 500, true, false, false, 100, 30));
        assertEquals(0, p.noProgressTicks());
    }

    @Test
    public void unseenPastTheLimitEndsEvenInReach() {
        SimDragonPursuit p = new SimDragonPursuit();
        // A seen call in between breaks the unseen run, so UNSEEN comes only on the second unseen
        // call in a row, even with reach and hit flags set.
        assertEquals(KEEP, p.tick(50, 0, false, true, true, 100, 1000));
        assertEquals(KEEP, p.tick(50, 0, true, true, true, 100, 1000));
        assertEquals(KEEP, p.tick(50, 0, false, true, true, 100, 1000));
        assertEquals(UNSEEN, p.tick(50, 0, false, true, true, 100, 1000));
    }
}

/*
 * Checks a sapling defence plan's wave schedule in game ticks: when each wave starts, how many are
 * due, progress and completion, how bad arguments clamp, and how an older growth value maps onto
 * the plan's length.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import static org.junit.Assert.*;

import org.junit.Test;

public class SaplingDefensePlanTest {
    /**
     * With these arguments the first wave starts at tick 600 and each later one 1200 ticks after
     * it, so the plan runs 600 + 3 × 1200 = 4200 ticks.
     */
    private final SaplingDefensePlan plan = new SaplingDefensePlan(30, 3, 60);

    @Test
    public void wavesFollowLureAndInterval() {
        assertEquals(4200, plan.totalTicks());
        assertEquals(600, plan.waveStartTick(1));
        assertEquals(1800, plan.waveStartTick(2));
        assertEquals(0, plan.wavesDueBy(599));
        assertEquals(1, plan.wavesDueBy(600));
        assertEquals(1, plan.wavesDueBy(1799));
        assertEquals(2, plan.wavesDueBy(1800));
        assertEquals(3, plan.wavesDueBy(100000));
    }

    @Test
    public void degenerateInputsClamp() {
        SaplingDefensePlan p = new SaplingDefensePlan(-5, 0, 0);
        assertEquals(1, p.waveCount());
        // Negative and zero arguments clamp, so the plan still has one wave, lasts 20 ticks and
        // has that wave due at tick 0.
        assertEquals(20, p.totalTicks());
        assertEquals(1, p.wavesDueBy(0));
    }

    @Test
    public void progressAndCompletion() {
        assertEquals(0.5, plan.progress(2100), 1e-9);
        assertEquals(0.0, plan.progress(-10), 0.0);
        assertEquals(1.0, plan.progress(9000), 0.0);
        assertFalse(plan.isComplete(4199));
        assertTrue(plan.isComplete(4200));
    }

    @Test
    public void legacyGrowthScalesButNeverCompletes() {
        // 12000 maps to half of 4200, and any larger value is capped at 4180, 20 ticks short of
        // completion.
        assertEquals(2100, plan.migrateLegacyGrowth(12000));
        assertEquals(4180, plan.migrateLegacyGrowth(24000));
        assertEquals(4180, plan.migrateLegacyGrowth(99999));
        assertEquals(0, plan.migrateLegacyGrowth(-5));
        assertEquals(0, new SaplingDefensePlan(0, 1, 1).migrateLegacyGrowth(24000));
        // Half of this plan is 10,000,000 ticks, and 12000 times the plan length would overflow an
        // int, so the expected value needs a scaling that does not overflow.
        SaplingDefensePlan big = new SaplingDefensePlan(0, 1000, 1000);
        assertEquals(10000000, big.migrateLegacyGrowth(12000));
    }
}

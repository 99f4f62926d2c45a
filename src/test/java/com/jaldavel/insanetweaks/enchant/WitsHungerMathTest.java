/*
 * Checks WitsHungerMath's damage, attack speed and dig multipliers for pairs of an enchantment
 * level and a weakness level, with NONE as the second value when there is no weakness.
 */
package com.jaldavel.insanetweaks.enchant;

import static org.junit.Assert.*;

import org.junit.Test;

public class WitsHungerMathTest {
    @Test
    public void damageCountsOnlyLevelsAboveWeakness() {
        // Two levels above the weakness give -8, at -4 for each level, and a level that does not
        // exceed the weakness gives 0.
        assertEquals(-8.0, WitsHungerMath.attackDamageModifier(2, 0), 1e-9);
        assertEquals(-4.0, WitsHungerMath.attackDamageModifier(0, WitsHungerMath.NONE), 1e-9);
        assertEquals(0.0, WitsHungerMath.attackDamageModifier(1, 3), 0.0);
    }

    @Test
    public void speedIsRatioOfFactorsMinusOne() {
        assertEquals(-0.2, WitsHungerMath.attackSpeedModifier(1, WitsHungerMath.NONE), 1e-9);
        // Factors of 0.8 for level 1 and 0.9 for level 0 give 0.8 / 0.9 - 1, about -0.111.
        assertEquals(0.8 / 0.9 - 1.0, WitsHungerMath.attackSpeedModifier(1, 0), 1e-9);
        assertEquals(0.0, WitsHungerMath.attackSpeedModifier(1, 1), 0.0);
        assertEquals(0.0, WitsHungerMath.attackSpeedModifier(12, 9), 0.0);
    }

    @Test
    public void digFollowsVanillaLadder() {
        assertEquals(0.3f, WitsHungerMath.digSpeedMultiplier(1, 0), 1e-6f);
        assertEquals(0.3f, WitsHungerMath.digSpeedMultiplier(0, WitsHungerMath.NONE), 1e-6f);
        assertEquals(1.0f, WitsHungerMath.digSpeedMultiplier(4, 3), 1e-6f);
        assertEquals(0.03f, WitsHungerMath.digSpeedMultiplier(2, 1), 1e-6f);
        // A first value below the second leaves digging at full speed, exactly 1.0.
        assertEquals(1.0f, WitsHungerMath.digSpeedMultiplier(0, 2), 0f);
    }
}

/*
 * Checks that ArcaneDamage.scale multiplies the base damage by each enabled channel's factor: 10
 * with factors 1.5 and 2.0 gives 30, 15, 20 or 10.
 */
package com.jaldavel.insanetweaks.entities.magic;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArcaneDamageTest {
    @Test
    public void channelsStackMultiplicatively() {
        assertEquals(30f, ArcaneDamage.scale(10f, true, true, 1.5, 2.0), 1e-6f);
        assertEquals(15f, ArcaneDamage.scale(10f, true, false, 1.5, 2.0), 1e-6f);
        assertEquals(20f, ArcaneDamage.scale(10f, false, true, 1.5, 2.0), 1e-6f);
        assertEquals(10f, ArcaneDamage.scale(10f, false, false, 1.5, 2.0), 0f);
    }
}

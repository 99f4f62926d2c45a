/*
 * RitualSanctumGate.allows needs its first two flags true. A null hull admits any last argument,
 * even -100, while the hull {10, 20} admits 10 through 20 inclusive and rejects 9 and 21.
 */
package com.jaldavel.insanetweaks.ritual;

import static org.junit.Assert.*;

import org.junit.Test;

public class RitualSanctumGateTest {
    @Test
    public void needsFoundAndCleared() {
        assertTrue(RitualSanctumGate.allows(true, true, null, -100));
        assertFalse(RitualSanctumGate.allows(false, true, null, 0));
        assertFalse(RitualSanctumGate.allows(true, false, null, 0));
    }

    @Test
    public void hullBoundsAreInclusive() {
        int[] hull = {10, 20};
        assertTrue(RitualSanctumGate.allows(true, true, hull, 10));
        assertTrue(RitualSanctumGate.allows(true, true, hull, 20));
        assertFalse(RitualSanctumGate.allows(true, true, hull, 9));
        assertFalse(RitualSanctumGate.allows(true, true, hull, 21));
    }
}

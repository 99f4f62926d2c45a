/*
 * Checks how SimDragonDamage sorts a hit into a SimDragonDamageKind and scales its amount for the
 * body and for parts. classify takes a damage id, two flags and an optional elemental type name;
 * the multiplier tests use one instance built from four factors.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamage.classify;
import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamageKind.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonDamageTest {
    @Test
    public void elementalTypeDecidesAlone() {
        // A non-null elemental type overrides everything: lava with the fire flag still counts as
        // FROST, and POISON maps to MAGIC.
        assertEquals(FROST, classify("lava", true, false, "FROST"));
        assertEquals(FIRE, classify(null, false, true, "FIRE"));
        assertEquals(LIGHTNING, classify("dragon_ice", false, false, "SHOCK"));
        assertEquals(MAGIC, classify("lava", true, false, "POISON"));
    }

    @Test
    public void idsAndFlagsWithoutAnElementalType() {
        // Without an elemental type, each of these ids counts as fire.
        for (String id : new String[] { "dragon_fire", "lava", "inFire", "onFire" }) {
            assertEquals(FIRE, classify(id, false, true, null));
        }
        // The second flag alone makes an otherwise unknown id count as fire.
        assertEquals(FIRE, classify("generic", true, true, null));
        // In these cases the id is checked before the third flag: dragon_ice with that flag set is
        // still FROST.
        assertEquals(FROST, classify("dragon_ice", false, true, null));
        assertEquals(LIGHTNING, classify("dragon_lightning", false, false, null));
        assertEquals(LIGHTNING, classify("lightningBolt", false, false, null));
        // Id matching is case-sensitive: "LAVA" is not "lava" and falls to OTHER.
        assertEquals(OTHER, classify("LAVA", false, false, null));
        // With no id and no type, the third flag alone gives MAGIC.
        assertEquals(MAGIC, classify(null, false, true, null));
    }

    @Test
    public void multipliers() {
        SimDragonDamage d = new SimDragonDamage(0.5, 2, 3, 4);
        // Fire on the body is scaled by 0.5 only when the second argument is true (10 → 5);
        // otherwise it deals nothing.
        assertEquals(5f, d.bodyAmount(FIRE, true, false, 10f), 1e-4);
        assertEquals(0f, d.bodyAmount(FIRE, false, false, 10f), 0);
        // FROST doubles (10 → 20) and OTHER passes unscaled.
        assertEquals(20f, d.bodyAmount(FROST, false, false, 10f), 1e-4);
        assertEquals(10f, d.bodyAmount(OTHER, false, false, 10f), 0);
        // With both flags true even OTHER is zeroed.
        assertEquals(0f, d.bodyAmount(OTHER, true, true, 10f), 0);
        // Parts use the factors 0.5, 3 and 4 for fire, lightning and magic, so 10 becomes 5, 30
        // and 40; the true flag zeroes the hit.
        assertEquals(5f, d.partAmount(FIRE, false, 10f), 1e-4);
        assertEquals(30f, d.partAmount(LIGHTNING, false, 10f), 1e-4);
        assertEquals(40f, d.partAmount(MAGIC, false, 10f), 1e-4);
        assertEquals(0f, d.partAmount(FIRE, true, 10f), 0);
    }
}

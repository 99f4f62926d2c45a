/*
 * Checks how DragonGearRules, compiled from weapon, armor and exclude pattern lists, sorts item
 * ids into WEAPON, ARMOR or NONE. Patterns must match the whole id, and weapon patterns take
 * priority over armor ones. Patterns that fail to compile are recorded in order in an unmodifiable
 * list, while the remaining patterns still work.
 */
package com.jaldavel.insanetweaks.assimilated.core;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.jaldavel.insanetweaks.assimilated.core.DragonGearRules.Kind;

public class DragonGearRulesTest {
    private final DragonGearRules rules = DragonGearRules.compile(DragonGearRules.DEFAULT_WEAPON_RULES,
            DragonGearRules.DEFAULT_ARMOR_RULES, DragonGearRules.DEFAULT_EXCLUDE_RULES);

    @Test
    public void defaultsClassifyWholeIds() {
        assertEquals(Kind.WEAPON, rules.classify("iceandfire:dragonbone_sword_fire"));
        assertEquals(Kind.WEAPON, rules.classify("spartanfire:katana_ice_dragonsteel"));
        assertEquals(Kind.ARMOR, rules.classify("iceandfire:armor_red_helmet_blooded"));
        assertEquals(Kind.ARMOR, rules.classify("iceandfire:dragonsteel_ice_boots"));
        // The same id with a suffix gives NONE, so a partial match isn't enough.
        assertEquals(Kind.NONE, rules.classify("iceandfire:dragonbone_sword_fire_x"));
        assertEquals(Kind.NONE, rules.classify("spartanfire:longbow_fire_dragonsteel"));
        assertEquals(Kind.NONE, rules.classify("spartanfire:katana_dragonbone_pulling_2"));
        assertEquals(Kind.NONE, rules.classify(null));
    }

    @Test
    public void weaponWinsOverArmor() {
        // "m:x" matches both lists and comes out WEAPON.
        DragonGearRules r = DragonGearRules.compile(new String[]{"m:.*"}, new String[]{"m:x"}, null);
        assertEquals(Kind.WEAPON, r.classify("m:x"));
    }

    @Test
    public void badPatternsAreRecordedInOrderAndSkipped() {
        // The null entry is skipped without being recorded; only the three bad strings are listed,
        // in weapon, armor, exclude order.
        DragonGearRules r = DragonGearRules.compile(new String[]{"(", null, "m:w"},
                new String[]{"[", "m:a"}, new String[]{"*"});
        assertEquals(Arrays.asList("(", "[", "*"), r.invalidRules());
        assertEquals(Kind.WEAPON, r.classify("m:w"));
        assertEquals(Kind.ARMOR, r.classify("m:a"));
    }

    @Test(expected = UnsupportedOperationException.class)
    public void invalidRulesIsUnmodifiable() {
        rules.invalidRules().add("x");
    }
}

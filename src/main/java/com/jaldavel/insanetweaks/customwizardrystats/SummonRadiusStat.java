/*
 * Scales the "summon_radius" modifier of a pre-cast event by 1.5 when the cast spell is of minion
 * type; other spells and spell-less events pass through unchanged.
 */
package com.jaldavel.insanetweaks.customwizardrystats;

import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.spell.Spell;

/**
 * Summon Radius — x1.5 теста: множитель модификатора "summon_radius"
 * для заклинаний миньонного типа при каст-событии.
 */
public final class SummonRadiusStat {

    private static final float TEST_MULTIPLIER = 1.5f;

    private SummonRadiusStat() {}

    /**
     * The new value is derived from the current one, so a radius of 2.0 becomes 3.0, and repeated
     * calls on one event compound.
     */
    public static void applyTestModifier(SpellCastEvent.Pre event) {
        Spell spell = event.getSpell();
        if (spell == null || spell.getType() != SpellType.MINION) return;

        float base = event.getModifiers().get("summon_radius");
        event.getModifiers().set("summon_radius",
                base * TEST_MULTIPLIER, false);
    }
}

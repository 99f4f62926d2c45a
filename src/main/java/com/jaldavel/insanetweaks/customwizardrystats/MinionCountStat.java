/*
 * Doubles the "minion_count" modifier of a pre-cast event when the spell being cast is of minion
 * type; events without a spell, or with any other spell type, are left unchanged.
 */
package com.jaldavel.insanetweaks.customwizardrystats;

import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.spell.Spell;

/**
 * Minion Count — прототип-тест: удваивает число миньонов заклинаний миньонного типа
 * через модификатор "minion_count" при каст-событии.
 */
public final class MinionCountStat {

    private static final float TEST_MULTIPLIER = 2.0f;

    private MinionCountStat() {}

    /**
     * Reads the current value and writes back its product, so a base of 1.0 becomes 2.0; calling
     * this twice on one event would compound to 4.0.
     */
    public static void applyTestModifier(SpellCastEvent.Pre event) {
        Spell spell = event.getSpell();
        if (spell == null || spell.getType() != SpellType.MINION) return;

        float base = event.getModifiers().get("minion_count");
        event.getModifiers().set("minion_count",
                base * TEST_MULTIPLIER, false);
    }
}

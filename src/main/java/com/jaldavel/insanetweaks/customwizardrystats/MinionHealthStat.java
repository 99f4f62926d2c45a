/*
 * Scales the "minion_health" modifier of a pre-cast event by 1.2 for minion-type spells only;
 * events with no spell or another spell type return without touching the modifiers.
 */
package com.jaldavel.insanetweaks.customwizardrystats;

import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.spell.Spell;

/**
 * Minion Health — x1.2 теста: множитель модификатора "minion_health"
 * для заклинаний миньонного типа при каст-событии.
 */
public final class MinionHealthStat {

    private static final float TEST_MULTIPLIER = 1.2f;

    private MinionHealthStat() {}

    /**
     * Multiplies the value already present, so a base of 10.0 becomes 12.0; earlier changes to
     * this key by other handlers are kept and scaled.
     */
    public static void applyTestModifier(SpellCastEvent.Pre event) {
        Spell spell = event.getSpell();
        if (spell == null || spell.getType() != SpellType.MINION) return;

        float base = event.getModifiers().get("minion_health");
        event.getModifiers().set("minion_health",
                base * TEST_MULTIPLIER, false);
    }
}

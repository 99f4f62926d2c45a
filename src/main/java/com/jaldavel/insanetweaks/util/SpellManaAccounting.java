package com.jaldavel.insanetweaks.util;

import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;

/**
 * Pure policy layer for the mana cost of Electroblob's spell events.
 * <p>
 * The consumed mana is the spell's base cost times the "cost" modifier; for continuous
 * spells that finish, it is scaled by the cast duration in ticks over 20.
 */
public final class SpellManaAccounting {

    private SpellManaAccounting() {}

    /** The "cost" multiplier of the given modifiers, or 1 when there are none. */
    public static float getActualCostMultiplier(SpellModifiers modifiers) {
        // No modifiers means no change to the cost.
        return modifiers == null ? 1.0F : modifiers.get("cost");
    }

    /** The actual mana consumed by a cast, in points. */
    public static double getConsumedMana(SpellCastEvent event) {
        // A null event or spell consumes no mana.
        if (event == null || event.getSpell() == null) {
            return 0.0;
        }

        Spell spell = event.getSpell();
        float actualMultiplier = getActualCostMultiplier(event.getModifiers());
        double totalCost = spell.getCost() * actualMultiplier;

        // Example: cost 10, multiplier 0.5, 40 ticks gives 10 * 0.5 * 40 / 20 = 10. Other events
        // of continuous spells return the unscaled cost.
        if (spell.isContinuous && event instanceof SpellCastEvent.Finish) {
            return totalCost * ((SpellCastEvent.Finish) event).getCount() / 20.0;
        }

        return totalCost;
    }

}

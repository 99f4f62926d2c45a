/*
 * Summon spell "summon_fer_cow" that creates EntityFerCowMinion instances, keeping the inherited
 * summon count.
 */
package com.jaldavel.insanetweaks.spells;

import com.jaldavel.insanetweaks.entities.EntityFerCowMinion;

public class SpellSummonFerCow extends AbstractSrpSummonSpell<EntityFerCowMinion> {

	public SpellSummonFerCow() {
		super("insanetweaks", "summon_fer_cow", EntityFerCowMinion::new);
	}

	/** Fer Cow always applies the attack-damage multiplier. */
	@Override
	protected boolean appliesAttackDamageModifier() {
		return true;
	}
}

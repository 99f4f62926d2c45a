/*
 * Summon spell "call_of_demise" that creates exactly one EntityBeckonSivMinion per cast, whatever
 * the modifiers, and applies the attack-damage modifier.
 */
package com.jaldavel.insanetweaks.spells;

import com.jaldavel.insanetweaks.entities.EntityBeckonSivMinion;

import electroblob.wizardry.util.SpellModifiers;

public class SpellCallOfDemise extends AbstractSrpSummonSpell<EntityBeckonSivMinion> {

	public SpellCallOfDemise() {
		super("insanetweaks", "call_of_demise", EntityBeckonSivMinion::new);
	}

	@Override
	protected int getSummonCount(SpellModifiers modifiers) {
		return 1;
	}

	@Override
	protected boolean appliesAttackDamageModifier() {
		return true;
	}
}

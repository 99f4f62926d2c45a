package com.jaldavel.insanetweaks.spells;

import electroblob.wizardry.spell.Spell;

/**
 * Dispatcher's Grasp: a continuous spell that does nothing of its own while it is cast; the
 * client's DispatcherGraspInputHandler holds the caster still for as long as the cast lasts.
 */
public class SpellDispatcherGrasp extends Spell {

	public SpellDispatcherGrasp() {
		super("insanetweaks", "dispatcher_grasp", true);
	}
}

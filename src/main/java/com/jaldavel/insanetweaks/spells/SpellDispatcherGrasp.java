package com.jaldavel.insanetweaks.spells;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Dispatcher's Grasp: a continuous spell that does nothing of its own while it is cast; the
 * client's DispatcherGraspInputHandler holds the caster still for as long as the cast lasts.
 */
public class SpellDispatcherGrasp extends Spell {

	public SpellDispatcherGrasp() {
		super("insanetweaks", "dispatcher_grasp", EnumAction.NONE, true);
	}

	/** The cast goes on, and mana is spent, for as long as it is held. */
	@Override
	public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		return true;
	}
}

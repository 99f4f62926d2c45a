package com.jaldavel.insanetweaks.spells;

import electroblob.wizardry.entity.living.ISummonedCreature;
import electroblob.wizardry.spell.SpellMinion;
import electroblob.wizardry.util.SpellModifiers;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A Wizardry minion spell that summons the mod's SRP minions. The count comes from Wizardry's
 * minion spell unless a subclass overrides getSummonCount; a subclass that opts in with
 * appliesAttackDamageModifier has its minions' attack damage multiplied by the cast's potency.
 */
public abstract class AbstractSrpSummonSpell<T extends EntityLiving & ISummonedCreature> extends SpellMinion<T> {

	/** The name of the attack-damage modifier a summon gets. */
	public static final String POTENCY_ATTACK_MODIFIER = "potency";

	protected AbstractSrpSummonSpell(String modId, String name, Function<World, T> minionFactory) {
		super(modId, name, minionFactory);
	}

	/** Whether the minions' attack damage is multiplied by the potency modifier; off by default. */
	protected boolean appliesAttackDamageModifier() {
		return false;
	}

	@Override
	protected void addMinionExtras(T minion, BlockPos pos, @Nullable EntityLivingBase caster, SpellModifiers modifiers,
			int alreadySpawned) {
		if (!appliesAttackDamageModifier()) {
			return;
		}
		IAttributeInstance attack = minion.func_110148_a(SharedMonsterAttributes.field_111264_e);
		if (attack != null) {
			// Operation 2 multiplies the total: potency 1.5 gives half as much damage again.
			attack.func_111121_a(new AttributeModifier(POTENCY_ATTACK_MODIFIER,
					modifiers.get(SpellModifiers.POTENCY) - 1, 2));
		}
	}
}

package com.jaldavel.insanetweaks.spells;

import electroblob.wizardry.entity.living.ISummonedCreature;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.SpellMinion;
import electroblob.wizardry.util.BlockUtils;
import electroblob.wizardry.util.SpellModifiers;

import java.util.function.Function;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A Wizardry minion spell that summons the mod's SRP minions. The count is the spell's minion_count
 * unless a subclass overrides getSummonCount; a subclass that opts in with
 * appliesAttackDamageModifier has its minions' attack damage multiplied by the cast's potency, once.
 */
public abstract class AbstractSrpSummonSpell<T extends EntityLiving & ISummonedCreature> extends SpellMinion<T> {

	protected AbstractSrpSummonSpell(String modId, String name, Function<World, T> minionFactory) {
		super(modId, name, minionFactory);
	}

	/** How many minions one cast summons; by default the spell's minion_count property. */
	protected int getSummonCount(SpellModifiers modifiers) {
		return getProperty(MINION_COUNT).intValue();
	}

	/** Whether the minions' attack damage is multiplied by the potency modifier; off by default. */
	protected boolean appliesAttackDamageModifier() {
		return false;
	}

	/** Wizardry's summoning, with getSummonCount minions and the potency only where it is applied. */
	@Override
	protected boolean spawnMinions(World world, EntityLivingBase caster, SpellModifiers modifiers) {
		if (world.field_72995_K) {
			return true;
		}
		int range = getProperty(SUMMON_RADIUS).intValue();
		for (int i = 0; i < getSummonCount(modifiers); i++) {
			BlockPos pos = BlockUtils.findNearbyFloorSpace(caster, range, range * 2);
			if (pos == null) {
				return false;
			}
			T minion = createMinion(world, caster, modifiers);
			minion.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
			minion.setCaster(caster);
			minion.setLifetime((int) (getProperty(MINION_LIFETIME).floatValue() * modifiers.get(WizardryItems.duration_upgrade)));
			IAttributeInstance attack = minion.func_110148_a(SharedMonsterAttributes.field_111264_e);
			if (attack != null && appliesAttackDamageModifier()) {
				// Operation 2 multiplies the total: potency 1.5 gives half as much damage again.
				attack.func_111121_a(new AttributeModifier(POTENCY_ATTRIBUTE_MODIFIER,
						modifiers.get(SpellModifiers.POTENCY) - 1, 2));
			}
			minion.func_110148_a(SharedMonsterAttributes.field_111267_a)
					.func_111121_a(new AttributeModifier(HEALTH_MODIFIER, modifiers.get(HEALTH_MODIFIER) - 1, 2));
			minion.func_70606_j(minion.func_110138_aP());
			addMinionExtras(minion, pos, caster, modifiers, i);
			world.func_72838_d(minion);
		}
		return true;
	}
}

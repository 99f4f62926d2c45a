// Stand-in for Electroblob's Wizardry's SpellMinion, written from this mod's calls: a spell that summons
// minion_count minions of one kind on free floor within summon_radius of the caster, each owned by the
// caster, living minion_lifetime ticks (times the duration upgrade), with its attack damage multiplied by
// the potency and its maximum health by the "minion_health" modifier. Subclasses add extras per minion in
// addMinionExtras.
package electroblob.wizardry.spell;

import java.util.function.Function;

import javax.annotation.Nullable;

import electroblob.wizardry.entity.living.ISummonedCreature;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.util.BlockUtils;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellMinion<T extends EntityLiving & ISummonedCreature> extends Spell {
    public static final String MINION_LIFETIME = "minion_lifetime";
    public static final String MINION_COUNT = "minion_count";
    public static final String SUMMON_RADIUS = "summon_radius";
    /** The modifier that multiplies the minions' attack damage by the potency. */
    public static final String POTENCY_ATTRIBUTE_MODIFIER = "potency";
    /** The modifier that multiplies the minions' maximum health. */
    public static final String HEALTH_MODIFIER = "minion_health";

    protected final Function<World, T> minionFactory;

    public SpellMinion(String modID, String name, Function<World, T> minionFactory) {
        super(modID, name, EnumAction.NONE, false);
        this.minionFactory = minionFactory;
        addProperties(MINION_LIFETIME, MINION_COUNT, SUMMON_RADIUS);
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return true;
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        return spawnMinions(world, caster, modifiers);
    }

    @Override
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        return spawnMinions(world, caster, modifiers);
    }

    /**
     * Summons minion_count minions (on the server) within summon_radius of the caster, each with its caster,
     * lifetime, attack damage times the potency and health times the "minion_health" modifier; false when
     * there was no floor space for one.
     */
    protected boolean spawnMinions(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        if (world.field_72995_K) {
            return true;
        }
        int range = getProperty(SUMMON_RADIUS).intValue();
        for (int i = 0; i < getProperty(MINION_COUNT).intValue(); i++) {
            BlockPos pos = BlockUtils.findNearbyFloorSpace(caster, range, range * 2);
            if (pos == null) {
                return false;
            }
            T minion = createMinion(world, caster, modifiers);
            minion.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
            minion.setCaster(caster);
            minion.setLifetime((int) (getProperty(MINION_LIFETIME).floatValue() * modifiers.get(WizardryItems.duration_upgrade)));
            IAttributeInstance attack = minion.func_110148_a(SharedMonsterAttributes.field_111264_e);
            if (attack != null) {
                // Operation 2 multiplies the total.
                attack.func_111121_a(new AttributeModifier(POTENCY_ATTRIBUTE_MODIFIER, modifiers.get(SpellModifiers.POTENCY) - 1, 2));
            }
            minion.func_110148_a(SharedMonsterAttributes.field_111267_a)
                    .func_111121_a(new AttributeModifier(HEALTH_MODIFIER, modifiers.get(HEALTH_MODIFIER) - 1, 2));
            minion.func_70606_j(minion.func_110138_aP());
            addMinionExtras(minion, pos, caster, modifiers, i);
            world.func_72838_d(minion);
        }
        return true;
    }

    /** A new minion, not yet placed; by default from the factory given to the constructor. */
    protected T createMinion(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        return minionFactory.apply(world);
    }

    /** Called for each minion before it is spawned; does nothing unless overridden. */
    protected void addMinionExtras(T minion, BlockPos pos, @Nullable EntityLivingBase caster, SpellModifiers modifiers,
            int alreadySpawned) {
    }
}

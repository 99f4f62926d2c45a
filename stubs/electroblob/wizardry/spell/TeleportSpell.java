// Shared part of the stand-ins for Electroblob's Wizardry's Blink and PhaseStep: a spell that moves its
// caster to a spot it picks, and fails when it finds none.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

abstract class TeleportSpell extends Spell {
    public static final String RANGE = "range";

    TeleportSpell(String name) {
        super("ebwizardry", name, EnumAction.NONE, false);
        addProperties(RANGE);
    }

    /** Where the caster lands, or null when there is nowhere to go. */
    abstract BlockPos destination(World world, EntityLivingBase caster, SpellModifiers modifiers);

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return true;
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        return teleport(world, caster, modifiers);
    }

    @Override
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        return teleport(world, caster, modifiers);
    }

    private boolean teleport(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        BlockPos pos = destination(world, caster, modifiers);
        if (pos == null) {
            return false;
        }
        if (!world.field_72995_K) {
            caster.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        }
        return true;
    }
}

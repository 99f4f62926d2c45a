// Stand-in for Electroblob's Wizardry's Blink, written from this mod's calls: the caster jumps up to
// "range" blocks the way it looks, stopping in front of the first solid block in the way.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Blink extends Spell {
    public static final String RANGE = "range";

    public Blink() {
        super("ebwizardry", "blink", false);
        addProperties(RANGE);
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return true;
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        return blink(world, caster, modifiers);
    }

    @Override
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        return blink(world, caster, modifiers);
    }

    private boolean blink(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        double[] d = look(caster);
        double range = getProperty(RANGE).doubleValue() * modifiers.get(SpellModifiers.POTENCY);
        BlockPos landing = null;
        for (double t = 1; t <= range; t += 0.5) {
            BlockPos pos = new BlockPos(caster.field_70165_t + d[0] * t, caster.field_70163_u + d[1] * t,
                    caster.field_70161_v + d[2] * t);
            if (!isFree(world, pos)) {
                break;
            }
            landing = pos;
        }
        if (landing == null) {
            return false;
        }
        if (!world.field_72995_K) {
            caster.func_70634_a(landing.func_177958_n() + 0.5, landing.func_177956_o(), landing.func_177952_p() + 0.5);
        }
        return true;
    }
}

// Stand-in for Electroblob's Wizardry's PhaseStep, written from this mod's calls: the caster steps up to
// "range" blocks the way it faces, through walls, to the farthest spot with room to stand.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PhaseStep extends Spell {
    public static final String RANGE = "range";

    public PhaseStep() {
        super("ebwizardry", "phase_step", false);
        addProperties(RANGE);
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return true;
    }

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        return step(world, caster, modifiers);
    }

    @Override
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        return step(world, caster, modifiers);
    }

    private boolean step(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        double[] d = look(caster);
        // Level: only the horizontal part of the look counts.
        double h = Math.sqrt(d[0] * d[0] + d[2] * d[2]);
        if (h == 0) {
            return false;
        }
        int range = (int) (getProperty(RANGE).doubleValue() * modifiers.get(SpellModifiers.POTENCY));
        for (int t = range; t >= 1; t--) {
            BlockPos pos = new BlockPos(caster.field_70165_t + d[0] / h * t, caster.field_70163_u, caster.field_70161_v + d[2] / h * t);
            if (isFree(world, pos)) {
                if (!world.field_72995_K) {
                    caster.func_70634_a(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
                }
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Electroblob's Wizardry's PhaseStep, written from this mod's calls: the caster steps up to
// "range" blocks the way it faces, through walls, to the farthest spot with room to stand.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PhaseStep extends TeleportSpell {
    public static final String RANGE = TeleportSpell.RANGE;

    public PhaseStep() {
        super("phase_step");
    }

    @Override
    BlockPos destination(World world, EntityLivingBase caster, SpellModifiers modifiers) {
        double[] d = look(caster);
        // Level: only the horizontal part of the look counts.
        double h = Math.sqrt(d[0] * d[0] + d[2] * d[2]);
        if (h == 0) {
            return null;
        }
        int range = (int) (getProperty(RANGE).doubleValue() * modifiers.get(SpellModifiers.POTENCY));
        for (int t = range; t >= 1; t--) {
            BlockPos pos = new BlockPos(caster.field_70165_t + d[0] / h * t, caster.field_70163_u, caster.field_70161_v + d[2] / h * t);
            if (isFree(world, pos)) {
                return pos;
            }
        }
        return null;
    }
}

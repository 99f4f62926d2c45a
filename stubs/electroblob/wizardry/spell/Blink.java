// Stand-in for Electroblob's Wizardry's Blink, written from this mod's calls: the caster jumps up to
// "range" blocks the way it looks, stopping in front of the first solid block in the way.
package electroblob.wizardry.spell;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Blink extends TeleportSpell {
    public static final String RANGE = TeleportSpell.RANGE;

    public Blink() {
        super("blink");
    }

    @Override
    BlockPos destination(World world, EntityLivingBase caster, SpellModifiers modifiers) {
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
        return landing;
    }
}

// Stand-in for Electroblob's Wizardry's SpellRay, written from this mod's calls: a spell that acts on the
// first living entity along a line of "range" blocks (stopped by solid blocks): from a player's eyes where
// it looks, from an NPC's eyes to its target, from a dispenser's front the way it faces.
package electroblob.wizardry.spell;

import javax.annotation.Nullable;

import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class SpellRay extends Spell {
    public static final String RANGE = "range";
    private static final double STEP = 0.25;

    public SpellRay(String modID, String name, EnumAction action, boolean isContinuous) {
        super(modID, name, action, isContinuous);
        addProperties(RANGE);
    }

    @Override
    public boolean canBeCastBy(EntityLiving npc, boolean override) {
        return true;
    }

    @Override
    public boolean canBeCastBy(TileEntityDispenser dispenser) {
        return true;
    }

    /** What the ray does to the entity it hit; true when that counts as a cast. */
    protected abstract boolean onEntityHit(World world, EntityLivingBase target, @Nullable EntityLivingBase caster,
            SpellModifiers modifiers);

    @Override
    public boolean cast(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
        double[] d = look(caster);
        return shoot(world, caster, caster.field_70165_t, caster.field_70163_u + caster.func_70047_e(), caster.field_70161_v, d,
                modifiers);
    }

    @Override
    public boolean cast(World world, EntityLiving caster, EnumHand hand, int ticksInUse, EntityLivingBase target,
            SpellModifiers modifiers) {
        if (target == null) {
            return false;
        }
        double x = caster.field_70165_t;
        double y = caster.field_70163_u + caster.func_70047_e();
        double z = caster.field_70161_v;
        double dx = target.field_70165_t - x;
        double dy = target.field_70163_u + target.field_70131_O / 2 - y;
        double dz = target.field_70161_v - z;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len == 0) {
            return onEntityHit(world, target, caster, modifiers);
        }
        return shoot(world, caster, x, y, z, new double[] {dx / len, dy / len, dz / len}, modifiers);
    }

    @Override
    public boolean cast(World world, double x, double y, double z, EnumFacing direction, int ticksInUse, int duration,
            SpellModifiers modifiers) {
        double[] d = {direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e()};
        return shoot(world, null, x, y, z, d, modifiers);
    }

    private boolean shoot(World world, @Nullable Entity caster, double x, double y, double z, double[] d,
            SpellModifiers modifiers) {
        if (world.field_72995_K) {
            return true;
        }
        // The ray's length here is the bare "range" value from the spell file, and no modifier
        // changes it; in Wizardry a ray spell's range is multiplied by the range upgrade modifier,
        // so range upgrades do not lengthen the ray in this stub.
        double range = getProperty(RANGE).doubleValue();
        for (double t = STEP; t <= range; t += STEP) {
            double px = x + d[0] * t;
            double py = y + d[1] * t;
            double pz = z + d[2] * t;
            BlockPos at = new BlockPos(px, py, pz);
            if (world.func_180495_p(at).func_185904_a().func_76230_c()) {
                return false;
            }
            AxisAlignedBB probe = new AxisAlignedBB(px - STEP, py - STEP, pz - STEP, px + STEP, py + STEP, pz + STEP);
            for (EntityLivingBase e : world.func_72872_a(EntityLivingBase.class, probe)) {
                if (e != caster && e.func_70089_S()) {
                    return onEntityHit(world, e, caster instanceof EntityLivingBase ? (EntityLivingBase) caster : null,
                            modifiers);
                }
            }
        }
        return false;
    }
}

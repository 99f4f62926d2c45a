// Stand-in for Electroblob's Wizardry's BlockStatue, written from this mod's calls: petrified stone (or
// ice) holding a creature. convertToStatue turns a mob into a column of 1 to 3 statue blocks by its
// height, taking it out of the world; breaking a part breaks the whole column and lets the creature
// back into the world, unless its tile entity's creature was cleared first. Statues drop nothing.
package electroblob.wizardry.block;

import java.util.Random;

import javax.annotation.Nullable;

import electroblob.wizardry.tileentity.TileEntityStatue;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockStatue extends Block implements ITileEntityProvider {
    private final boolean isIce;

    public BlockStatue(Material material) {
        super(material);
        this.isIce = material != Material.field_151576_e;
    }

    /**
     * Turns the creature into a statue where it stands, for duration ticks (0 or less: for ever). False
     * when it is dying or there is no room for its column.
     */
    public boolean convertToStatue(EntityLiving target, @Nullable EntityLivingBase caster, int duration) {
        if (target.field_70725_aQ > 0) {
            return false;
        }
        World world = target.field_70170_p;
        BlockPos pos = new BlockPos(target);
        int parts = target.field_70131_O < 1.2F ? 1 : target.field_70131_O < 2.5F ? 2 : 3;
        for (int i = 0; i < parts; i++) {
            BlockPos part = pos.func_177981_b(i);
            if (!world.func_175623_d(part) && !world.func_180495_p(part).func_185904_a().func_76222_j()) {
                return false;
            }
        }
        target.field_70737_aN = 0;
        target.func_70066_B();
        for (int i = 0; i < parts; i++) {
            BlockPos part = pos.func_177981_b(i);
            world.func_175656_a(part, func_176223_P());
            TileEntity te = world.func_175625_s(part);
            if (te instanceof TileEntityStatue) {
                ((TileEntityStatue) te).setCreatureAndPart(i == 0 ? target : null, i + 1, parts);
                ((TileEntityStatue) te).setLifetime(duration);
            }
        }
        world.func_72973_f(target);
        return true;
    }

    /** breakBlock: frees the creature of the bottom part and breaks the column's other parts. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityStatue) {
            TileEntityStatue statue = (TileEntityStatue) te;
            if (statue.position == 1 && statue.creature != null && !world.field_72995_K) {
                EntityLiving creature = statue.creature;
                statue.creature = null;
                creature.field_70128_L = false;
                world.func_72838_d(creature);
            }
            for (int i = 1; i <= statue.parts; i++) {
                BlockPos part = pos.func_177981_b(i - statue.position);
                if (i != statue.position && world.func_180495_p(part).func_177230_c() == this) {
                    world.func_175655_b(part, false);
                }
            }
        }
        super.func_180663_b(world, pos, state);
    }

    /** quantityDropped: nothing */
    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityStatue(isIce);
    }
}

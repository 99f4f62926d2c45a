// Stand-in for Electroblob's Wizardry's BlockMagicLight, written from this mod's calls: a light one walks
// through, which goes out when its timer ends; it drops nothing.
package electroblob.wizardry.block;

import java.util.Random;

import electroblob.wizardry.tileentity.TileEntityMagicLight;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockMagicLight extends Block implements ITileEntityProvider {
    public BlockMagicLight(Material material) {
        super(material);
        func_149715_a(1.0F);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityMagicLight();
    }
}

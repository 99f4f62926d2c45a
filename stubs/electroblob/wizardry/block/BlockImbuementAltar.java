// Stand-in for Electroblob's Wizardry's BlockImbuementAltar, written from this mod's calls: the altar and
// its tile entity, which holds the item on it.
package electroblob.wizardry.block;

import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockImbuementAltar extends Block implements ITileEntityProvider {
    public BlockImbuementAltar() {
        super(Material.field_151576_e);
    }

    /** breakBlock: the item on the altar drops. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        TileEntity te = world.func_175625_s(pos);
        if (te instanceof TileEntityImbuementAltar) {
            func_180635_a(world, pos, ((TileEntityImbuementAltar) te).getStack());
        }
        super.func_180663_b(world, pos, state);
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityImbuementAltar();
    }
}

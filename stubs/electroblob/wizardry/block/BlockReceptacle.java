// Stand-in for Electroblob's Wizardry's BlockReceptacle, written from this mod's calls: a torch-like
// holder on a side (the torch's FACING), with a tile entity keeping the element put in it.
package electroblob.wizardry.block;

import electroblob.wizardry.tileentity.TileEntityReceptacle;
import net.minecraft.block.BlockTorch;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockReceptacle extends BlockTorch implements ITileEntityProvider {
    public BlockReceptacle() {
        super();
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityReceptacle();
    }
}

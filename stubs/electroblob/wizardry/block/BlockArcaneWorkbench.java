// Stand-in for Electroblob's Wizardry's BlockArcaneWorkbench, written from this mod's calls: the
// workbench and its tile entity.
package electroblob.wizardry.block;

import electroblob.wizardry.tileentity.TileEntityArcaneWorkbench;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockArcaneWorkbench extends Block implements ITileEntityProvider {
    public BlockArcaneWorkbench() {
        super(Material.field_151573_f);
    }

    /** isOpaqueCube: a table, not a full cube */
    @Override
    public boolean func_149662_c(net.minecraft.block.state.IBlockState state) {
        return false;
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityArcaneWorkbench();
    }
}

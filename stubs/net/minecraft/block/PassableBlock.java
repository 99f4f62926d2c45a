// Shared base of the stand-ins (not a Minecraft class) for non-solid blocks one walks through, with no
// collision box: BlockAir, BlockBush, BlockFire, BlockLiquid, BlockTorch, BlockTripWire, BlockTripWireHook, BlockVine.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

abstract class PassableBlock extends NonSolidBlock {
    PassableBlock(Material material) {
        super(material);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }
}

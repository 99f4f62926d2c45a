// Stand-in for Minecraft 1.12.2's BlockStairs, written from this mod's calls: stairs of another block's
// material, facing one of the four horizontal sides (the sanctum palette places them by facing).
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockStairs extends Block {
    /** FACING */
    public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;

    protected BlockStairs(IBlockState modelState) {
        super(modelState.func_185904_a());
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176309_a, EnumFacing.EAST));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176309_a);
    }
}

// Stand-in for Minecraft 1.12.2's BlockTorch: a torch standing up or fixed to a side; no collision.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * Minecraft's torch also has a small box for each facing, drops off when its support is gone and
 * gives off flame particles. This stub has none of these.
 */
public class BlockTorch extends PassableBlock {
    /** FACING: any side but down */
    public static final PropertyDirection field_176596_a = PropertyDirection.func_177712_a("facing", facing -> facing != EnumFacing.DOWN);

    protected BlockTorch() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176596_a, EnumFacing.UP));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176596_a);
    }

    /** 1 east, 2 west, 3 south, 4 north, anything else up. */
    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing;
        switch (meta) {
            case 1: facing = EnumFacing.EAST; break;
            case 2: facing = EnumFacing.WEST; break;
            case 3: facing = EnumFacing.SOUTH; break;
            case 4: facing = EnumFacing.NORTH; break;
            default: facing = EnumFacing.UP;
        }
        return func_176223_P().func_177226_a(field_176596_a, facing);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        switch (state.func_177229_b(field_176596_a)) {
            case EAST: return 1;
            case WEST: return 2;
            case SOUTH: return 3;
            case NORTH: return 4;
            default: return 5;
        }
    }
}

// Stand-in for Minecraft 1.12.2's BlockFurnace: a furnace facing a horizontal side (the stand-in keeps no smelting tile entity).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockFurnace extends Block {
    /** FACING */
    public static final PropertyDirection field_176447_a = BlockHorizontal.field_185512_D;

    /**
     * There is no lit flag here; Minecraft 1.12.2 makes lit and unlit furnaces two blocks through
     * a constructor argument.
     */
    protected BlockFurnace() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176447_a, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176447_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return BlockHorizontal.withFacingIndex(func_176223_P(), meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return BlockHorizontal.facingIndex(state);
    }
}

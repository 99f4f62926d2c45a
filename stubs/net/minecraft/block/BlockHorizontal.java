// Stand-in for Minecraft 1.12.2's BlockHorizontal: a block facing one of the four horizontal sides.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {
    /** FACING */
    public static final PropertyDirection field_185512_D = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);

    protected BlockHorizontal(Material material) {
        super(material);
    }

    /** For the stand-ins storing FACING as the facing's index (chest, ender chest, furnace, ladder): up and down read back as north. */
    static IBlockState withFacingIndex(IBlockState state, int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta);
        return state.func_177226_a(field_185512_D, facing.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : facing);
    }

    /** The metadata withFacingIndex reads back. */
    static int facingIndex(IBlockState state) {
        return state.func_177229_b(field_185512_D).func_176745_a();
    }
}

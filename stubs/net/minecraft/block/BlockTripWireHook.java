// Stand-in for Minecraft 1.12.2's BlockTripWireHook: a hook on a wall, facing away from it; no collision.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * Minecraft's hook also checks the wire to a matching hook, gives redstone power when the wire is
 * tripped and has a box for each facing. This stub has only the state and its metadata.
 */
public class BlockTripWireHook extends PassableBlock {
    /** FACING */
    public static final PropertyDirection field_176264_a = BlockHorizontal.field_185512_D;
    /** POWERED */
    public static final PropertyBool field_176263_b = PropertyBool.func_177716_a("powered");
    /** ATTACHED */
    public static final PropertyBool field_176265_M = PropertyBool.func_177716_a("attached");

    public BlockTripWireHook() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176264_a, EnumFacing.NORTH)
                .func_177226_a(field_176263_b, Boolean.FALSE).func_177226_a(field_176265_M, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176264_a, field_176263_b, field_176265_M);
    }

    /** Bits 0-1 the horizontal facing, bit 2 attached, bit 3 powered. */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176264_a, EnumFacing.func_176731_b(meta & 3))
                .func_177226_a(field_176263_b, (meta & 8) > 0).func_177226_a(field_176265_M, (meta & 4) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176264_a).func_176736_b() | (state.func_177229_b(field_176265_M) ? 4 : 0)
                | (state.func_177229_b(field_176263_b) ? 8 : 0);
    }
}

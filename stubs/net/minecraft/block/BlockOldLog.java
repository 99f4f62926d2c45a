// Stand-in for Minecraft 1.12.2's BlockOldLog: oak, spruce, birch and jungle logs.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockOldLog extends BlockLog {
    /** VARIANT */
    public static final PropertyEnum<BlockPlanks.EnumType> field_176301_b = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class,
            type -> type.ordinal() < 4);

    public BlockOldLog() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176301_b, BlockPlanks.EnumType.OAK)
                .func_177226_a(field_176299_a, EnumAxis.Y));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176301_b, field_176299_a);
    }

    /** Bits 0-1 the wood type, bits 2-3 the axis (y, x, z, none). */
    @Override
    public IBlockState func_176203_a(int meta) {
        EnumAxis[] axes = {EnumAxis.Y, EnumAxis.X, EnumAxis.Z, EnumAxis.NONE};
        return func_176223_P().func_177226_a(field_176301_b, BlockPlanks.EnumType.func_176837_a(meta & 3))
                .func_177226_a(field_176299_a, axes[(meta >> 2) & 3]);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int axis;
        switch (state.func_177229_b(field_176299_a)) {
            case X: axis = 4; break;
            case Z: axis = 8; break;
            case NONE: axis = 12; break;
            default: axis = 0;
        }
        return state.func_177229_b(field_176301_b).ordinal() | axis;
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(field_176301_b).ordinal();
    }
}

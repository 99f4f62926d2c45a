// Stand-in for Minecraft 1.12.2's BlockOldLeaf: oak, spruce, birch and jungle leaves.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * This stub does not override damageDropped, which Minecraft 1.12.2 does to give the wood type's
 * number.
 */
public class BlockOldLeaf extends BlockLeaves {
    /** VARIANT */
    public static final PropertyEnum<BlockPlanks.EnumType> field_176239_P = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class,
            type -> type.ordinal() < 4);

    public BlockOldLeaf() {
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176239_P, BlockPlanks.EnumType.OAK)
                .func_177226_a(field_176236_b, Boolean.TRUE).func_177226_a(field_176237_a, Boolean.TRUE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176239_P, field_176236_b, field_176237_a);
    }

    /** Bits 0-1 the wood type; bit 2 set when not decayable, bit 3 when a decay check is due. */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176239_P, BlockPlanks.EnumType.func_176837_a(meta & 3))
                .func_177226_a(field_176237_a, (meta & 4) == 0).func_177226_a(field_176236_b, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176239_P).ordinal() | (state.func_177229_b(field_176237_a) ? 0 : 4)
                | (state.func_177229_b(field_176236_b) ? 8 : 0);
    }
}

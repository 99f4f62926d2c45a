// Stand-in for Minecraft 1.12.2's BlockTripWire: a string between two hooks; no collision.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockTripWire extends PassableBlock {
    /** POWERED */
    public static final PropertyBool field_176293_a = PropertyBool.func_177716_a("powered");
    /** ATTACHED */
    public static final PropertyBool field_176294_M = PropertyBool.func_177716_a("attached");
    /** DISARMED */
    public static final PropertyBool field_176295_N = PropertyBool.func_177716_a("disarmed");

    public BlockTripWire() {
        super(Material.field_151594_q);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176293_a, Boolean.FALSE)
                .func_177226_a(field_176294_M, Boolean.FALSE).func_177226_a(field_176295_N, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Minecraft's wire state also has north, east, south and west connection properties,
        // filled in from neighbouring wire and hooks. This stub's state has only the three stored
        // flags.
        return new BlockStateContainer(this, field_176293_a, field_176294_M, field_176295_N);
    }

    /** Bit 0 powered, bit 2 attached, bit 3 disarmed. */
    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176293_a, (meta & 1) > 0).func_177226_a(field_176294_M, (meta & 4) > 0)
                .func_177226_a(field_176295_N, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return (state.func_177229_b(field_176293_a) ? 1 : 0) | (state.func_177229_b(field_176294_M) ? 4 : 0)
                | (state.func_177229_b(field_176295_N) ? 8 : 0);
    }
}

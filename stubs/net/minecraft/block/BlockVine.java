// Stand-in for Minecraft 1.12.2's BlockVine: vines on any of the four sides (and under a ceiling); no collision.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

/**
 * Minecraft's vine also spreads on random ticks and falls away from sides that no longer hold it.
 * This stub does neither.
 */
public class BlockVine extends PassableBlock {
    /** UP */
    public static final PropertyBool field_176277_a = PropertyBool.func_177716_a("up");
    /** NORTH */
    public static final PropertyBool field_176273_b = PropertyBool.func_177716_a("north");
    /** EAST */
    public static final PropertyBool field_176278_M = PropertyBool.func_177716_a("east");
    /** SOUTH */
    public static final PropertyBool field_176279_N = PropertyBool.func_177716_a("south");
    /** WEST */
    public static final PropertyBool field_176280_O = PropertyBool.func_177716_a("west");

    public BlockVine() {
        super(Material.field_151582_l);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176277_a, Boolean.FALSE).func_177226_a(field_176273_b, Boolean.FALSE)
                .func_177226_a(field_176278_M, Boolean.FALSE).func_177226_a(field_176279_N, Boolean.FALSE).func_177226_a(field_176280_O, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176277_a, field_176273_b, field_176278_M, field_176279_N, field_176280_O);
    }

    /** getPropertyFor: the property of the side the vine hangs on */
    public static PropertyBool func_176267_a(EnumFacing side) {
        switch (side) {
            case UP: return field_176277_a;
            case NORTH: return field_176273_b;
            case SOUTH: return field_176279_N;
            case WEST: return field_176280_O;
            case EAST: return field_176278_M;
            default: throw new IllegalArgumentException(side + " is an invalid choice");
        }
    }

    /** Bit 0 south, bit 1 west, bit 2 north, bit 3 east; "up" is not stored. */
    @Override
    public IBlockState func_176203_a(int meta) {
        // Minecraft works out up in getActualState from a solid face on the block above. This stub
        // has no such override, so up stays false after reading metadata.
        return func_176223_P().func_177226_a(field_176279_N, (meta & 1) > 0).func_177226_a(field_176280_O, (meta & 2) > 0)
                .func_177226_a(field_176273_b, (meta & 4) > 0).func_177226_a(field_176278_M, (meta & 8) > 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return (state.func_177229_b(field_176279_N) ? 1 : 0) | (state.func_177229_b(field_176280_O) ? 2 : 0)
                | (state.func_177229_b(field_176273_b) ? 4 : 0) | (state.func_177229_b(field_176278_M) ? 8 : 0);
    }

    /** Vines drop nothing unless sheared. */
    @Override
    public int func_149745_a(Random random) {
        return 0;
    }
}

// Stand-in for Minecraft 1.12.2's BlockFire: fire with its age (the stand-in world does not spread it).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * Holds only the age; the state of fire in Minecraft 1.12.2 also has north, east, south, west and
 * upper flags.
 */
public class BlockFire extends PassableBlock {
    /** AGE */
    public static final PropertyInteger field_176543_a = PropertyInteger.func_177719_a("age", 0, 15);

    protected BlockFire() {
        super(Material.field_151581_o);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176543_a, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176543_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176543_a, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176543_a);
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }
}

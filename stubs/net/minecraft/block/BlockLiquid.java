// Stand-in for Minecraft 1.12.2's BlockLiquid: water or lava with its level; no collision, no drops.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

public abstract class BlockLiquid extends PassableBlock {
    /** LEVEL */
    public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

    protected BlockLiquid(Material material) {
        super(material);
        // Minecraft 1.12.2 also turns on random ticks in this constructor; this stub does not.
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176367_b, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176367_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176367_b, meta & 15);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176367_b);
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }
}

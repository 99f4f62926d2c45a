// Stand-in for Minecraft 1.12.2's BlockTallGrass: tall grass, fern or (as metadata 0) a dead bush.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;

public class BlockTallGrass extends BlockBush {
    /** TYPE */
    public static final PropertyEnum<EnumType> field_176497_a = PropertyEnum.func_177709_a("type", EnumType.class);

    protected BlockTallGrass() {
        super(Material.field_151582_l);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176497_a, EnumType.DEAD_BUSH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176497_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176497_a, VariantMeta.byMeta(EnumType.values(), meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176497_a).ordinal();
    }

    /** Grass gives no block item when broken by hand. */
    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        // Minecraft's grass can yield wheat seeds by chance when it breaks. This stub ignores rand
        // and always returns air, so it never gives seeds.
        return Items.field_190931_a;
    }

    public enum EnumType implements IStringSerializable {
        DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

        private final String name;

        EnumType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}

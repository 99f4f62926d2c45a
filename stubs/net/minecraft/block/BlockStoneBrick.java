// Stand-in for Minecraft 1.12.2's BlockStoneBrick: stone bricks, plain, mossy, cracked or chiselled.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockStoneBrick extends Block {
    /** VARIANT */
    public static final PropertyEnum<EnumType> field_176249_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockStoneBrick() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176249_a, EnumType.DEFAULT));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176249_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176249_a, VariantMeta.byMeta(EnumType.values(), meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176249_a).ordinal();
    }

    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }

    /**
     * Minecraft's enum also keeps a short translation key, such as mossy, apart from the state
     * name. This stub keeps only the name.
     */
    public enum EnumType implements IStringSerializable {
        DEFAULT("stonebrick"), MOSSY("mossy_stonebrick"), CRACKED("cracked_stonebrick"), CHISELED("chiseled_stonebrick");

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

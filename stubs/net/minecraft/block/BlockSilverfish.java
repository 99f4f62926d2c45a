// Stand-in for Minecraft 1.12.2's BlockSilverfish: infested stone, cobblestone or stone bricks.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/**
 * Only the states and the zero drop count are imitated here. Minecraft's infested block spawns a
 * silverfish when it is broken, but nothing in this stub spawns one.
 */
public class BlockSilverfish extends Block {
    /** VARIANT */
    public static final PropertyEnum<EnumType> field_176378_a = PropertyEnum.func_177709_a("variant", EnumType.class);

    public BlockSilverfish() {
        super(Material.field_151571_B);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176378_a, EnumType.STONE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176378_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176378_a, VariantMeta.byMeta(EnumType.values(), meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176378_a).ordinal();
    }

    /** Breaking it frees a silverfish rather than dropping an item. */
    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    public enum EnumType implements IStringSerializable {
        STONE("stone"), COBBLESTONE("cobblestone"), STONEBRICK("stone_brick"), MOSSY_STONEBRICK("mossy_brick"),
        CRACKED_STONEBRICK("cracked_brick"), CHISELED_STONEBRICK("chiseled_brick");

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

// Stand-in for Electroblob's Wizardry's BlockRunestone, written from this mod's calls: a stone block of
// one element (any but magic); its metadata is the element's ordinal.
package electroblob.wizardry.block;

import electroblob.wizardry.constants.Element;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockRunestone extends Block {
    public static final PropertyEnum<Element> ELEMENT = PropertyEnum.func_177708_a("element", Element.class,
            e -> e != Element.MAGIC);

    public BlockRunestone(Material material) {
        super(material);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, ELEMENT);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return BlockPedestal.withElement(func_176223_P(), ELEMENT, meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(ELEMENT).ordinal();
    }

    /** damageDropped: the runestone item of the same element */
    @Override
    public int func_180651_a(IBlockState state) {
        return func_176201_c(state);
    }
}

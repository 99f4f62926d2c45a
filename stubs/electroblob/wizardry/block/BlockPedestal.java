// Stand-in for Electroblob's Wizardry's BlockPedestal, written from this mod's calls: a runestone
// pedestal of one element (any but magic), NATURAL when it was generated with a shrine. Metadata: the
// element's ordinal, plus 8 when natural.
package electroblob.wizardry.block;

import electroblob.wizardry.constants.Element;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockPedestal extends Block {
    public static final PropertyEnum<Element> ELEMENT = PropertyEnum.func_177708_a("element", Element.class,
            e -> e != Element.MAGIC);
    public static final PropertyBool NATURAL = PropertyBool.func_177716_a("natural");

    public BlockPedestal(Material material) {
        super(material);
        func_180632_j(func_176223_P().func_177226_a(NATURAL, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, ELEMENT, NATURAL);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return withElement(func_176223_P(), ELEMENT, meta & 7).func_177226_a(NATURAL, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(ELEMENT).ordinal() | (state.func_177229_b(NATURAL) ? 8 : 0);
    }

    /** damageDropped: the element, never the natural flag */
    @Override
    public int func_180651_a(IBlockState state) {
        return state.func_177229_b(ELEMENT).ordinal();
    }

    /** The state with the element of that ordinal, or the state unchanged when the property lacks it. */
    static IBlockState withElement(IBlockState state, PropertyEnum<Element> property, int ordinal) {
        Element[] all = Element.values();
        if (ordinal >= 0 && ordinal < all.length && property.func_177700_c().contains(all[ordinal])) {
            return state.func_177226_a(property, all[ordinal]);
        }
        return state;
    }
}

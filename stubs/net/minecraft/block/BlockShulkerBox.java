// Stand-in for Minecraft 1.12.2's BlockShulkerBox: a coloured box facing any side, whose tile entity holds 27 slots.
package net.minecraft.block;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityShulkerBox;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/**
 * This stub does not override breakBlock, which Minecraft 1.12.2 does so that the dropped box
 * keeps its contents.
 */
public class BlockShulkerBox extends BlockContainer {
    /** FACING */
    public static final PropertyDirection field_190957_a = PropertyDirection.func_177714_a("facing");
    private final EnumDyeColor color;

    public BlockShulkerBox(EnumDyeColor color) {
        super(Material.field_151576_e);
        this.color = color;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_190957_a, EnumFacing.UP));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_190957_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_190957_a, EnumFacing.func_82600_a(meta));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_190957_a).func_176745_a();
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.DESTROY;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityShulkerBox(color);
    }
}

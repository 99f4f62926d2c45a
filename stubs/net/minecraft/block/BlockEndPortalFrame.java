// Stand-in for Minecraft 1.12.2's BlockEndPortalFrame: an unbreakable frame facing a horizontal side, with or without an eye.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * This class adds no eye collision box and no comparator output; Minecraft 1.12.2 adds the eye's
 * box to the frame's collision and gives comparators 15 with an eye, 0 without.
 */
public class BlockEndPortalFrame extends Block {
    /** FACING */
    public static final PropertyDirection field_176508_a = BlockHorizontal.field_185512_D;
    /** EYE */
    public static final PropertyBool field_176507_b = PropertyBool.func_177716_a("eye");
    private static final AxisAlignedBB FRAME_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.8125D, 1.0D);

    public BlockEndPortalFrame() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176508_a, EnumFacing.NORTH).func_177226_a(field_176507_b, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176508_a, field_176507_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176507_b, (meta & 4) != 0).func_177226_a(field_176508_a, EnumFacing.func_176731_b(meta & 3));
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176508_a).func_176736_b() | (state.func_177229_b(field_176507_b) ? 4 : 0);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return FRAME_AABB;
    }

    @Override
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Items.field_190931_a;
    }
}

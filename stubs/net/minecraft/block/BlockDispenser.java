// Stand-in for Minecraft 1.12.2's BlockDispenser: a dispenser facing any side, with 9 slots.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * This class has no code to dispense an item when powered, which the Minecraft 1.12.2 class does
 * from a scheduled tick.
 */
public class BlockDispenser extends BlockContainer {
    /** FACING */
    public static final PropertyDirection field_176441_a = PropertyDirection.func_177714_a("facing");
    /** TRIGGERED */
    public static final PropertyBool field_176440_b = PropertyBool.func_177716_a("triggered");

    protected BlockDispenser() {
        super(Material.field_151576_e);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176441_a, EnumFacing.NORTH).func_177226_a(field_176440_b, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176441_a, field_176440_b);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(field_176441_a, EnumFacing.func_82600_a(meta & 7)).func_177226_a(field_176440_b, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(field_176441_a).func_176745_a() | (state.func_177229_b(field_176440_b) ? 8 : 0);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityDispenser();
    }

    /** The dispenser's contents spill out when it is broken. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        spillInventory(world, pos);
        super.func_180663_b(world, pos, state);
    }
}

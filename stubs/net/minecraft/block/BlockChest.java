// Stand-in for Minecraft 1.12.2's BlockChest: a facing chest whose tile entity holds 27 slots.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * This class has no code to join neighbouring chests into a double chest, and the trapped type
 * gives no redstone power; the Minecraft 1.12.2 class does both.
 */
public class BlockChest extends BlockContainer {
    /** FACING */
    public static final PropertyDirection field_176459_a = BlockHorizontal.field_185512_D;
    /** chestType */
    public final Type field_149956_a;

    public BlockChest(Type type) {
        super(Material.field_151575_d);
        this.field_149956_a = type;
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176459_a, EnumFacing.NORTH));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_176459_a);
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return BlockHorizontal.withFacingIndex(func_176223_P(), meta);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return BlockHorizontal.facingIndex(state);
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityChest();
    }

    /** The chest's contents spill out when it is broken. */
    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        spillInventory(world, pos);
        super.func_180663_b(world, pos, state);
    }

    public enum Type {
        BASIC,
        TRAP
    }
}

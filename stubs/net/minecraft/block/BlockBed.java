// Stand-in for Minecraft 1.12.2's BlockBed: one half (head or foot) of a bed, whose tile entity keeps its colour.
package net.minecraft.block;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityBed;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * This class has no neighbour-change code; in Minecraft 1.12.2 a bed half whose other half is gone
 * removes itself.
 */
public class BlockBed extends BlockHorizontal implements ITileEntityProvider {
    /** PART */
    public static final PropertyEnum<EnumPartType> field_176472_a = PropertyEnum.func_177709_a("part", EnumPartType.class);
    /** OCCUPIED */
    public static final PropertyBool field_176471_b = PropertyBool.func_177716_a("occupied");
    private static final AxisAlignedBB BED_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5625D, 1.0D);

    public BlockBed() {
        super(Material.field_151580_n);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH)
                .func_177226_a(field_176472_a, EnumPartType.FOOT).func_177226_a(field_176471_b, Boolean.FALSE));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, field_185512_D, field_176472_a, field_176471_b);
    }

    /** Bits 0-1 the horizontal facing; a head half sets bit 3, and bit 2 when occupied. */
    @Override
    public IBlockState func_176203_a(int meta) {
        IBlockState state = func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta));
        return (meta & 8) > 0
                ? state.func_177226_a(field_176472_a, EnumPartType.HEAD).func_177226_a(field_176471_b, (meta & 4) > 0)
                : state.func_177226_a(field_176472_a, EnumPartType.FOOT);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        int meta = state.func_177229_b(field_185512_D).func_176736_b();
        if (state.func_177229_b(field_176472_a) == EnumPartType.HEAD) {
            meta |= 8;
            if (state.func_177229_b(field_176471_b)) {
                meta |= 4;
            }
        }
        return meta;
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
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return BED_AABB;
    }

    @Override
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.DESTROY;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileEntityBed();
    }

    /**
     * This enum does not override toString, so it gives HEAD or FOOT; Minecraft 1.12.2 overrides
     * it to give the lowercase name.
     */
    public enum EnumPartType implements IStringSerializable {
        HEAD("head"),
        FOOT("foot");

        private final String name;

        EnumPartType(String name) {
            this.name = name;
        }

        @Override
        public String func_176610_l() {
            return name;
        }
    }
}

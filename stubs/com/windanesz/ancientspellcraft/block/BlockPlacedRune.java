// Stand-in for Ancient Spellcraft's BlockPlacedRune, written from this mod's calls: a rune laid on the
// ground, which one walks through; its tile entity keeps the rune and its direction.
package com.windanesz.ancientspellcraft.block;

import java.util.Random;

import com.windanesz.ancientspellcraft.tileentity.TileRune;
import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPlacedRune extends Block implements ITileEntityProvider {
    public BlockPlacedRune() {
        super(Material.field_151594_q);
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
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
    public int func_149745_a(Random random) {
        return 0;
    }

    /** createNewTileEntity */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new TileRune();
    }
}

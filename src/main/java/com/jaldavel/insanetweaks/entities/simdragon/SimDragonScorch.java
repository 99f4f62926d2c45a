package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.block.IStagedBlock;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonScorchRule;
import com.jaldavel.insanetweaks.sanctuary.SanctuaryRegionHelper;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Turns blocks hit by the dragon's breath into Ice and Fire's charred blocks or, where
 * infestation is allowed, into Scape and Run: Parasites' infested blocks.
 *
 * The target blocks are looked up by registry name, so a missing block leaves the original alone.
 */
final class SimDragonScorch
{
	/** The stage given to infested blocks. */
	private static final int STAGE = 1;

	/** Blocks this hard or harder are left alone. */
	private static final float MAX_HARDNESS = 5.0F;

	private SimDragonScorch() {}

	/**
	 * Converts one block, if scorching is allowed there.
	 */
	static void block(final World world, final BlockPos pos, final Random rand)
	{
		if (!allowed(world, pos)) return;

		convert(world, pos, rand);
	}

	/** Converts the blocks within {@code radius} of {@code centre}, each with the given chance. */
	static void area(final World world, final BlockPos centre, final int radius, final float chance, final Random rand)
	{
		// Griefing and sanctum distance are checked at the centre only. The blocks around it are
		// not checked again.
		if (!allowed(world, centre)) return;

		// Comparing squared distances avoids a square root. With radius 2 the limit is 4, so
		// offset (1,1,1) at 3 is inside and (2,1,0) at 5 is outside.
		final int r2 = radius * radius;

		for (final BlockPos pos : BlockPos.func_177975_b(
				centre.func_177982_a(-radius, -radius, -radius),
				centre.func_177982_a(radius, radius, radius)))
		{
			if (pos.func_177951_i(centre) <= r2 && rand.nextFloat() < chance)
			{
				// The loop reuses one mutable position, so it is copied before being passed on.
				convert(world, pos.func_185334_h(), rand);
			}
		}
	}

	/** Server side only, with scorching and griefing configured on and griefing allowed at the
	 *  position. */
	private static boolean allowed(final World world, final BlockPos pos)
	{
		return !world.field_72995_K
				&& EntitySimDragon.cfg().scorchBlocks
				&& EntitySimDragon.cfg().griefing
				&& SimDragonGriefing.mayGriefAt(world, pos.func_177958_n(), pos.func_177952_p());
	}

	private static void convert(final World world, final BlockPos pos, final Random rand)
	{
		final IBlockState state = world.func_180495_p(pos);
		final Block block = state.func_177230_c();

		// air and blocks with a tile entity are left alone
		if (state.func_185904_a() == Material.field_151579_a || world.func_175625_s(pos) != null) return;

		// infestation needs a dimension that is not blacklisted and a position that is not protected
		final boolean mayInfest = SimDragonScorchRule.infestAllowed(
				world.field_73011_w.getDimension(), EntitySimDragon.cfg().infestDimensionBlacklist)
				&& !SanctuaryRegionHelper.isProtected(world, pos);

		// Water is handled before the hardness test, which it would fail. Water is never charred.
		if (state.func_185904_a() == Material.field_151586_h)
		{
			// water becomes dead blood, or is left alone
			final IBlockState blood = byName("srparasites", "deadblood");

			if (mayInfest && blood != null)
			{
				// Flag 3 notifies neighbours and sends the change to clients.
				world.func_180501_a(pos, blood, 3);
			}

			return;
		}

		final float hardness = state.func_185887_b(world, pos);
		if (hardness < 0.0F || hardness >= MAX_HARDNESS) return;

		// 1 means infest; charring is the fallback
		IBlockState next = null;

		// choose receives the roll and the configured chance; only a result of 1 means infest. If
		// infestation finds no target, charring is tried instead.
		if (SimDragonScorchRule.choose(mayInfest, rand.nextFloat(), EntitySimDragon.cfg().infestChance)
				== SimDragonScorchRule.INFEST) next = infested(state, block);
		if (next == null) next = charred(state, block);

		// No write happens when there is no target or the state would not change.
		if (next != null && next != state)
		{
			world.func_180501_a(pos, next, 3);
		}
	}

	/**
	 * The charred Ice and Fire state, if there is one. Plants and leaves burn away to air.
	 */
	private static IBlockState charred(final IBlockState state, final Block block)
	{
		if (block == Blocks.field_150349_c) return iaf("chared_grass");
		if (block == Blocks.field_150346_d || block == Blocks.field_150458_ak) return iaf("chared_dirt");
		if (block == Blocks.field_185774_da) return iaf("chared_grass_path");
		// Metadata 0 is plain stone; the other stone variants are not charred.
		if (block == Blocks.field_150348_b && block.func_176201_c(state) == 0) return iaf("chared_stone");
		if (block == Blocks.field_150347_e) return iaf("chared_cobblestone");
		if (block == Blocks.field_150351_n) return iaf("chared_gravel");

		if (block instanceof BlockBush || block instanceof BlockLeaves)
		{
			return Blocks.field_150350_a.func_176223_P();
		}

		return null;
	}

	/**
	 * The infested Scape and Run: Parasites state for the block, if there is one.
	 */
	private static IBlockState infested(final IBlockState state, final Block block)
	{
		if (block == Blocks.field_150347_e) return staged(SRPBlocks.InfestedCobblestone);
		if (block instanceof BlockLeaves) return staged(SRPBlocks.InfestedLeaves);
		if (block instanceof BlockLog) return staged(SRPBlocks.InfestedTrunk);

		final Material material = state.func_185904_a();
		// Grass and ground materials both become stain.
		if (material == Material.field_151577_b || material == Material.field_151578_c) return staged(SRPBlocks.InfestedStain);
		if (material == Material.field_151595_p) return staged(SRPBlocks.InfestedSand);

		if (material == Material.field_151576_e && block == Blocks.field_150348_b) return staged(SRPBlocks.InfestedRubble);

		return null;
	}

	private static IBlockState staged(final Block block)
	{
		// A null block makes infested() return null, and the caller then falls back to charring.
		if (block == null) return null;

		final IBlockState state = block.func_176223_P();
		return block instanceof IStagedBlock ? ((IStagedBlock) block).withStage(state, STAGE) : state;
	}

	private static IBlockState iaf(final String name)
	{
		return byName("iceandfire", name);
	}

	/** Null when no such block is registered. */
	private static IBlockState byName(final String domain, final String name)
	{
		final Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(domain, name));
		// The block registry answers an unknown name with air rather than null, so air is the
		// not-found signal. As a result, air itself can never be a target.
		return block == Blocks.field_150350_a ? null : block.func_176223_P();
	}
}

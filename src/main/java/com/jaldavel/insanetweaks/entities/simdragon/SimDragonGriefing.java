package com.jaldavel.insanetweaks.entities.simdragon;

import com.jaldavel.insanetweaks.init.ModBlocks;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumWorldData;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

/**
 * Decides, in one place, whether the dragon may break blocks.
 *
 * Griefing at all needs the world's {@code mobGriefing} gamerule and a position away from any
 * sanctum. Each block is then asked about separately, ending with Forge's
 * {@code onEntityDestroyBlock}, so that a protection mod's denial is honoured.
 */
public final class SimDragonGriefing
{
	/** Distance around a sanctum inside which the dragon breaks nothing. */
	private static final int SANCTUM_MARGIN = 16;

	/** Only blocks softer than this are broken. */
	private static final float MAX_HARDNESS = 5.0F;

	/** Never broken, even though soft enough; kept alongside the arcane blocks below. */
	private static final String SEALED_STONE = "ancientspellcraft:sealed_stone";

	private SimDragonGriefing() {}

	static boolean mayGrief(final World world, final EntityLivingBase dragon)
	{
		return mayGriefAt(world, dragon.field_70165_t, dragon.field_70161_v);
	}

	/**
	 * Only x and z are checked, each truncated toward zero, so height never matters. The scorch
	 * code calls this with no entity at all.
	 */
	static boolean mayGriefAt(final World world, final double x, final double z)
	{
		return world.func_82736_K().func_82766_b("mobGriefing")
				&& !SanctumWorldData.get(world).nearSanctum((int) x, (int) z, SANCTUM_MARGIN);
	}

	/**
	 * Checks run cheapest first, with the Forge event last so its listeners only see blocks that
	 * every other check allows. Unbreakable blocks report negative hardness and are refused.
	 */
	static boolean mayBreak(final World world, final BlockPos pos, final IBlockState state, final EntityLivingBase dragon)
	{
		final Block block = state.func_177230_c();

		if (state.func_185904_a() == Material.field_151579_a) return false;

		// plants and liquids are left alone
		if (block instanceof BlockBush || block instanceof BlockLiquid) return false;

		// Sealed stone is matched by registry name string, so this works whether or not its mod is
		// loaded; an absent block simply never matches.
		if (block == ModBlocks.ARCANE_WALL || block == ModBlocks.ARCANE_WARD || block == ModBlocks.ARCANE_LADDER
				|| SEALED_STONE.equals(String.valueOf(block.getRegistryName())))
		{
			return false;
		}

		final float hardness = state.func_185887_b(world, pos);
		if (hardness < 0.0F || hardness >= MAX_HARDNESS) return false;

		return block.canEntityDestroy(state, world, pos, dragon)
				&& ForgeEventFactory.onEntityDestroyBlock(dragon, pos, state);
	}

	/**
	 * Breaks the blocks in front of the dragon, from its nose to three blocks ahead and across its
	 * width plus two blocks to either side.
	 */
	public static void clearAhead(final World world, final EntityLivingBase dragon)
	{
		if (!mayGrief(world, dragon)) return;

		// At yaw 0 the dragon faces +z: fx = 0 and fz = 1, so "ahead" steps along +z and "across"
		// steps along -x.
		final double yaw = Math.toRadians(dragon.field_70177_z);
		final double fx = -Math.sin(yaw);
		final double fz = Math.cos(yaw);
		// For a width of 4, half is 4 and across runs -4..4 (nine columns), while ahead runs 2..5
		// (four rows).
		final double half = dragon.field_70130_N / 2.0 + 2.0;
		final AxisAlignedBB box = dragon.func_174813_aQ();

		// from the nose to three in front of it
		for (double ahead = dragon.field_70130_N / 2.0; ahead <= dragon.field_70130_N / 2.0 + 3.0; ahead++)
		{
			for (double across = -half; across <= half; across++)
			{
				final int x = (int) Math.floor(dragon.field_70165_t + fx * ahead - fz * across);
				final int z = (int) Math.floor(dragon.field_70161_v + fz * ahead + fx * across);

				// Covers the hitbox's bottom layer up to one block above its top.
				for (int y = (int) Math.floor(box.field_72338_b); y <= (int) Math.floor(box.field_72337_e) + 1; y++)
				{
					if (y >= world.func_72800_K()) continue;

					final BlockPos pos = new BlockPos(x, y, z);
					final IBlockState state = world.func_180495_p(pos);

					if (mayBreak(world, pos, state, dragon))
					{
						// Passing true drops the block's items.
						world.func_175655_b(pos, true);
					}
				}
			}
		}
	}

	/**
	 * Breaks whatever is inside the dragon's own hitbox and just around it, as it passes.
	 */
	static void breakAround(final World world, final EntityLivingBase dragon)
	{
		final AxisAlignedBB box = dragon.func_174813_aQ();

		// the hitbox grown by one block sideways, and raised by one to two blocks
		final int minX = (int) Math.round(box.field_72340_a) - 1;
		final int maxX = (int) Math.round(box.field_72336_d) + 1;
		// Bounds are rounded, not floored: an edge at 3.4 gives 3, one at 3.6 gives 4. Starting
		// one above the bottom spares the ground and the lowest layer of the box.
		final int minY = (int) Math.round(box.field_72338_b) + 1;
		final int maxY = (int) Math.round(box.field_72337_e) + 2;
		final int minZ = (int) Math.round(box.field_72339_c) - 1;
		final int maxZ = (int) Math.round(box.field_72334_f) + 1;

		for (int x = minX; x <= maxX; x++)
		{
			for (int y = minY; y <= maxY; y++)
			{
				if (y >= world.func_72800_K()) continue;

				for (int z = minZ; z <= maxZ; z++)
				{
					final BlockPos pos = new BlockPos(x, y, z);
					final IBlockState state = world.func_180495_p(pos);

					// The slowdown applies once per broken block, so three blocks leave 0.6^3,
					// about 0.22, of the horizontal speed. Vertical speed is untouched.
					if (mayBreak(world, pos, state, dragon))
					{
						// every broken block slows it down
						dragon.field_70159_w *= 0.6;
						dragon.field_70179_y *= 0.6;

						world.func_175655_b(pos, true);
					}
				}
			}
		}
	}
}

package com.jaldavel.insanetweaks.sanctuary;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.util.SrpNativePurifyHelper;
import com.jaldavel.insanetweaks.util.SrpPurificationHelper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Cleansing primitives for the Sanctum core.
 */
public final class SanctuaryCleanseHelper {

    private SanctuaryCleanseHelper() {
    }

    /**
     * Attempts to cleanse the block at pos.
     * @return true if the block was converted.
     */
    public static boolean tryCleanse(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        IBlockState result = SrpPurificationHelper.isSrpInfested(state)
                ? SrpPurificationHelper.getPurifiedState(state) : null;

        // The native mapping takes priority, unless our own purification turns the block into air.
        boolean resultIsAir = result != null && result.func_177230_c() == Blocks.field_150350_a;
        // Our own air result skips the native mapping entirely. Otherwise a native mapping, when
        // one exists, replaces our result.
        if (!resultIsAir
                && ModConfig.sanctuary.nativeBlockPurify
                && SrpNativePurifyHelper.isAvailable()) {

            SrpNativePurifyHelper.ensureMappingsLoaded(world);
            if (SrpNativePurifyHelper.isSrpPurifiable(state)) {
                IBlockState nativeResult = SrpNativePurifyHelper.mapToVanilla(state);
                // A null native result falls through to our own result, so the block can still be
                // converted.
                if (nativeResult != null) {
                    world.func_180501_a(pos, nativeResult, 3);
                    return true;
                }
            }
        }

        if (result != null) {
            world.func_180501_a(pos, result, 3);
            return true;
        }
        return false;
    }

    /**
     * Removes contiguous Dead Blood starting at {@code origin}, spreading only through loaded,
     * protected positions, up to {@code budget} blocks.
     * @return the number of blocks removed
     */
    public static int drainDeadBlood(World world, BlockPos origin, int budget) {
        if (world == null || origin == null || budget <= 0) return 0;
        // Only the origin's block type is checked. Its protection is not, while every neighbour
        // must be protected.
        if (!SrpPurificationHelper.isDeadBlood(world.func_180495_p(origin))) return 0;

        Deque<BlockPos> queue = new ArrayDeque<BlockPos>();
        Set<BlockPos> seen = new HashSet<BlockPos>();
        queue.add(origin);
        // Positions are marked seen when queued, not when removed, so each position is queued at
        // most once.
        seen.add(origin);
        int drained = 0;
        // Spreads breadth-first across the six faces. When the budget runs out, queued blocks
        // stay: budget 5 on a 12-block pool removes 5 and returns 5.
        while (!queue.isEmpty() && drained < budget) {
            BlockPos pos = queue.poll();
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            drained++;
            for (EnumFacing f : EnumFacing.values()) {
                BlockPos n = pos.func_177972_a(f);
                if (seen.contains(n) || !world.func_175667_e(n)) continue;
                if (!SanctuaryRegionHelper.isProtected(world, n)) continue;
                if (SrpPurificationHelper.isDeadBlood(world.func_180495_p(n))) {
                    seen.add(n);
                    queue.add(n);
                }
            }
        }
        return drained;
    }
}

/*
 * Runs the planting gates in a fixed order and reports the first one that fails, reading its
 * limits from the bauble-fruits config. The order is: dimension blacklist, gating phase of at
 * least 1, parasite blocks nearby, solid ground, an open column above, crowding, and distance from
 * a sanctuary. The block tests share one collision-box check. A separate method scans every loaded
 * server world for a living sapling owned by a given player.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.BaubleFruitsCategory;
import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;
import com.jaldavel.insanetweaks.sanctuary.SanctuaryRegionHelper;
import com.jaldavel.insanetweaks.util.SrpPhaseHelper;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

/**
 * Site validation for planting a Corrupted Sapling.
 *
 * Returns the first failing gate so the player only reads one reason.
 */
public final class SaplingSiteCheck {

    /**
     * Any block whose registry namespace equals this value counts as infestation.
     */
    private static final String SRP_DOMAIN = "srparasites";

    private SaplingSiteCheck() {
    }

    /** @return null when valid, otherwise the first problem found */
    @Nullable
    public static SiteProblem checkSite(World world, BlockPos base) {
        BaubleFruitsCategory cfg = ModConfig.baubleFruits;
        if (isBlacklistedDimension(world, cfg)) {
            return SiteProblem.DIMENSION;
        }
        // The dimension and phase checks run before any of the block scans below.
        if (SrpPhaseHelper.getGatingPhase(world) < 1) {
            return SiteProblem.PHASE_TOO_LOW;
        }
        // The scan box reaches radius blocks horizontally and height blocks vertically on each
        // side of base, inclusive. For example, radius 2 and height 1 cover 5×3×5 = 75 positions.
        if (!hasInfestation(world, base, cfg.saplingInfestationRadius, cfg.saplingInfestationHeight)) {
            return SiteProblem.NO_INFESTATION;
        }
        // The block directly below base must have a solid top face.
        if (!world.func_180495_p(base.func_177977_b()).isSideSolid(world, base.func_177977_b(), EnumFacing.UP)) {
            return SiteProblem.NO_GROUND;
        }
        if (!isColumnClear(world, base, cfg.saplingColumnClearance)) {
            return SiteProblem.ROOFED;
        }
        // Only a count strictly greater than the tolerance fails, so exactly tolerance colliding
        // blocks is still allowed.
        if (crowdCount(world, base, cfg.saplingCrowdRadius, cfg.saplingCrowdHeight)
                > cfg.saplingCrowdTolerance) {
            return SiteProblem.CROWDED;
        }
        if (SanctuaryRegionHelper.isNear(world, base, cfg.saplingSanctuaryMargin)) {
            return SiteProblem.SANCTUARY;
        }
        return null;
    }

    /** Whether the owner has a living sapling loaded in any server dimension. */
    public static boolean hasActiveSapling(UUID owner) {
        // Only entities in each loaded world's entity list are seen. Dead saplings still in the
        // list are skipped, and the first match returns.
        for (WorldServer world : DimensionManager.getWorlds()) {
            for (Entity entity : world.field_72996_f) {
                if (entity instanceof EntityCorruptedSapling
                        && entity.func_70089_S()
                        && owner.equals(((EntityCorruptedSapling) entity)
                                .getOwnerId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Any block with a collision box counts, including partial blocks such as slabs and stairs. */
    public static boolean collides(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // A block with no collision box yields the shared empty-box constant, so air and other
        // pass-through blocks count as free.
        return state.func_185890_d(world, pos) != Block.field_185506_k;
    }

    private static boolean isBlacklistedDimension(World world, BaubleFruitsCategory cfg) {
        int dim = world.field_73011_w.getDimension();
        for (int blocked : cfg.saplingDimensionBlacklist) {
            if (blocked == dim) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasInfestation(World world, BlockPos base, int radius, int height) {
        for (BlockPos pos : BlockPos.func_177975_b(
                base.func_177982_a(-radius, -height, -radius),
                base.func_177982_a(radius, height, radius))) {
            ResourceLocation name = world.func_180495_p(pos).func_177230_c().getRegistryName();
            // Blocks without a registry name are skipped, and the first match ends the scan.
            if (name != null && SRP_DOMAIN.equals(name.func_110624_b())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isColumnClear(World world, BlockPos base, int clearance) {
        // The loop is inclusive and starts at base itself, so clearance 3 tests four blocks: base
        // and the three above it.
        for (int dy = 0; dy <= clearance; dy++) {
            if (collides(world, base.func_177981_b(dy))) {
                return false;
            }
        }
        return true;
    }

    private static int crowdCount(World world, BlockPos base, int radius, int height) {
        int count = 0;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // The sapling's own column is skipped here because isColumnClear already covers
                // it.
                if (dx == 0 && dz == 0) {
                    continue;
                }
                // Each colliding block counts separately from base level upward, so radius 1 and
                // height 2 can count up to 8 columns × 3 = 24.
                for (int dy = 0; dy <= height; dy++) {
                    if (collides(world, base.func_177982_a(dx, dy, dz))) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}

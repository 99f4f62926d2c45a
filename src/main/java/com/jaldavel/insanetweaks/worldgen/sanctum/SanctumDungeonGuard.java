package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/**
 * Tells other dungeon generators whether a chunk lies near a sanctum start
 * that should keep them out.
 */
public final class SanctumDungeonGuard {

    /** Chunk radius searched for a nearby sanctum start. */
    private static final int RADIUS = 8;

    private SanctumDungeonGuard() {
    }

    public static boolean blocks(World world, int chunkX, int chunkZ) {
        // Client worlds, a disabled feature or a dimension where sanctums are not allowed never
        // block other dungeons.
        if (world == null || world.field_72995_K || !ModConfig.arcaneSanctum.enabled
                || !ModConfig.arcaneSanctum.blockForeignDungeons || !SanctumPlacement.dimensionAllowed(world)) {
            return false;
        }
        // The region size and chance come from the same config the placement uses, so guard and
        // generator agree on where starts lie.
        int[] start = SanctumRegions.startNear(SanctumPlacement.seed(world), chunkX, chunkZ,
                RADIUS, ModConfig.arcaneSanctum.regionSize, SanctumPlacement.MARGIN, ModConfig.arcaneSanctum.chance);
        if (start == null) {
            return false;
        }
        // A start that is not decided yet blocks as well as one decided to generate.
        Boolean decided = SanctumWorldData.get(world).decision(
                ChunkPos.func_77272_a(start[0], start[1]));
        // A start already decided against does not block.
        return decided == null || decided;
    }
}

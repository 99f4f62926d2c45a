/*
 * Runs once per generated chunk and writes the part of any nearby Sanctum that falls inside that
 * chunk's writer box. It scans every region that could hold a start chunk within REACH chunks. For
 * each region it asks SanctumPlacement for the candidate, the cached layout and the persisted
 * validity decision, then hands the layout to SanctumBuilder clipped to the writer box. A Sanctum
 * is thus assembled across many independent chunk calls.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.config.ModConfig;

import java.util.Random;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

/**
 * Per-chunk Sanctum caller: each chunk independently checks
 * all overlapping grid regions for candidates (no shared initialization).
 */
public class SanctumGenerator implements IWorldGenerator {

    @Override
    public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator g, IChunkProvider p) {
        if (!(world instanceof WorldServer)) return;
        if (!SanctumPlacement.dimensionAllowed(world)) return;

        int regionSize = ModConfig.arcaneSanctum.regionSize;
        SanctumBox writerBox = SanctumPlacement.writerBox(chunkX, chunkZ);

        // For chunkX 10 and REACH 3, the X range covers regions regionOf(7) through regionOf(13).
        int minRX = SanctumRegions.regionOf(chunkX - SanctumPlacement.REACH, regionSize);
        int maxRX = SanctumRegions.regionOf(chunkX + SanctumPlacement.REACH, regionSize);
        int minRZ = SanctumRegions.regionOf(chunkZ - SanctumPlacement.REACH, regionSize);
        int maxRZ = SanctumRegions.regionOf(chunkZ + SanctumPlacement.REACH, regionSize);

        for (int rx = minRX; rx <= maxRX; rx++) {
            for (int rz = minRZ; rz <= maxRZ; rz++) {
                int[] candidate = SanctumPlacement.candidate(world, rx, rz);
                if (candidate == null) continue;

                // A region in range can still hold a start too far away: a candidate at chunk 14
                // seen from chunk 10 differs by 4 and is skipped.
                if (Math.abs(candidate[0] - chunkX) > SanctumPlacement.REACH
                        || Math.abs(candidate[1] - chunkZ) > SanctumPlacement.REACH) {
                    continue;
                }

                SanctumLayout layout = SanctumPlacement.layout(world, candidate[0], candidate[1]);
                if (!layout.bounds.intersects(writerBox)) continue;

                // biome and neighbour-chunk integrity, decided once per Sanctum
                if (!SanctumPlacement.isValid(world, candidate[0], candidate[1],
                        layout, chunkX, chunkZ)) continue;

                // The packed start chunk serves as the Sanctum id, the same key isValid records
                // its decision under.
                SanctumBuilder.build(world, layout, writerBox,
                        ChunkPos.func_77272_a(candidate[0], candidate[1]));
            }
        }
    }
}

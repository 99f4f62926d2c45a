package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A sanctum start in a stand-in world, generated as the game does: ground laid, then the area populated. */
final class SanctumSite {
    final WorldServer world;
    final int startX, startZ;
    final long id;
    final SanctumLayout layout;

    private SanctumSite(WorldServer world, int[] start) {
        this.world = world;
        this.startX = start[0];
        this.startZ = start[1];
        this.id = ChunkPos.func_77272_a(startX, startZ);
        this.layout = SanctumPlacement.layout(world, startX, startZ);
    }

    /** The first start in the regions (rx, rz), (rx + 1, rz), ... */
    static SanctumSite find(WorldServer world, int rx, int rz) {
        for (int x = rx; ; x++) {
            int[] c = SanctumPlacement.candidate(world, x, rz);
            if (c != null) return new SanctumSite(world, c);
        }
    }

    /** Lays a stone surface at y 63 over the writer chunks, then populates them. */
    SanctumSite generate() {
        int minX = Math.floorDiv(layout.bounds.minX - 8, 16), maxX = Math.floorDiv(layout.bounds.maxX - 8, 16);
        int minZ = Math.floorDiv(layout.bounds.minZ - 8, 16), maxZ = Math.floorDiv(layout.bounds.maxZ - 8, 16);
        for (int x = minX * 16 + 8; x <= maxX * 16 + 23; x++)
            for (int z = minZ * 16 + 8; z <= maxZ * 16 + 23; z++)
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
        GameRegistry.generateArea(world, minX, minZ, maxX, maxZ);
        return this;
    }

    /** Chebyshev chunk distance from (cx, cz) to the nearest start of the regions around it. */
    static int nearestStart(WorldServer world, int cx, int cz) {
        int size = ModConfig.arcaneSanctum.regionSize, best = Integer.MAX_VALUE;
        for (int rx = Math.floorDiv(cx, size) - 1; rx <= Math.floorDiv(cx, size) + 1; rx++)
            for (int rz = Math.floorDiv(cz, size) - 1; rz <= Math.floorDiv(cz, size) + 1; rz++) {
                int[] c = SanctumPlacement.candidate(world, rx, rz);
                if (c != null) best = Math.min(best, Math.max(Math.abs(c[0] - cx), Math.abs(c[1] - cz)));
            }
        return best;
    }
}

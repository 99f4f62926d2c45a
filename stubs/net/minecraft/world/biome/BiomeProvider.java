// Stand-in for Minecraft 1.12.2's BiomeProvider, written from this mod's calls: one biome per column,
// the dimension's default (plains in the overworld) unless a chunk's biome array set another.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;

public class BiomeProvider {
    private final Biome defaultBiome;
    private final Map<Long, Biome> columns = new HashMap<>();

    public BiomeProvider(Biome defaultBiome) {
        this.defaultBiome = defaultBiome;
    }

    private static long key(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }

    /** getBiome */
    public Biome func_180631_a(BlockPos pos) {
        Biome b = columns.get(key(pos.func_177958_n(), pos.func_177952_p()));
        return b != null ? b : defaultBiome;
    }

    /** Sets one column's biome; Chunk's setBiomeArray writes through this. */
    public void setBiome(int x, int z, Biome biome) {
        columns.put(key(x, z), biome);
    }
}

// Stand-in for Forge 1.12.2's GameRegistry, written from this mod's calls: tile entity ids and world
// generators. generateWorld runs the generators over one chunk, lightest weight first, each with a random
// reseeded from the world seed and the chunk's place; generateArea lets the host populate an area.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class GameRegistry {
    private record Weighted(IWorldGenerator generator, int weight) {
    }

    private static final List<Weighted> GENERATORS = new ArrayList<>();

    public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation key) {
        TileEntity.func_190560_a(key.toString(), type);
    }

    public static void registerWorldGenerator(IWorldGenerator generator, int weight) {
        GENERATORS.add(new Weighted(generator, weight));
        GENERATORS.sort(Comparator.comparingInt(Weighted::weight));
    }

    /** The registered generators, in the order they run. */
    public static List<IWorldGenerator> getWorldGenerators() {
        List<IWorldGenerator> list = new ArrayList<>();
        for (Weighted w : GENERATORS) {
            list.add(w.generator());
        }
        return list;
    }

    public static void generateWorld(int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider) {
        long worldSeed = world.func_72905_C();
        Random random = new Random(worldSeed);
        long xSeed = random.nextLong() >> 3;
        long zSeed = random.nextLong() >> 3;
        long chunkSeed = (xSeed * chunkX + zSeed * chunkZ) ^ worldSeed;
        for (Weighted w : new ArrayList<>(GENERATORS)) {
            random.setSeed(chunkSeed);
            w.generator().generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
        }
    }

    /**
     * For the host: makes every chunk of the area (inclusive chunk coordinates), then populates each in
     * turn, x then z, which runs the registered generators on it once.
     */
    public static void generateArea(WorldServer world, int minChunkX, int minChunkZ, int maxChunkX, int maxChunkZ) {
        ChunkProviderServer provider = world.func_72863_F();
        for (int x = minChunkX; x <= maxChunkX; x++) {
            for (int z = minChunkZ; z <= maxChunkZ; z++) {
                provider.func_186025_d(x, z);
            }
        }
        for (int x = minChunkX; x <= maxChunkX; x++) {
            for (int z = minChunkZ; z <= maxChunkZ; z++) {
                provider.func_186025_d(x, z).func_186034_a(provider.field_186029_c);
            }
        }
    }
}

// Stand-in for Minecraft 1.12.2's Biome, written from this mod's calls: a named biome with its numeric
// id; the vanilla biomes the stand-in world can hold are made here.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Map;

public class Biome {
    private static final Map<Integer, Biome> BY_ID = new HashMap<>();

    private final String name;

    protected Biome(BiomeProperties properties) {
        this.name = properties.name;
    }

    public static class BiomeProperties {
        private final String name;

        public BiomeProperties(String name) {
            this.name = name;
        }
    }

    private static void register(int id, String name) {
        BY_ID.put(id, new Biome(new BiomeProperties(name)));
    }

    static {
        register(0, "Ocean");
        register(1, "Plains");
        register(2, "Desert");
        register(3, "Extreme Hills");
        register(4, "Forest");
        register(5, "Taiga");
        register(6, "Swampland");
        register(7, "River");
        register(8, "Hell");
        register(9, "The End");
        register(10, "FrozenOcean");
        register(11, "FrozenRiver");
        register(14, "MushroomIsland");
        register(16, "Beach");
        register(21, "Jungle");
        register(24, "Deep Ocean");
        register(25, "Stone Beach");
        register(35, "Savanna");
        register(37, "Mesa");
    }

    /** getBiome by id, or null. */
    public static Biome func_150568_d(int id) {
        return BY_ID.get(id);
    }

    /** getIdForBiome, -1 for a biome not made here. */
    public static int func_185362_a(Biome biome) {
        for (Map.Entry<Integer, Biome> e : BY_ID.entrySet()) {
            if (e.getValue() == biome) {
                return e.getKey();
            }
        }
        return -1;
    }

    /** getBiomeName */
    public String func_185359_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

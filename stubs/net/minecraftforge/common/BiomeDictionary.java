// Stand-in for Forge 1.12.2's BiomeDictionary, written from this mod's calls: named biome types and
// which types each vanilla biome has.
package net.minecraftforge.common;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

/**
 * Forge gives types to every vanilla biome and lets mods add types to biomes and create new types;
 * this stub can do neither and types only the biome ids listed below.
 */
public class BiomeDictionary {
    private static final Map<Biome, Set<Type>> TYPES = new HashMap<>();

    public static final class Type {
        private static final Map<String, Type> BY_NAME = new LinkedHashMap<>();

        public static final Type HOT = new Type("HOT");
        public static final Type COLD = new Type("COLD");
        public static final Type SPARSE = new Type("SPARSE");
        public static final Type DENSE = new Type("DENSE");
        public static final Type WET = new Type("WET");
        public static final Type DRY = new Type("DRY");
        public static final Type SAVANNA = new Type("SAVANNA");
        public static final Type CONIFEROUS = new Type("CONIFEROUS");
        public static final Type JUNGLE = new Type("JUNGLE");
        public static final Type SPOOKY = new Type("SPOOKY");
        public static final Type DEAD = new Type("DEAD");
        public static final Type LUSH = new Type("LUSH");
        public static final Type NETHER = new Type("NETHER");
        public static final Type END = new Type("END");
        public static final Type MUSHROOM = new Type("MUSHROOM");
        public static final Type MAGICAL = new Type("MAGICAL");
        public static final Type RARE = new Type("RARE");
        public static final Type OCEAN = new Type("OCEAN");
        public static final Type RIVER = new Type("RIVER");
        public static final Type WATER = new Type("WATER");
        public static final Type MESA = new Type("MESA");
        public static final Type FOREST = new Type("FOREST");
        public static final Type PLAINS = new Type("PLAINS");
        public static final Type MOUNTAIN = new Type("MOUNTAIN");
        public static final Type HILLS = new Type("HILLS");
        public static final Type SWAMP = new Type("SWAMP");
        public static final Type SANDY = new Type("SANDY");
        public static final Type SNOWY = new Type("SNOWY");
        public static final Type WASTELAND = new Type("WASTELAND");
        public static final Type BEACH = new Type("BEACH");
        public static final Type VOID = new Type("VOID");

        private final String name;

        private Type(String name) {
            this.name = name;
            BY_NAME.put(name, this);
        }

        public String getName() {
            return name;
        }

        public static Collection<Type> getAll() {
            return Collections.unmodifiableCollection(BY_NAME.values());
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private static void add(int biomeId, Type... types) {
        Biome biome = Biome.func_150568_d(biomeId);
        Collections.addAll(TYPES.computeIfAbsent(biome, b -> new HashSet<>()), types);
    }

    static {
        add(0, Type.OCEAN, Type.WATER);
        add(1, Type.PLAINS);
        add(2, Type.HOT, Type.DRY, Type.SANDY);
        add(3, Type.MOUNTAIN, Type.HILLS);
        add(4, Type.FOREST);
        add(5, Type.COLD, Type.CONIFEROUS, Type.FOREST);
        add(6, Type.WET, Type.SWAMP);
        add(7, Type.RIVER, Type.WATER);
        add(8, Type.HOT, Type.DRY, Type.NETHER);
        add(9, Type.COLD, Type.DRY, Type.END);
        add(10, Type.COLD, Type.OCEAN, Type.SNOWY, Type.WATER);
        add(11, Type.COLD, Type.RIVER, Type.SNOWY, Type.WATER);
        add(14, Type.MUSHROOM, Type.RARE);
        add(16, Type.BEACH);
        add(21, Type.HOT, Type.WET, Type.DENSE, Type.JUNGLE);
        add(24, Type.OCEAN, Type.WATER);
        add(25, Type.BEACH);
        add(35, Type.HOT, Type.SAVANNA, Type.PLAINS, Type.SPARSE);
        add(37, Type.MESA, Type.SANDY, Type.DRY);
    }

    /**
     * A biome missing from the static block gets false for every type here, where Forge would
     * answer from the types it registers for that biome.
     */
    public static boolean hasType(Biome biome, Type type) {
        Set<Type> types = TYPES.get(biome);
        return types != null && types.contains(type);
    }
}

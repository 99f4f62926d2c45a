package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.ArcaneSanctumCategory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.ChunkProviderServer;
import net.minecraftforge.common.BiomeDictionary;

/**
 * The generation contract behind the Sanctum: which dimensions it may enter and which Sanctum a
 * chunk may see.
 */
public final class SanctumPlacement {

    /** writer-chunk reach in every direction */
    public static final int REACH = 3;
    /** margin from the structure edge to the region border, both approaches */
    public static final int MARGIN = 4;

    /** a dimension in which no Sanctum is ever placed */
    private static final int NO_SRP_DIMENSION = 150;

    private SanctumPlacement() {}

    private static ArcaneSanctumCategory cfg() { return ModConfig.arcaneSanctum; }

    /** Refused before the config list is consulted. */
    public static boolean dimensionRefused(World world) {
        int dim = world.field_73011_w.getDimension();
        // Checked before the config list, so listing 1 or 150 in dimensions has no effect.
        return dim == NO_SRP_DIMENSION || dim == 1;
    }

    /** Roofed dimension: the Nether. */
    public static boolean roofedDimension(World world) {
        return world.field_73011_w.getDimension() == -1;
    }

    /** The Sanctum's Y range for a world: the per-dimension profile, else the global floor. */
    public static int[] floorRange(World world) {
        return SanctumRegions.floorRange(cfg().floorYPerDimension,
                world.field_73011_w.getDimension(), cfg().floorYMin, cfg().floorYMax);
    }

    public static boolean dimensionAllowed(World world) {
        int dim = world.field_73011_w.getDimension();
        if (dimensionRefused(world)) return false;
        for (int d : cfg().dimensions) if (d == dim) return true;
        return false;
    }

    /** Per-dimension street level; MIN_VALUE when none is configured. */
    public static int streetLevel(World world) {
        int dim = world.field_73011_w.getDimension();
        for (String entry : cfg().streetLevel) {
            // Entries take the form "dim=level", so "-1=40" gives 40 in dimension -1. The first
            // valid match wins, and a malformed entry is skipped for later ones.
            String[] parts = entry.trim().split("=");
            if (parts.length != 2) continue;
            try {
                if (Integer.parseInt(parts[0].trim()) != dim) continue;
                return Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException ex) {
                // malformed entry: skip it
            }
        }
        // Callers must test for this sentinel before using it as a height.
        return Integer.MIN_VALUE;
    }

    /** @return the start chunk (x at index 0, z at index 1), or null */
    public static int[] candidate(World world, int regionX, int regionZ) {
        return SanctumRegions.candidate(seed(world), regionX, regionZ,
                cfg().regionSize, MARGIN, cfg().chance);
    }

    public static long seed(World world) {
        return SanctumRegions.dimensionSeed(world.func_72905_C(), world.field_73011_w.getDimension());
    }

    // LRU cache for layouts
    private static final int CACHE_SIZE = 32;
    /**
     * The true flag orders entries by access, so removeEldestEntry drops the least recently used
     * once 33 are held.
     */
    private static final Map<String, SanctumLayout> CACHE = new LinkedHashMap<String, SanctumLayout>(16, 0.75f, true) {
        private static final long serialVersionUID = 1L;
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, SanctumLayout> eldest) {
            return size() > CACHE_SIZE;
        }
    };

    /**
     * Synchronized because the cache is static and an access-ordered get also reorders the map.
     */
    synchronized public static SanctumLayout layout(World world, int chunkX, int chunkZ) {
        // The world seed is part of the key, so worlds sharing a dimension number never share
        // layouts.
        String key = world.field_73011_w.getDimension() + ":" + chunkX + ":" + chunkZ + ":" + world.func_72905_C();
        SanctumLayout l = CACHE.get(key);
        if (l == null) {
            int[] floor = floorRange(world);
            l = SanctumLayout.generate(SanctumRegions.layoutSeed(seed(world), chunkX, chunkZ),
                    chunkX * 16 + 8, chunkZ * 16 + 8, floor[0], floor[1]);
            CACHE.put(key, l);
        }
        return l;
    }

    /** A Sanctum lives in no biome of an excluded BiomeDictionary type. */
    public static boolean biomeAllowed(World world, int x, int z) {
        // Only the origin column is sampled, at Y 64; the rest of the footprint may lie in an
        // excluded biome.
        Biome biome = world.func_72959_q().func_180631_a(new BlockPos(x, 64, z));
        for (String type : cfg().excludedBiomeTypes) {
            for (BiomeDictionary.Type known : BiomeDictionary.Type.getAll()) {
                // Names match case-insensitively; an unknown type name matches nothing and
                // excludes nothing.
                if (known.getName().equalsIgnoreCase(type.trim())
                        && BiomeDictionary.hasType(biome, known)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Flatten a candidate into the gate that decides its fate: biome and integrity.
     * The result is recorded in persistent world data.
     */
    public static boolean isValid(
            World world, int startX, int startZ, SanctumLayout l,
            int writerX, int writerZ) {
        SanctumWorldData data = SanctumWorldData.get(world);
        long key = ChunkPos.func_77272_a(startX, startZ);
        Boolean decided = data.decision(key);
        // The first intersecting chunk decides for good, and later chunks reuse the stored answer
        // even if neighbours have changed since.
        if (decided != null) return decided;
        boolean ok = biomeAllowed(world, l.originX, l.originZ)
                && integrityOk(world, l, writerX, writerZ);
        if (ok) register(world, key, l);
        data.decide(key, ok);
        return ok;
    }

    /** Remember a Sanctum's Anchors and containers so a lock knows what it belongs to. */
    public static void register(World world, long sanctumId, SanctumLayout l) {
        List<Long> anchors = new ArrayList<>();
        for (int[] a : l.anchors) anchors.add(new BlockPos(a[0], a[1], a[2]).func_177986_g());
        List<Long> containers = new ArrayList<>();
        for (int[] c : l.chests) containers.add(new BlockPos(c[0], c[1], c[2]).func_177986_g());
        for (int[] p : l.props) {
            // Only prop codes 0, 14 and 2 and decor code 1 are recorded as containers; only
            // recorded ones are opened when the last Anchor is done.
            if (p[3] == SanctumLayout.PROP_EBW_SHELF || p[3] == SanctumLayout.PROP_SHULKER || p[3] == SanctumLayout.PROP_ARCANE_WORKBENCH) {
                containers.add(new BlockPos(p[0], p[1], p[2]).func_177986_g());
            }
        }
        for (int[] d : l.decor) {
            if (d[3] == SanctumLayout.DECOR_SHULKER) containers.add(new BlockPos(d[0], d[1], d[2]).func_177986_g());
        }
        SanctumWorldData.get(world).register(sanctumId, anchors, containers,
                l.bounds.minX, l.bounds.minZ, l.bounds.maxX, l.bounds.maxZ,
                l.hullMinY, l.hullMaxY,
                SanctumVariants.element(world.field_73011_w.getDimension(), l.seed));
    }

    /**
     * A Sanctum needs all its chunks: a hole is parts of a Sanctum, not a Sanctum. The chunk
     * being generated is writable; every other overlapped chunk that already exists must be
     * loaded and not yet populated.
     */
    private static boolean integrityOk(
            World world, SanctumLayout l, int writerX, int writerZ) {
        if (!(world.func_72863_F() instanceof ChunkProviderServer)) return false;
        ChunkProviderServer provider = (ChunkProviderServer) world.func_72863_F();
        // Writer boxes start at chunk*16+8, so block b belongs to writer floorDiv(b-8, 16): block
        // 7 gives -1 and block 8 gives 0.
        int minWX = Math.floorDiv(l.bounds.minX - 8, 16);
        int maxWX = Math.floorDiv(l.bounds.maxX - 8, 16);
        int minWZ = Math.floorDiv(l.bounds.minZ - 8, 16);
        int maxWZ = Math.floorDiv(l.bounds.maxZ - 8, 16);
        for (int wx = minWX; wx <= maxWX; wx++) {
            for (int wz = minWZ; wz <= maxWZ; wz++) {
                if (wx == writerX && wz == writerZ) continue;
                // A chunk not generated yet will write its own share later through its own
                // writerBox.
                if (!provider.func_191062_e(wx, wz)) continue;   // not generated: whatever lands there is intact
                Chunk chunk = provider.func_186026_b(wx, wz);
                // A chunk already populated will never write its share, so the Sanctum would be
                // left with a hole.
                if (chunk == null || chunk.func_177419_t()) return false;
            }
        }
        return true;
    }

    /** block box written while populating the given chunk */
    public static SanctumBox writerBox(int chunkX, int chunkZ) {
        // The box is 16×16 blocks offset by 8 and spans Y 0 to 255; chunk 0 covers x 8 to 23.
        return new SanctumBox(chunkX * 16 + 8, 0, chunkZ * 16 + 8,
                chunkX * 16 + 23, 255, chunkZ * 16 + 23);
    }
}

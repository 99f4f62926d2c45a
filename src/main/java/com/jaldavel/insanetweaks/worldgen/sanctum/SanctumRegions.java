package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.Random;

/**
 * Pure region to sanctum mapping. Each fixed sized region holds at most one
 * sanctum at a seeded, hashed position, so a sanctum near a chunk is found
 * by scanning the handful of nearby regions.
 */
public final class SanctumRegions {

    private static final long SALT = 6515720329493171293L;
    private static final long LAYOUT_SALT = 3141592653589793238L;

    private SanctumRegions() {}

    /**
     * Floors toward negative infinity: with size 32, chunk -1 is in region -1.
     */
    public static int regionOf(int chunk, int size) {
        return Math.floorDiv(chunk, size);
    }

    /**
     * The sanctum hashed into one region, as chunk coordinates, or null
     * when the region holds none. The existence roll is drawn first and
     * the location after it, so both are fixed per region.
     */
    public static int[] candidate(long worldSeed, int regionX, int regionZ, int size, int margin, double chance) {
        // Clamped so a position always remains: size 16 with margin 10 gives m 7 and span 2, so
        // offsets 7 or 8.
        int m = Math.max(0, Math.min(margin, (size - 1) / 2));
        Random r = new Random(mix(worldSeed, regionX, regionZ, SALT));
        // The roll is drawn before the coordinates even when it fails, so changing chance never
        // moves a sanctum.
        double roll = r.nextDouble();
        int span = Math.max(1, size - 2 * m);
        int cx = regionX * size + m + r.nextInt(span);
        int cz = regionZ * size + m + r.nextInt(span);
        return roll < chance ? new int[] { cx, cz } : null;
    }

    /**
     * Resolve the floor count for a dimension from a dim=min-max config
     * list. Returns { min, max }; falls back to defaults when no entry
     * matches.
     */
    public static int[] floorRange(String[] lines, int dimension, int defaultMin, int defaultMax) {
        // The first matching line wins. Malformed or unparsable lines are skipped, so a bound
        // cannot be negative.
        for (String line : lines) {
            String[] parts = line.split("=");
            if (parts.length != 2) continue;
            String[] range = parts[1].split("-");
            try {
                if (range.length != 2 || Integer.parseInt(parts[0].trim()) != dimension) continue;
                return new int[] { Integer.parseInt(range[0].trim()), Integer.parseInt(range[1].trim()) };
            } catch (NumberFormatException ignored) {}
        }
        return new int[] { defaultMin, defaultMax };
    }

    /**
     * Per dimension seed derived from the world seed, so regions in
     * different dimensions hash independently.
     */
    public static long dimensionSeed(long worldSeed, int dimension) {
        // Multiplication binds before XOR, and dimension 0 yields the world seed either way.
        return dimension == 0 ? worldSeed : worldSeed ^ dimension * 0x9E3779B97F4A7C15L;
    }

    public static int[] startNear(long worldSeed, int chunkX, int chunkZ, int radius, int size, int margin, double chance) {
        // Returns the first candidate within radius on both axes, scanning lowest rx, then lowest
        // rz.
        for (int rx = regionOf(chunkX - radius, size); rx <= regionOf(chunkX + radius, size); rx++) {
            for (int rz = regionOf(chunkZ - radius, size); rz <= regionOf(chunkZ + radius, size); rz++) {
                int[] c = candidate(worldSeed, rx, rz, size, margin, chance);
                if (c != null && Math.abs(c[0] - chunkX) <= radius && Math.abs(c[1] - chunkZ) <= radius) return c;
            }
        }
        return null;
    }

    /** One layout seed per sanctum, derived from world seed and chunk. */
    public static long layoutSeed(long worldSeed, int chunkX, int chunkZ) {
        return mix(worldSeed, chunkX, chunkZ, LAYOUT_SALT);
    }

    private static long mix(long seed, int x, int z, long salt) {
        // Coordinates are widened to long before multiplying, so the products do not overflow int.
        return seed ^ (long) x * 341873128712L ^ (long) z * 132897987541L ^ salt;
    }
}

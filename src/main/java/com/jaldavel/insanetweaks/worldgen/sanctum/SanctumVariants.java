package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.Random;

/**
 * Maps a sanctum's dimension to the set of elements it may use, and picks
 * one element deterministically from the layout seed.
 */
public final class SanctumVariants {

    private static final String[] OVERWORLD = { "sorcery", "lightning" };
    private static final String[] LOST_CITIES = { "earth" };
    private static final String[] NETHER = { "fire" };
    private static final String[] END = { "necromancy" };

    private static final long SALT = 1381322309L;

    private SanctumVariants() {}

    /** Element ids this dimension's sanctums may use. */
    public static String[] pool(int dimension) {
        // Any dimension not listed gets the overworld pool. Copies are returned so callers cannot
        // alter the tables.
        switch (dimension) {
            case -1: return NETHER.clone();
            case 1: return END.clone();
            case 111: return LOST_CITIES.clone();
            default: return OVERWORLD.clone();
        }
    }

    /** Deterministic element id for a layout seed within a dimension. */
    public static String element(int dimension, long layoutSeed) {
        String[] pool = pool(dimension);
        long z = layoutSeed + SALT;
        // Mixing spreads the seed's bits before Random sees them, so close layout seeds need not
        // pick alike.
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z ^= z >>> 31;
        // A single-element pool always returns that element.
        return pool[new Random(z).nextInt(pool.length)];
    }
}

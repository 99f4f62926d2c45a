/*
 * Hashes a seed, block position and channel number into a reproducible double, so worldgen choices
 * need no stored random state.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

/** Deterministic per-position hash noise in [0, 1). Same seed, position and channel always reproduce the same value. */
public final class SanctumNoise {

    private SanctumNoise() {}

    public static double at(long seed, int x, int y, int z, int channel) {
        long h = seed;
        h ^= x * -7046029254386353131L; h = Long.rotateLeft(h, 27) * -4658895280553007687L;
        h ^= y * -7723592293110705685L; h = Long.rotateLeft(h, 31) * -2960836687051489901L;
        h ^= z * -4417276706812531889L; h = Long.rotateLeft(h, 29) * 1609587929392839161L;
        h ^= channel * 2870177450012600261L;
        // The final xor-shift and multiply spread every input bit across the word before the top
        // 53 bits are scaled into [0, 1).
        h ^= h >>> 33; h *= -49064778989728563L; h ^= h >>> 33;
        return (h >>> 11) * (1.0 / (1L << 53));
    }

    public static long seedAt(long seed, int x, int y, int z) {
        return Double.doubleToLongBits(at(seed, x, y, z, 99)) ^ seed;
    }
}

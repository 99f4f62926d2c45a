package com.jaldavel.insanetweaks.assimilated.core;

/**
 * Lookup table indexed by piece count. Counts beyond the table length use the
 * last entry.
 */
public final class BurstTable {

    private BurstTable() {}

    /**
     * @param pieces number of pieces
     * @param table  values indexed by (pieces - 1)
     * @return the table value for {@code pieces}, or 0 if {@code pieces} is not
     *         positive or {@code table} is null or empty
     */
    public static int pick(int pieces, int[] table) {
        if (pieces <= 0 || table == null || table.length == 0) {
            return 0;
        }
        // The last entry repeats for larger counts. For {2, 4, 6}, pieces 2 gives 4, and pieces 5
        // gives 6.
        return table[Math.min(pieces, table.length) - 1];
    }

    /**
     * Double-valued twin of the {@code int} overload above, with the same contract.
     */
    public static double pick(int pieces, double[] table) {
        if (pieces <= 0 || table == null || table.length == 0) {
            return 0.0;
        }
        // The same clamp as the int overload. For {0.5, 1.0}, pieces 3 gives 1.0.
        return table[Math.min(pieces, table.length) - 1];
    }
}

package com.jaldavel.insanetweaks.ritual;

/**
 * Checks the four receptacles of the ritual.
 *
 * <ul>
 *   <li>{@link #DARK} marks an empty receptacle.</li>
 *   <li>The ritual is lit only when no receptacle is dark and at least one shows the Abomination value.</li>
 * </ul>
 */
public final class RitualReceptacles {

    /** What an empty receptacle reports. */
    public static final int DARK = -1;

    private static final int COUNT = 4;

    private RitualReceptacles() {
    }

    /**
     * @param ordinals one entry per receptacle; {@link #DARK} = empty
     * @return whether all four receptacles are filled and at least one holds
     *         {@code abominationOrdinal}
     */
    public static boolean lit(int[] ordinals, int abominationOrdinal) {
        // A null array, a length other than four or a negative target never lights, so the target
        // can never match DARK (-1).
        if (ordinals == null || ordinals.length != COUNT || abominationOrdinal < 0) return false;

        boolean abomination = false;
        for (int i = 0; i < COUNT; i++) {
            // Any dark receptacle fails at once, even if another holds the target: {2, 5, DARK, 1}
            // with target 5 is false.
            if (ordinals[i] == DARK) return false;
            if (ordinals[i] == abominationOrdinal) abomination = true;
        }
        if (!abomination) return false;
        return true;
    }

}

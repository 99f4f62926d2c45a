package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * What a scorched block becomes: charred, or infested when allowed.
 */
public final class SimDragonScorchRule {
    /** Char the block. */
    public static final int CHAR = 0;
    /** Infest the block. */
    public static final int INFEST = 1;

    private SimDragonScorchRule() {}

    /** Infest when enabled and the roll falls under the chance, else char. */
    public static int choose(boolean infestEnabled, float roll, double infestChance) {
        // The roll must be strictly below the chance, so a chance of 0 never infests.
        return infestEnabled && roll < infestChance ? INFEST : CHAR;
    }

    /** Whether infestation may happen in this dimension id, given the blacklisted ids. */
    public static boolean infestAllowed(int dimension, int[] disabledDimensions) {
        // An empty list allows every dimension.
        for (int disabled : disabledDimensions) {
            if (disabled == dimension) return false;
        }
        return true;
    }
}

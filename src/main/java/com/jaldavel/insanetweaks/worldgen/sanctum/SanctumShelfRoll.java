package com.jaldavel.insanetweaks.worldgen.sanctum;

/**
 * Classifies a shelf roll as nothing, treasure or insane loot from the
 * two chances, checked in that order.
 */
public final class SanctumShelfRoll {

    public static final int NONE = 0;
    public static final int TREASURE = 1;
    public static final int INSANE = 2;

    private SanctumShelfRoll() {}

    public static int kind(double roll, double treasureChance, double insaneChance) {
        // Bands stack: treasure 0.1 and insane 0.05 make roll 0.12 insane and roll 0.2 nothing.
        if (roll < treasureChance) return TREASURE;
        return roll < treasureChance + insaneChance ? INSANE : NONE;
    }
}

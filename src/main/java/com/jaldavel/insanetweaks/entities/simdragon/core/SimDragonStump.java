package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Mob spawning from a stump during a fight: {@code rupter} in phases up to 2, {@code mangler}
 * from phase 3 on.
 */
public final class SimDragonStump {
    /** Ticks between spawns. */
    public static final int INTERVAL = 800;
    /** Don't stack more than this many alive. */
    public static final int MAX_ALIVE = 3;

    private SimDragonStump() {}

    /** The mob the stump calls up for the current phase. */
    public static String mobFor(int phase) {
        // Any phase up to 2, including zero and negatives, gets rupter.
        return phase <= 2 ? "rupter" : "mangler";
    }

    public static boolean spawnDue(int ticksSinceLastSpawn, int aliveNear) {
        // Both conditions are needed, so with 3 alive nearby there is no spawn however long it has
        // waited.
        return ticksSinceLastSpawn >= INTERVAL && aliveNear < MAX_ALIVE;
    }
}

// Stand-in for Scape and Run Parasites' ParticleSpawner, written from this mod's calls. Particles
// only show, so a spawn is counted by kind for a test to read.
package com.dhanantry.scapeandrunparasites.client.particle;

import java.util.EnumMap;
import java.util.Map;

public class ParticleSpawner {
    /** How many particles of each kind were spawned. */
    public static final Map<SRPEnumParticle, Integer> SPAWNED = new EnumMap<>(SRPEnumParticle.class);

    /** Spawns one particle at x, y, z moving by vx, vy, vz, tinted r, g, b (0-255). */
    public static void spawnParticle(SRPEnumParticle type, double x, double y, double z,
            double vx, double vy, double vz, int r, int g, int b) {
        SPAWNED.merge(type, 1, Integer::sum);
    }
}

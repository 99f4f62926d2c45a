// Stand-in for Ice and Fire's CommonProxy, written from this mod's calls. Particles only show, so a
// spawn is counted by kind for a test to read.
package com.github.alexthe666.iceandfire;

import java.util.EnumMap;
import java.util.Map;

import com.github.alexthe666.iceandfire.enums.EnumParticle;

import net.minecraft.world.World;

public class CommonProxy {
    /** How many particles of each kind were spawned. */
    public final Map<EnumParticle, Integer> spawned = new EnumMap<>(EnumParticle.class);

    public void spawnParticle(EnumParticle particle, World world, double x, double y, double z,
            double motionX, double motionY, double motionZ) {
        spawned.merge(particle, 1, Integer::sum);
    }
}

// Stand-in for Minecraft 1.12.2's World, written from this mod's calls: one dimension's state,
// which the host example ticks.
package net.minecraft.world;

import java.util.Random;

public class World {
    /** True on the client's copy of a world. */
    public final boolean field_72995_K;
    public final Random field_73012_v;
    public final WorldProvider field_73011_w;
    private long totalTime;

    public World(int dimension, boolean isRemote, long seed) {
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = isRemote;
        this.field_73012_v = new Random(seed);
    }

    /** Total ticks this world has run. */
    public long func_82737_E() {
        return totalTime;
    }

    /** Runs one tick. */
    public void func_72835_b() {
        totalTime++;
    }
}

// Stand-in for Minecraft 1.12.2's ChunkPos, written from this mod's calls: only the packing of a
// chunk's x (low 32 bits) and z (high 32 bits) into one long.
package net.minecraft.util.math;

public class ChunkPos {
    /** asLong */
    public static long func_77272_a(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}

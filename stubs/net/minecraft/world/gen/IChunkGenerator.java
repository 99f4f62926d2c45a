// Stand-in for Minecraft 1.12.2's IChunkGenerator, written from this mod's calls.
package net.minecraft.world.gen;

public interface IChunkGenerator {
    /** populate: the generator's own decoration of a chunk. */
    void func_185931_b(int x, int z);
}

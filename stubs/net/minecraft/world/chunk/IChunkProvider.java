// Stand-in for Minecraft 1.12.2's IChunkProvider, written from this mod's calls.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    /** getLoadedChunk: null when the chunk is not loaded. */
    Chunk func_186026_b(int x, int z);

    /** provideChunk: the chunk, loaded if it was not. */
    Chunk func_186025_d(int x, int z);

    /** isChunkGeneratedAt */
    boolean func_191062_e(int x, int z);
}

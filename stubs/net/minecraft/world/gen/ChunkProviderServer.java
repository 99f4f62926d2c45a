// Stand-in for Minecraft 1.12.2's ChunkProviderServer, written from this mod's calls: the server's
// chunks. Every chunk is loaded unless queued for unload; a chunk exists ("generated") once provided.
package net.minecraft.world.gen;

import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderServer implements IChunkProvider {
    /** chunkGenerator */
    public final IChunkGenerator field_186029_c;
    /** world */
    public final WorldServer field_73251_h;

    public ChunkProviderServer(WorldServer world, IChunkGenerator generator) {
        this.field_73251_h = world;
        this.field_186029_c = generator;
    }

    @Override
    public Chunk func_186026_b(int x, int z) {
        return field_73251_h.loadedChunk(x, z);
    }

    @Override
    public Chunk func_186025_d(int x, int z) {
        return field_73251_h.provideChunk(x, z);
    }

    /** loadChunk */
    public Chunk func_186028_c(int x, int z) {
        return field_73251_h.provideChunk(x, z);
    }

    @Override
    public boolean func_191062_e(int x, int z) {
        return field_73251_h.chunkGenerated(x, z);
    }

    /** queueUnload: the chunk counts as unloaded at once. */
    public void func_189549_a(Chunk chunk) {
        field_73251_h.unloadChunk(chunk);
    }
}

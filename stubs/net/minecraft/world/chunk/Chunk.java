// Stand-in for Minecraft 1.12.2's Chunk, written from this mod's calls: a 16x16 column of its world; the
// blocks are kept by the world, the chunk knows its place, whether it was populated, and its biomes.
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Chunk {
    private final World world;
    /** x */
    public final int field_76635_g;
    /** z */
    public final int field_76647_h;
    private boolean populated;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    /** getWorld */
    public World func_177412_p() {
        return world;
    }

    /** getBlockState */
    public IBlockState func_177435_g(BlockPos pos) {
        return world.func_180495_p(pos);
    }

    /** isPopulated: world generation has run on this chunk. */
    public boolean func_177419_t() {
        return populated;
    }

    /** setTerrainPopulated */
    public void func_177446_d(boolean value) {
        this.populated = value;
    }

    /** onLoad: posts ChunkEvent.Load. */
    public void func_76631_c() {
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(this));
    }

    /** populate: once per chunk, the generator's own decoration, then the registered world generators. */
    public void func_186034_a(IChunkGenerator generator) {
        if (populated) {
            return;
        }
        populated = true;
        generator.func_185931_b(field_76635_g, field_76647_h);
        GameRegistry.generateWorld(field_76635_g, field_76647_h, world, generator, world.func_72863_F());
    }

    /** getBiomeArray: the 256 columns' biome ids, x fastest. */
    public byte[] func_76605_m() {
        byte[] ids = new byte[256];
        for (int i = 0; i < 256; i++) {
            ids[i] = (byte) Biome.func_185362_a(world.func_180494_b(new BlockPos((field_76635_g << 4) + (i & 15), 0, (field_76647_h << 4) + (i >> 4))));
        }
        return ids;
    }

    /** setBiomeArray: the 256 columns' biome ids, x fastest. */
    public void func_76616_a(byte[] ids) {
        for (int i = 0; i < 256 && i < ids.length; i++) {
            Biome biome = Biome.func_150568_d(ids[i] & 255);
            if (biome != null) {
                world.func_72959_q().setBiome((field_76635_g << 4) + (i & 15), (field_76647_h << 4) + (i >> 4), biome);
            }
        }
    }
}

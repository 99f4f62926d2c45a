package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.init.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Turns the arcane walls of a cleared sanctum into the dimension's natural
 * stone. Loaded chunks are swept at clear time; chunks that were not loaded
 * are queued when they load and swept on the next world tick.
 */
public class SanctumWalls {

    /** Dimension id to packed chunk coordinates awaiting a sweep. */
    private static final Map<Integer, Set<Long>> QUEUE = new HashMap<>();

    /**
     * Replace every arcane wall block in the sanctum's box with the natural
     * stone of the dimension, in the chunks that are currently loaded. The
     * rest wait for {@link #onChunkLoad}. Marks each chunk swept as it goes.
     */
    public static void dissolveLoaded(World world, long id) {
        if (world.field_72995_K) return;
        SanctumWorldData data = SanctumWorldData.get(world);
        int[] box = data.box(id);
        if (box == null) return;
        // The arithmetic shift floors, so block -1 falls in chunk -1.
        for (int cx = box[0] >> 4; cx <= box[2] >> 4; cx++) {
            for (int cz = box[1] >> 4; cz <= box[3] >> 4; cz++) {
                if (world.func_72863_F().func_186026_b(cx, cz) == null) continue;
                sweep(world, id, cx, cz, box);
            }
        }
    }

    private static void sweep(World world, long id, int cx, int cz, int[] box) {
        // Clamps to the chunk's part of the box: box x 10 to 40 in chunk 0 covers x 10 to 15.
        int x0 = Math.max(box[0], cx << 4);
        int x1 = Math.min(box[2], (cx << 4) + 15);
        int z0 = Math.max(box[1], cz << 4);
        int z1 = Math.min(box[3], (cz << 4) + 15);
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        IBlockState rock = SanctumPlacement.roofedDimension(world)
                ? Blocks.field_150424_aL.func_176223_P() : Blocks.field_150348_b.func_176223_P();
        for (int x = x0; x <= x1; x++) {
            for (int z = z0; z <= z1; z++) {
                // The y bounds are inclusive, like x and z.
                for (int y = box[4]; y <= box[5]; y++) {
                    pos.func_181079_c(x, y, z);
                    if (world.func_180495_p(pos).func_177230_c() == ModBlocks.ARCANE_WALL) {
                        world.func_180501_a(pos, rock, 2);
                    }
                }
            }
        }
        // The chunk is marked only after every block in its part of the box is handled.
        SanctumWorldData.get(world).markSwept(id, ChunkPos.func_77272_a(cx, cz));
    }

    @SubscribeEvent
    public void onChunkLoad(ChunkEvent.Load event) {
        World world = event.getWorld();
        if (world.field_72995_K) return;
        int cx = event.getChunk().field_76635_g;
        int cz = event.getChunk().field_76647_h;
        // Check before queueing so routine loads never grow the map.
        if (SanctumWorldData.get(world).clearedNeedingSweep(cx, cz).isEmpty()) return;
        synchronized (QUEUE) {
            Integer dim = world.field_73011_w.getDimension();
            Set<Long> chunks = QUEUE.get(dim);
            // The set drops repeat loads of one chunk and keeps load order.
            if (chunks == null) { chunks = new LinkedHashSet<>(); QUEUE.put(dim, chunks); }
            chunks.add(ChunkPos.func_77272_a(cx, cz));
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        List<Long> chunks;
        synchronized (QUEUE) {
            // The dimension's whole set is taken under the lock and swept outside it. Later loads
            // start a new set.
            Set<Long> queued = QUEUE.remove(event.world.field_73011_w.getDimension());
            if (queued == null) return;
            chunks = new ArrayList<>(queued);
        }
        SanctumWorldData data = SanctumWorldData.get(event.world);
        for (Long packed : chunks) {
            // Takes x from the low 32 bits and z from the high ones, so packing must place them
            // the same way.
            int cx = (int) (long) packed;
            int cz = (int) (packed >>> 32);
            // The chunk may have unloaded since it was queued. It queues again on a later load
            // while it still needs a sweep.
            if (event.world.func_72863_F().func_186026_b(cx, cz) == null) continue;
            // Asked again at sweep time, since another sweep may have marked the chunk after it
            // was queued.
            for (Long id : data.clearedNeedingSweep(cx, cz)) {
                int[] box = data.box(id);
                if (box != null) sweep(event.world, id, cx, cz, box);
            }
        }
    }
}

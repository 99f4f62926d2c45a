/*
 * Generates one sanctum at the world origin and walks its whole cleansing in a single test whose
 * steps must run in this order. While anchors stand, its containers are locked and a right click
 * is cancelled with a hint. Reports for all anchors clear it, which unlocks containers, dissolves
 * arcane walls in loaded chunks and grants the cleansed advancement. A chunk holding a container
 * and walls is taken out before the clear, so its walls stay until the first tick after it
 * returns, and its container stays locked until a player touches it.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import com.jaldavel.insanetweaks.init.ModBlocks;

import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class SanctumCleanseTest {
    private static WorldServer world;
    private static SanctumSite site;

    @BeforeClass
    public static void generate() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        site = SanctumSite.find(world, 0, 0).generate();
    }

    /** Arcane walls in the part of the sanctum's box that lies in the chunk (or in every chunk but it). */
    private static int walls(Chunk chunk, boolean inside) {
        // The box is {minX, minZ, maxX, maxZ, minY, maxY}, the order SanctumGenerationTest checks
        // against the layout.
        int[] b = SanctumWorldData.get(world).box(site.id);
        int n = 0;
        for (int x = b[0]; x <= b[2]; x++)
            for (int z = b[1]; z <= b[3]; z++) {
                // x >> 4 is the chunk coordinate (x 17 gives 1, x -1 gives -1); a column is
                // skipped when its membership in the chunk differs from inside.
                if ((x >> 4 == chunk.field_76635_g && z >> 4 == chunk.field_76647_h) != inside) continue;
                for (int y = b[4]; y <= b[5]; y++)
                    if (world.func_180495_p(new BlockPos(x, y, z)).func_177230_c() == ModBlocks.ARCANE_WALL) n++;
            }
        return n;
    }

    private static String lastStatus(EntityPlayerMP player) {
        List<?> messages = player.getStatusMessages();
        // Returns the newest status message's translation key, or null when there is none; every
        // message is cast to TextComponentTranslation.
        return messages.isEmpty() ? null : ((TextComponentTranslation) messages.get(messages.size() - 1)).func_150268_i();
    }

    /** Posts the player's right click on the block; true when it was cancelled. */
    private static boolean rightClick(EntityPlayerMP player, BlockPos pos) {
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, EnumHand.MAIN_HAND, pos, EnumFacing.UP));
    }

    @Test
    public void lastAnchorOpensContainersDissolvesWallsAndGrantsCleansed() {
        SanctumWorldData data = SanctumWorldData.get(world);
        List<Long> containers = data.containers(site.id);
        BlockPos first = BlockPos.func_177969_a(containers.get(0));
        EntityPlayerMP player = new EntityPlayerMP(world, "Cleanser");
        // Stands the player beside the first container, one block further along z, centred on the
        // block.
        player.func_70012_b(first.func_177958_n() + 0.5, first.func_177956_o(), first.func_177952_p() + 1.5, 0, 0);
        world.func_72838_d(player);

        // Sealed while anchors stand: a right click earns the hint and Wizardry's lock refuses it.
        assertTrue(rightClick(player, first));
        assertEquals("msg.insanetweaks.sanctum.locked", lastStatus(player));
        // A locked container's tile reports the site id.
        assertEquals(Long.valueOf(site.id), SanctumLocks.sanctumOf(world.func_175625_s(first)));

        // A container in another chunk, with hull in it, whose chunk is unloaded when the sanctum clears.
        BlockPos away = null;
        // Keeps the last container that lies in another chunk whose own part of the box holds
        // walls, so that chunk's later sweep has something to remove.
        for (long packed : containers) {
            BlockPos pos = BlockPos.func_177969_a(packed);
            if ((pos.func_177958_n() >> 4 != first.func_177958_n() >> 4 || pos.func_177952_p() >> 4 != first.func_177952_p() >> 4)
                    && walls(world.func_175726_f(pos), true) > 0) away = pos;
        }
        assertNotNull(away);
        Chunk awayChunk = world.func_175726_f(away);
        // Taken out here, before any anchor report, so the clear below happens without this chunk.
        world.func_72863_F().func_189549_a(awayChunk);

        // Every anchor but the last, and a repeated report, leave the sanctum sealed.
        List<int[]> anchors = site.layout.anchors;
        for (int i = 0; i < anchors.size() - 1; i++) {
            int[] a = anchors.get(i);
            SanctumLocks.anchorDone(world, site.id, new BlockPos(a[0], a[1], a[2]));
        }
        int[] a0 = anchors.get(0);
        // A second report for the first anchor must not count in place of the missing last one.
        SanctumLocks.anchorDone(world, site.id, new BlockPos(a0[0], a0[1], a0[2]));
        assertFalse(data.isCleared(site.id));
        assertEquals(Long.valueOf(site.id), SanctumLocks.sanctumOf(world.func_175625_s(first)));
        assertTrue(walls(awayChunk, false) > 0);

        int[] last = anchors.get(anchors.size() - 1);
        SanctumLocks.anchorDone(world, site.id, new BlockPos(last[0], last[1], last[2]));
        assertTrue(data.isCleared(site.id));
        for (long packed : containers) {
            BlockPos pos = BlockPos.func_177969_a(packed);
            boolean unloaded = pos.func_177958_n() >> 4 == awayChunk.field_76635_g && pos.func_177952_p() >> 4 == awayChunk.field_76647_h;
            // Containers in the away chunk keep the site id and all others read null; the position
            // serves as the failure message.
            assertEquals(pos.toString(), unloaded ? Long.valueOf(site.id) : null, SanctumLocks.sanctumOf(world.func_175625_s(pos)));
        }
        assertEquals(0, walls(awayChunk, false));
        // Walls are gone outside the away chunk yet remain inside it.
        assertTrue(walls(awayChunk, true) > 0);
        SanctumBox chamber = site.layout.rooms.get(0).outer;
        // Picks the cell one block west of the first room's outer box, at its middle z (minZ 10
        // and maxZ 15 give 12) and floor level; that hull cell now holds Blocks.field_150348_b.
        int hx = chamber.minX - 1, hz = (chamber.minZ + chamber.maxZ) / 2, hy = chamber.minY;
        assertTrue(site.layout.isHull(hx, hy, hz));
        assertSame(Blocks.field_150348_b, world.func_180495_p(new BlockPos(hx, hy, hz)).func_177230_c());
        assertEquals("msg.insanetweaks.sanctum.unsealed", lastStatus(player));
        assertFalse(rightClick(player, first));
        // A chest outside any sanctum is never blocked.
        BlockPos plain = new BlockPos(-200, 64, -200);
        world.func_175656_a(plain, Blocks.field_150486_ae.func_176223_P());
        assertFalse(rightClick(player, plain));
        Advancement cleansed = world.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("insanetweaks", "sanctum/cleansed"));
        assertTrue(player.func_192039_O().func_192747_a(cleansed).func_192105_a());

        // The opened main chest rolls its loot table.
        int rolled = 0;
        for (int[] c : site.layout.chests)
            if (c[4] == SanctumLayout.CHEST_MAIN && world.func_175667_e(new BlockPos(c[0], c[1], c[2]))) {
                TileEntityChest chest = (TileEntityChest) world.func_175625_s(new BlockPos(c[0], c[1], c[2]));
                chest.func_184281_d(player);
                assertFalse(chest.func_191420_l());
                rolled++;
            }
        // Fails if the loop checked no main chest at all.
        assertTrue(rolled > 0);

        // The unloaded chunk: its walls go on the first tick after it loads, its container opens when touched.
        world.func_72863_F().func_186028_c(awayChunk.field_76635_g, awayChunk.field_76647_h);
        // The chunk is back, but it stays walled until the world ticks once.
        assertTrue(walls(awayChunk, true) > 0);
        world.func_72835_b();
        assertEquals(0, walls(awayChunk, true));
        // The tile is taken before the click, so the unlock is seen on the same object.
        TileEntity awayTile = world.func_175625_s(away);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, away, EnumFacing.UP));
        assertNull(SanctumLocks.sanctumOf(awayTile));
    }
}

/*
 * Checks that approaching a generated sanctum grants the sanctum/found advancement and, while the
 * sanctum is uncleared, warns once in chat along with three title packets. visit puts a named
 * player on a fresh block at the sanctum's middle z and ticks the shared world 40 times, so each
 * visitor is judged after the same settling time. Visitors stay in the world. The last part marks
 * every anchor done in the world data, so it must come after the warning checks.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.network.play.server.SPacketTitle;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class SanctumFoundTest {
    private static WorldServer world;
    private static SanctumSite site;
    private static Advancement found;

    @BeforeClass
    public static void generate() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
        site = SanctumSite.find(world, 0, 0).generate();
        found = world.func_73046_m().func_191949_aK().func_192778_a(new ResourceLocation("insanetweaks", "sanctum/found"));
    }

    /** A player standing on a block at x, 64, the sanctum's middle z, ticked for 40 ticks. */
    private static EntityPlayerMP visit(String name, int x) {
        // Integer midpoint: minZ 10 and maxZ 15 give 12.
        int z = (site.layout.bounds.minZ + site.layout.bounds.maxZ) / 2;
        world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 2);
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        player.func_70012_b(x + 0.5, 64, z + 0.5, 0, 0);
        world.func_72838_d(player);
        for (int i = 0; i < 40; i++) world.func_72835_b();
        return player;
    }

    private static boolean has(EntityPlayerMP player) {
        return player.func_192039_O().func_192747_a(found).func_192105_a();
    }

    @Test
    public void comingWithinEightBlocksGrantsFoundAndWarnsWhileUncleared() {
        // Nine blocks west of minX, one block past the range.
        EntityPlayerMP far = visit("Far", site.layout.bounds.minX - 9);
        assertFalse(has(far));
        assertTrue(far.getChatMessages().isEmpty());

        EntityPlayerMP near = visit("Near", site.layout.bounds.minX - 8);
        assertTrue(has(near));
        assertEquals(1, near.getChatMessages().size());
        assertEquals("msg.insanetweaks.sanctum.beware.chat",
                ((TextComponentTranslation) near.getChatMessages().get(0)).func_150268_i());
        // Counted over every packet sent to this player.
        assertEquals(3, near.field_71135_a.sent.stream().filter(p -> p instanceof SPacketTitle).count());

        // The warning waits out its cooldown while the player stays.
        for (int i = 0; i < 40; i++) world.func_72835_b();
        assertEquals(1, near.getChatMessages().size());

        // A cleared sanctum is still found, but no longer warns.
        for (int[] a : site.layout.anchors)
            SanctumWorldData.get(world).anchorDone(site.id, new BlockPos(a[0], a[1], a[2]).func_177986_g());
        // Eight blocks east of maxX, on the far side of the box.
        EntityPlayerMP late = visit("Late", site.layout.bounds.maxX + 8);
        assertTrue(has(late));
        assertTrue(late.getChatMessages().isEmpty());
    }
}

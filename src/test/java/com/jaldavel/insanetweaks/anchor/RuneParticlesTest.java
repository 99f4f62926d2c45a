/*
 * Checks that a releasing petrified anchor's runes reach a client near it and are added there as
 * ParticleRune particles. load() sets up the shared client-side host world and narrows the
 * anchor's pool config to a single id. The test then installs a fresh WorldClient, lays a floor,
 * places the anchor and a watching player, runs the server world 80 times and counts the
 * ParticleRune entries in the client's added particle list.
 */
package com.jaldavel.insanetweaks.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.client.particle.ParticleRune;
import com.jaldavel.insanetweaks.client.particle.RuneSprites;
import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The runes a releasing anchor sends reach the client near it and become particles there. */
public class RuneParticlesTest {
    private static WorldServer world;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.CLIENT).overworld;
        // Static config that this class never resets, so it stays set for any later test in the
        // same JVM.
        ModConfig.entities.petrifiedAnchor.pool = new String[] {"srparasites:shyco"};
    }

    @Test
    public void aReleasingAnchorsRunesBecomeParticlesOnTheClient() {
        // Checked first so a missing atlas shows up as its own failure rather than as a wrong rune
        // count.
        assertTrue("the client proxy's RuneSprites took the stitched atlas", RuneSprites.ready());
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient(0, 1L);
        // Lays a 17 by 17 layer at y 63, from -8 to 8 on both axes, under the anchor at y 64 and
        // under the player at (3.5, 64, 0.5).
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                world.func_175656_a(new BlockPos(dx, 63, dz), Blocks.field_150348_b.func_176223_P());
            }
        }
        BlockPos anchor = new BlockPos(0, 64, 0);
        world.func_175656_a(anchor, Block.func_149684_b("insanetweaks:petrified_anchor").func_176223_P());
        EntityPlayerMP player = new EntityPlayerMP(world, "watcher");
        player.func_184224_h(true);
        // The watcher stands 3 blocks east of the anchor, inside the floor, so it is near the
        // anchor.
        player.func_70012_b(3.5, 64, 0.5, 0, 0);
        world.func_72838_d(player);

        // Eighty passes give the release packets and the final burst toward the freed mob time to
        // finish before the count.
        for (int i = 0; i < 80; i++) {
            world.func_72835_b();
        }
        int runes = 0;
        // Only ParticleRune entries are counted, so other particles the client adds don't change
        // the result.
        for (Particle p : mc.field_71452_i.added) {
            if (p instanceof ParticleRune) runes++;
        }
        // Ten release packets of 3 runes (every other tick of 20), then 24 towards the freed mob.
        assertEquals(10 * 3 + 24, runes);
    }
}

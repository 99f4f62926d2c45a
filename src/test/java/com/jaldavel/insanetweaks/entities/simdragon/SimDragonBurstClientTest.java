/*
 * Spawns a dragon on a stone pad in a client-side host world and hits one of its parts twice with
 * magic damage. Each time it counts the blood particles recorded by the SRP particle spawner: ten
 * while a player stands 30 blocks away, and none once that player is moved 100 blocks off.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.EntityBody;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The blood a struck part spills on the server reaches the clients in range as SRP particles. */
public class SimDragonBurstClientTest {
    /**
     * Loaded once before the single test runs.
     */
    private static WorldServer world;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.CLIENT).overworld;
    }

    /**
     * Running count of blood particles spawned so far, or 0 before the first; the test compares
     * the count before and after each hit, so earlier particles do not matter.
     */
    private static int blood() {
        return ParticleSpawner.SPAWNED.getOrDefault(SRPEnumParticle.BLOOD, 0);
    }

    @Test
    public void aStruckPartBleedsTenBloodParticlesForAPlayerInRangeOnly() {
        // A 17 by 17 stone floor at y 63 under the dragon's spawn point.
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                world.func_175656_a(new BlockPos(dx, 63, dz), Blocks.field_150348_b.func_176223_P());
            }
        }
        EntitySimDragon d = (EntitySimDragon) EntityList.func_188429_b(new ResourceLocation("insanetweaks", "sim_dragon"), world);
        d.func_70012_b(0.5, 64, 0.5, 0, 0);
        world.func_72838_d(d);
        EntityPlayerMP watcher = new EntityPlayerMP(world, "watcher");
        // The watcher takes no damage, so the dragon cannot remove it while the world ticks.
        watcher.func_184224_h(true);
        watcher.func_70012_b(0.5, 64, 30.5, 0, 0);
        world.func_72838_d(watcher);
        world.func_72835_b();
        // Finds the part with id 4; if none matches, neck stays null and the hit below throws.
        Entity neck = null;
        for (Entity e : d.func_70021_al()) {
            if (((EntityBody) e).getId() == 4) neck = e;
        }
        int before = blood();
        assertTrue(neck.func_70097_a(DamageSource.field_76376_m, 5F));
        // Only the difference is checked, because the counter is static and keeps growing across
        // the run.
        assertEquals(10, blood() - before);

        // Moving the watcher to z 100.5 puts it about 100 blocks from the dragon. Eleven ticks
        // then pass, and the second hit must still land, so the distance is the only thing that
        // differs between the two checks.
        watcher.func_70634_a(0.5, 64, 100.5);
        for (int i = 0; i < 11; i++) {
            world.func_72835_b();
        }
        before = blood();
        assertTrue(neck.func_70097_a(DamageSource.field_76376_m, 5F));
        assertEquals("out of range, nothing is sent", 0, blood() - before);
    }
}

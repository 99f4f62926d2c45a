/*
 * Runs the Assimilated Flame on a client host with its integrated server world, with a WorldClient
 * installed as the client's world, so server effects and the client's AssimilatedFlameClientState
 * can be checked together. The first test covers halved healing, a burn every 20 passes that
 * leaves the hurt fields as they were, and tinted fire drawn on RenderLivingEvent.Post only while
 * the client record lasts. The second covers expiry, keeping the stronger effect's time, and
 * resending the remaining ticks on StartTracking and on login.
 */
package com.jaldavel.insanetweaks.client;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.init.ModPotions;
import com.jaldavel.insanetweaks.util.HurtFrames;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Assimilated Flame on a client with its integrated server: heal cut, burn, packets, tinted fire. */
public class AssimilatedFlameTest {
    private static WorldServer world;
    private static WorldClient client;

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.CLIENT).overworld;
        client = new WorldClient(0, 1L);
        Minecraft.func_71410_x().field_71441_e = client;
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P(), 3);
            }
        }
    }

    private static <T extends Entity> T spawn(T entity, double x, double z) {
        entity.func_70107_b(x, 64, z);
        assertTrue(world.func_72838_d(entity));
        return entity;
    }

    private static boolean clientSeesFlame(Entity entity) {
        // Asks the client record whether the id is burning at the client world's func_82737_E(),
        // so the answer reflects only what reached the client.
        return AssimilatedFlameClientState.isBurning(entity.func_145782_y(), client.func_82737_E());
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.func_72835_b();
        }
    }

    @Test
    public void aBurningEntityHealsHalfBurnsOnTheSecondAndWatchersAreTold() {
        // A player near the target is the watcher that gets told about the flame.
        spawn(new EntityPlayerMP(world, "Watcher"), 0.5, 0.5);
        EntityThrallMinion target = spawn(new EntityThrallMinion(world), 3.5, 0.5);
        target.func_70606_j(10.0F);
        target.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, 80));
        assertTrue(clientSeesFlame(target));

        // The 4-point heal adds only 2, taking health from 10 to 12.
        target.func_70691_i(4.0F);
        assertEquals(12.0F, target.func_110143_aJ(), 1.0E-4F);

        float burn = (float) ModConfig.assimilatedGear.burnDamagePerSecond;
        // Known values are set here so the checks after the first pass show the burn left
        // field_70172_ad and lastDamage unchanged.
        target.field_70172_ad = 0;
        HurtFrames.setLastDamage(target, 0.5F);
        // The burn lands on the first pass, then not during the next 19, then again on the 21st,
        // 20 passes after the first.
        tick(1);
        assertEquals(12.0F - burn, target.func_110143_aJ(), 1.0E-4F);
        assertEquals(0, target.field_70172_ad);
        assertEquals(0.5F, HurtFrames.lastDamage(target), 0.0F);
        tick(19);
        assertEquals(12.0F - burn, target.func_110143_aJ(), 1.0E-4F);
        tick(1);
        assertEquals(12.0F - 2 * burn, target.func_110143_aJ(), 1.0E-4F);

        // The client draws the tinted fire on it while the record lasts.
        long drawn = BufferBuilder.verticesDrawn;
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(target, null, 0.0F, 0.0, 0.0, 0.0));
        assertTrue(BufferBuilder.verticesDrawn > drawn);

        // Removing the effect clears the client record at once, after which the render event draws
        // nothing.
        target.func_184589_d(ModPotions.ASSIMILATED_FLAME);
        assertFalse(clientSeesFlame(target));
        drawn = BufferBuilder.verticesDrawn;
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(target, null, 0.0F, 0.0, 0.0, 0.0));
        assertEquals(drawn, BufferBuilder.verticesDrawn);
    }

    @Test
    public void expiryTrackingAndLoginResendTheRemainingTicks() {
        EntityPlayerMP watcher = spawn(new EntityPlayerMP(world, "Tracker"), -4.5, -4.5);
        EntityThrallMinion target = spawn(new EntityThrallMinion(world), -2.5, -4.5);
        target.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, 10));
        assertTrue(clientSeesFlame(target));
        // After its 10 ticks both the effect and the client record are gone.
        tick(10);
        assertNull(target.func_70660_b(ModPotions.ASSIMILATED_FLAME));
        assertFalse(clientSeesFlame(target));

        // A weaker re-application keeps the stronger effect's time.
        target.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, 100, 1));
        target.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, 300, 0));
        // The client end is 100 ticks away, from the amplifier 1 effect, not the 300 of the weaker
        // one: still burning at +99, over at +100.
        assertTrue(AssimilatedFlameClientState.isBurning(target.func_145782_y(), client.func_82737_E() + 99));
        assertFalse(AssimilatedFlameClientState.isBurning(target.func_145782_y(), client.func_82737_E() + 100));

        // With the client record cleared, StartTracking alone restores it, so the remaining time
        // is resent to a new watcher.
        AssimilatedFlameClientState.clear();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, target));
        assertTrue(clientSeesFlame(target));

        // The same holds on login, for a flame on the watcher itself.
        watcher.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, 40));
        AssimilatedFlameClientState.clear();
        MinecraftForge.EVENT_BUS.post(new net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent(watcher));
        assertTrue(clientSeesFlame(watcher));
    }
}

/*
 * Loads the mod through HostExample on the server side and checks the common proxy, that the sim
 * dragon roar sound is registered without a client, and that config values hold their defaults.
 */
package com.jaldavel.insanetweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class StartServerTest {
    @Test
    public void loadsOnTheServerWithItsConfigDefaults() throws Exception {
        HostExample host = HostExample.load(Side.SERVER);
        assertSame(host.mod, InsaneTweaksMod.INSTANCE);
        assertEquals(CommonProxy.class, InsaneTweaksMod.proxy.getClass());
        assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("insanetweaks", "entity.sim_dragon.roar")));
        // Defaults: the arcane sanctum enabled, regionSize 32, bloodPerWeapon 3 and a sim dragon
        // with 500 max health.
        assertTrue(ModConfig.arcaneSanctum.enabled);
        assertEquals(32, ModConfig.arcaneSanctum.regionSize);
        assertEquals(3, ModConfig.assimilatedGear.bloodPerWeapon);
        assertEquals(500.0, ModConfig.simDragon.maxHealth, 0.0);
    }
}

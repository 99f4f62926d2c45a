/*
 * Loads the mod through HostExample on the client side and checks the mod's instance, the client
 * proxy, and exactly seven sound events under the insanetweaks namespace.
 */
package com.jaldavel.insanetweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class StartClientTest {
    @Test
    public void loadsOnTheClientWithTheClientProxy() throws Exception {
        HostExample host = HostExample.load(Side.CLIENT);
        assertSame(host.mod, InsaneTweaksMod.INSTANCE);
        assertEquals(ClientProxy.class, InsaneTweaksMod.proxy.getClass());
        // Counts registry keys by namespace.
        assertEquals(7, ForgeRegistries.SOUND_EVENTS.getKeys().stream().filter(k -> k.func_110624_b().equals("insanetweaks")).count());
    }
}

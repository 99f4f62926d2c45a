/*
 * Loads the client host and puts a core at the same position in the server world and in a separate
 * client world. It then opens GUI id 3 on a client player named like the server core's owner.
 * Calling func_146286_b on the resulting screen must send the radius to the server core, whose
 * creative and effective radius both become 64.
 */
package com.jaldavel.insanetweaks.sanctuary.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** On the client: GUI 3 is the creative radius screen, and letting go of its slider sets the server core's radius. */
public class CreativeSanctuaryClientTest {
    private static WorldServer server;
    private static WorldClient client;

    @BeforeClass
    public static void load() throws Exception {
        server = HostExample.load(Side.CLIENT).overworld;
        client = new WorldClient(0, 1L);
        Minecraft.func_71410_x().field_71441_e = client;
    }

    @Test
    public void guiThreeIsTheRadiusScreenAndReleasingItsSliderSendsTheRadius() {
        BlockPos pos = new BlockPos(0, 64, 0);
        Block core = Block.func_149684_b("insanetweaks:sanctuary_core");
        server.func_175656_a(pos, core.func_176223_P());
        client.func_175656_a(pos, core.func_176223_P());
        // The server core's owner is set by hand to this player's UUID and name, and the player
        // stands two blocks east, so the radius packet comes from a nearby owner.
        EntityPlayerMP owner = new EntityPlayerMP(server, "builder");
        owner.func_70012_b(2.5, 64, 0.5, 0, 0);
        server.func_72838_d(owner);
        TileEntitySanctuaryCore te = (TileEntitySanctuaryCore) server.func_175625_s(pos);
        te.setOwner(owner.func_110124_au(), "builder");

        // The client player has the owner's name and position, so the packet it sends is matched
        // to the server owner.
        EntityPlayerSP p = new EntityPlayerSP(client, "builder");
        p.func_70012_b(2.5, 64, 0.5, 0, 0);
        client.func_72838_d(p);
        Minecraft.func_71410_x().field_71439_g = p;
        // What FML does on the client when the server opens GUI 3 for this player.
        p.openGui(InsaneTweaksMod.INSTANCE, 3, client, 0, 64, 0);
        assertTrue(p.openScreen instanceof GuiCreativeSanctuary);
        GuiCreativeSanctuary gui = (GuiCreativeSanctuary) p.openScreen;
        Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);

        // The client's core has no radius yet, so the slider starts at 64.
        gui.func_146286_b(0, 0, 0);
        // 64 lies inside the 16 to 256 range the server test shows, so it arrives unclamped.
        assertEquals(64, te.getCreativeRadius());
        assertEquals(64, te.getRadius());
    }
}

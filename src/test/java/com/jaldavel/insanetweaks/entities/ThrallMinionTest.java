/*
 * Checks the thrall minion end to end: its owner and inventory surviving a save and load,
 * right-clicks opening its container only for the owner, the container's slot layout and
 * shift-click moves, the screen that FML opens on the client, and the cube count of its model.
 * load takes the overworld of a client-side host as the server world for players and thralls.
 * thrallOf writes a fresh thrall's save, puts the owner's UUID into it, loads it back through
 * EntityList, then places it and adds it to the world. Positions are spread along x so that the
 * thralls and players of different tests stay apart.
 */
package com.jaldavel.insanetweaks.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.GuiHandler;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.client.gui.GuiThrallInventory;
import com.jaldavel.insanetweaks.client.gui.ThrallContainer;
import com.jaldavel.insanetweaks.client.renderer.entity.RenderThrallMinion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The thrall: its saved inventory, its screen opened by its owner only, and its look. */
public class ThrallMinionTest {
    private static WorldServer server;

    @BeforeClass
    public static void load() throws Exception {
        server = HostExample.load(Side.CLIENT).overworld;
    }

    /** A thrall of the given owner, loaded from a save as the game loads one from its chunk. */
    private static EntityThrallMinion thrallOf(World world, EntityPlayer owner, double x) {
        NBTTagCompound save = new NBTTagCompound();
        new EntityThrallMinion(world).func_70039_c(save);
        // The owner arrives through the save, the same route a thrall loaded from a chunk takes.
        save.func_186854_a("Owner", owner.func_110124_au());
        EntityThrallMinion thrall = (EntityThrallMinion) EntityList.func_75615_a(save, world);
        thrall.func_70012_b(x, 64, 0.5, 0, 0);
        // Adding the thrall to the world lets interaction and reach checks find it there.
        world.func_72838_d(thrall);
        return thrall;
    }

    private static EntityPlayerMP player(String name, double x) {
        EntityPlayerMP p = new EntityPlayerMP(server, name);
        p.func_70012_b(x, 64, 0.5, 0, 0);
        server.func_72838_d(p);
        return p;
    }

    @Test
    public void aSavedAndLoadedThrallKeepsItsOwnerAndItsInventory() {
        EntityPlayerMP owner = player("keeper", 0.5);
        EntityThrallMinion thrall = thrallOf(server, owner, 1.5);
        thrall.getThrallInventory().func_70299_a(0, new ItemStack(Items.field_151122_aG, 5));
        // Slot 26 is the last of the 27 thrall slots.
        thrall.getThrallInventory().func_70299_a(26, new ItemStack(Items.field_151164_bB, 3));

        NBTTagCompound chunkSave = new NBTTagCompound();
        // The write reports true, so the save carries the entity id that EntityList needs to
        // rebuild it.
        assertTrue(thrall.func_70039_c(chunkSave));
        Entity loaded = EntityList.func_75615_a(chunkSave, server);

        assertTrue(loaded instanceof EntityThrallMinion);
        EntityThrallMinion again = (EntityThrallMinion) loaded;
        assertEquals(owner.func_110124_au(), again.getOwnerUUID());
        // Only the two slots that were filled come back non-empty, with their counts intact.
        assertEquals(2, again.getThrallInventory().nonEmptySlotCount());
        assertSame(Items.field_151122_aG, again.getThrallInventory().func_70301_a(0).func_77973_b());
        assertEquals(5, again.getThrallInventory().func_70301_a(0).func_190916_E());
        assertEquals(3, again.getThrallInventory().func_70301_a(26).func_190916_E());
    }

    @Test
    public void theOwnersRightClickOpensTheThrallScreenAndAStrangersDoesNot() {
        EntityPlayerMP owner = player("master", 10.5);
        EntityPlayerMP stranger = player("passer", 11.5);
        EntityThrallMinion thrall = thrallOf(server, owner, 12.5);
        thrall.getThrallInventory().func_70299_a(4, new ItemStack(Items.field_151122_aG, 2));

        // A stranger's click is refused and leaves the stranger with no open container.
        assertFalse(thrall.func_184230_a(stranger, EnumHand.MAIN_HAND));
        assertNull(stranger.field_71070_bA);

        assertTrue(thrall.func_184230_a(owner, EnumHand.MAIN_HAND));
        Container container = owner.field_71070_bA;
        assertTrue(container instanceof ThrallContainer);
        // 27 thrall slots in three rows from (8, 18), then the player's 27 and the hotbar's 9.
        assertEquals(63, container.field_75151_b.size());
        Slot fifth = container.func_75139_a(4);
        assertSame(thrall.getThrallInventory(), fifth.field_75224_c);
        assertEquals(2, fifth.func_75211_c().func_190916_E());
        // Slot 4 is the fifth in the first row: 8 + 4 * 18 = 80.
        assertEquals(80, fifth.field_75223_e);
        // Slot 26 sits in the third row: 18 + 2 * 18 = 54.
        assertEquals(54, container.func_75139_a(26).field_75221_f);
        // Slots 27 and up belong to the player's own inventory.
        assertSame(owner.field_71071_by, container.func_75139_a(27).field_75224_c);
        assertEquals(143, container.func_75139_a(62).field_75221_f);
        // The owner, standing next to the thrall, can still use the container.
        assertTrue(container.func_75145_c(owner));

        // On the client FML opens the screen the server asked for, over the client's thrall.
        WorldClient client = new WorldClient(0, 1L);
        Minecraft.func_71410_x().field_71441_e = client;
        EntityPlayerSP p = new EntityPlayerSP(client, "master");
        client.func_72838_d(p);
        Minecraft.func_71410_x().field_71439_g = p;
        EntityThrallMinion seen = thrallOf(client, p, 12.5);
        // The thrall's entity id travels as the x argument; the screen's first slot is the client
        // thrall's inventory, which shows that the handler finds the thrall by that id.
        p.openGui(InsaneTweaksMod.INSTANCE, GuiHandler.THRALL_INVENTORY, client, seen.func_145782_y(), 0, 0);
        assertTrue(p.openScreen instanceof GuiThrallInventory);
        Container shown = ((GuiThrallInventory) p.openScreen).field_147002_h;
        assertSame(seen.getThrallInventory(), shown.func_75139_a(0).field_75224_c);
        assertEquals(63, shown.field_75151_b.size());
    }

    @Test
    public void theScreenClosesOutOfReachAndShiftClickMovesStacksAcross() {
        EntityPlayerMP owner = player("hauler", 20.5);
        EntityThrallMinion thrall = thrallOf(server, owner, 21.5);
        thrall.getThrallInventory().func_70299_a(0, new ItemStack(Items.field_151122_aG, 7));
        thrall.func_184230_a(owner, EnumHand.MAIN_HAND);
        Container container = owner.field_71070_bA;

        // Shift-click: the thrall's stack goes to the player's last free slot (the hotbar's end).
        ItemStack moved = container.func_82846_b(owner, 0);
        assertEquals(7, moved.func_190916_E());
        assertTrue(thrall.getThrallInventory().func_70301_a(0).func_190926_b());
        assertEquals(7, owner.field_71071_by.func_70301_a(8).func_190916_E());
        // Back again, into the thrall's first slot; an empty slot moves nothing.
        container.func_82846_b(owner, 62);
        assertEquals(7, thrall.getThrallInventory().func_70301_a(0).func_190916_E());
        // Shift-clicking the slot that is now empty returns an empty stack.
        assertTrue(container.func_82846_b(owner, 62).func_190926_b());

        owner.func_70012_b(40.5, 64, 0.5, 0, 0);
        // At x 40.5 the owner is 19 blocks from the thrall, out of reach, so the container is no
        // longer usable.
        assertFalse(container.func_75145_c(owner));
        owner.func_70012_b(21.5, 64, 0.5, 0, 0);
        thrall.func_70106_y();
        // Back within reach, the container still cannot be used once the thrall is dead.
        assertFalse(container.func_75145_c(owner));
    }

    @Test
    public void theThrallIsDrawnOnItsOwnModel() {
        WorldClient client = new WorldClient(0, 1L);
        EntityThrallMinion thrall = new EntityThrallMinion(client);
        RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
        assertTrue((Object) manager.func_78713_a(thrall) instanceof RenderThrallMinion);

        // The cube counter is global and cumulative, so only the difference across this one draw
        // is checked.
        long before = ModelRenderer.CUBES_RENDERED;
        manager.func_188391_a(thrall, 0, 0, 0, 0, 0, false);
        // Head with hood, tip, nose and tusks (6); body with belt, pouches, buckle, pack, bedroll
        // and pick (9); each arm with pad and bracer (3 + 3); each leg with its boot (2 + 2). The
        // biped's headwear is hidden.
        assertEquals(25, ModelRenderer.CUBES_RENDERED - before);
        assertEquals(0, GlStateManager.matrixDepth);
    }
}

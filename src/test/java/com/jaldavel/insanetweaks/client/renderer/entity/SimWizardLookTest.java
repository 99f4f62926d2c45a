/*
 * Checks how the Sim Wizard and the Sim Battlemage are drawn on the client, judged by the textures
 * bound, the model parts drawn and the held items recorded while the shared render manager draws
 * them. load runs once before any test and sets up the client host, one client world and the
 * render manager that every draw uses. draw slices the texture manager's bound list from its size
 * before the call, so each check sees only the textures of that one draw. Wizards are saved, given
 * a new Tier byte and loaded back, so their tier arrives the way a loaded game delivers it.
 */
package com.jaldavel.insanetweaks.client.renderer.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntitySimBattlemage;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;
import com.jaldavel.insanetweaks.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Sim Wizard's and the Sim Battlemage's look, drawn by the renderers the client proxy registers. */
public class SimWizardLookTest {
    /**
     * Shared by every test; created once in load.
     */
    private static WorldClient client;
    private static RenderManager manager;

    @BeforeClass
    public static void load() throws Exception {
        // Must run before the world or Minecraft are touched, since both rely on the host it
        // loads.
        HostExample.load(Side.CLIENT);
        client = new WorldClient(0, 1L);
        manager = Minecraft.func_71410_x().func_175598_ae();
    }

    private static ResourceLocation tex(String path) {
        return new ResourceLocation("insanetweaks", "textures/" + path);
    }

    /** Draws the entity once and returns the textures bound while drawing it. */
    private static List<ResourceLocation> draw(Entity entity) {
        // The texture manager's own list, which keeps growing across draws, so only the part added
        // by this draw is returned.
        List<ResourceLocation> bound = manager.field_78724_e.bound;
        int from = bound.size();
        manager.func_188391_a(entity, 0, 0, 0, 0, 0, false);
        // A depth of 0 after the draw shows that every matrix push made while rendering was popped
        // again.
        assertEquals(0, GlStateManager.matrixDepth);
        // A view over the shared list, so callers read it before the next draw adds to it.
        return bound.subList(from, bound.size());
    }

    /** A wizard of the given tier, loaded from its save as the game loads one. */
    private static EntitySimWizard wizard(int tier) {
        NBTTagCompound save = new NBTTagCompound();
        // Writing a fresh wizard yields a full save with the entity id that EntityList needs to
        // rebuild it.
        new EntitySimWizard(client).func_70039_c(save);
        // Overrides only the tier, for example 2, which the master test reads back as Tier.MASTER.
        save.func_74774_a("Tier", (byte) tier);
        return (EntitySimWizard) EntityList.func_75615_a(save, client);
    }

    @Test
    public void theBattlemageIsDrawnWithItsGlowItsLivingArmourAndItsSword() {
        EntitySimBattlemage mage = new EntitySimBattlemage(client);
        mage.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(ModItems.LIVING_BATTLEMAGE_HELMET));
        mage.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(ModItems.LIVING_BATTLEMAGE_CHESTPLATE));
        ItemStack sword = new ItemStack(new ItemSword(Item.ToolMaterial.IRON));
        mage.func_184201_a(EntityEquipmentSlot.MAINHAND, sword);
        Render<Entity> render = manager.func_78713_a(mage);
        assertTrue((Object) render instanceof RenderSimBattlemage);
        ModelInfHuman model = (ModelInfHuman) ((RenderSimBattlemage) (Object) render).func_177087_b();
        ItemRenderer hands = Minecraft.func_71410_x().func_175597_ag();
        // Counts are taken before the draw so that the assertions below measure only this draw.
        int heldBefore = hands.drawn.size();
        int bodyBefore = model.mainbody.renderCount;

        List<ResourceLocation> bound = draw(mage);

        ResourceLocation body = tex("entity/sim_battlemage_srp.png");
        // The armour texture steps one frame every 8 ticks of world time over 16 frames; at time
        // 100 that is 100 / 8 = 12, so living_battlemage_12.png.
        long frame = (client.func_82737_E() / 8) % 16;
        ResourceLocation armour = new ResourceLocation("insanetweaks:textures/models/armor/living_battlemage_" + frame + ".png");
        // The body, its glow pass, the helmet, the chestplate (skirt and pauldrons), then the plates.
        assertEquals(List.of(body, body, armour, armour, tex("entity/sim_battlemage_plate.png")), bound);
        // Two passes over the main body: the normal one and the glow one.
        assertEquals(2, model.mainbody.renderCount - bodyBefore);
        // Blending is off again after the glow pass.
        assertFalse(GlStateManager.blend);
        // Exactly one held item is drawn, and it is the sword in the main hand, drawn in the
        // third-person right-hand transform.
        assertEquals(heldBefore + 1, hands.drawn.size());
        ItemRenderer.HeldItemDrawn held = hands.drawn.get(heldBefore);
        assertSame(sword, held.stack());
        assertEquals(ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, held.transform());
        assertFalse(held.leftHanded());
    }

    @Test
    public void aMasterWizardIsDrawnWithTheMasterHatAndItsBook() {
        EntitySimWizard master = wizard(2);
        assertEquals(EntitySimWizard.Tier.MASTER, master.getTier());
        assertTrue((Object) manager.func_78713_a(master) instanceof RenderSimWizard);

        List<ResourceLocation> bound = draw(master);

        ResourceLocation body = tex("entity/sim_wizard_srp.png");
        // The body texture appears twice (body and glow), then the master hat and the book.
        assertEquals(List.of(body, body, tex("entity/sim_wizard_hat_master.png"), tex("entity/sim_wizard_book.png")), bound);
    }

    @Test
    public void withoutTierVisualsEveryWizardWearsTheAdeptHatAndAnInvisibleOneShowsNothing() {
        // ModConfig is static and shared, so the flag is put back in finally even if an assertion
        // fails.
        ModConfig.entities.assimilatedWizard.tiers.enableTierVisuals = false;
        try {
            // With tier visuals off, both the master (tier 2) and the novice (tier 0) wear the
            // adept hat.
            assertTrue(draw(wizard(2)).contains(tex("entity/sim_wizard_hat_adept.png")));
            assertTrue(draw(wizard(0)).contains(tex("entity/sim_wizard_hat_adept.png")));
        } finally {
            ModConfig.entities.assimilatedWizard.tiers.enableTierVisuals = true;
        }
        // With visuals on again, tier 0 goes back to the novice hat.
        assertTrue(draw(wizard(0)).contains(tex("entity/sim_wizard_hat_novice.png")));

        EntitySimWizard hidden = wizard(1);
        hidden.func_82142_c(true);
        // An invisible wizard binds no texture at all, not even for its hat or glow.
        assertEquals(List.of(), draw(hidden));
    }
}

/*
 * Checks the Sim Dragon's client side: which renderer each of its entities gets, how the animator
 * poses the shared dragon model, which parts and layers are drawn or hidden when parts are
 * destroyed or a config flag changes, and which particles the acid flame spawns. load installs one
 * client world as the game's current world and keeps the render manager that all draws go through.
 * dragon builds a dragon from a save whose SimDragonParts entries are edited, so destroyed parts
 * arrive the way a loaded game delivers them. Draw results are read from the texture bind list,
 * from the per-cube render counts and the hidden flags on the model, and from the global cube
 * counter.
 */
package com.jaldavel.insanetweaks.client.simdragon;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.head.ModelInfDragonEHead;
import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.client.particle.ParticleToxicFire;
import com.jaldavel.insanetweaks.client.particle.ToxicFireSprites;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.RenderAcidCharge;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.RenderSimDragon;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.RenderSimDragonHead;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.RenderSimDragonWing;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.simdragon.EntityAcidFireball;
import com.jaldavel.insanetweaks.entities.simdragon.EntityAcidFlame;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonHead;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonWing;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The Sim Dragon on the client, as the mod loads: renderers, the posed model, its layers, toxic particles. */
public class SimDragonClientTest {
    private static final ResourceLocation SKULL =
            new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon_skull.png");
    private static final ResourceLocation TENDRIL =
            new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon_stump_tendril.png");

    private static WorldClient client;
    private static RenderManager manager;

    @BeforeClass
    public static void load() throws Exception {
        HostExample.load(Side.CLIENT);
        client = new WorldClient(0, 1L);
        // Makes this world the game's current client world, so code that reads the game's world
        // during ticks and draws finds the one the test spawns into.
        Minecraft.func_71410_x().field_71441_e = client;
        manager = Minecraft.func_71410_x().func_175598_ae();
    }

    private static List<ResourceLocation> bound() {
        // The texture manager's running list of binds; tests clear it or note its size before
        // drawing.
        return Minecraft.func_71410_x().func_110434_K().bound;
    }

    /** Draws the entity as the game does; the dragon's model comes back. */
    private static IceAndFireTabulaModel draw(Entity entity) {
        manager.func_188391_a(entity, 0, 0, 0, 0, 0, false);
        assertEquals(0, GlStateManager.matrixDepth);
        Object render = manager.func_78713_a(entity);
        // Only RenderSimDragon yields a model; for other entities, such as the flame, null comes
        // back and callers ignore it.
        return render instanceof RenderSimDragon ? (IceAndFireTabulaModel) ((RenderSimDragon) render).func_177087_b() : null;
    }

    /** A dragon as loaded from a save, with the given parts (1 left wing, 2 right wing, 3 head) destroyed. */
    private static EntitySimDragon dragon(int... destroyed) {
        EntitySimDragon dragon = new EntitySimDragon(client);
        // Saving a fresh dragon gives a full tag whose part array can be edited and then read
        // back.
        NBTTagCompound tag = dragon.func_189511_e(new NBTTagCompound());
        // Cloned so that the edit goes into a new array that is then put back, rather than into
        // the array the tag already holds.
        int[] parts = tag.func_74759_k("SimDragonParts").clone();
        for (int id : destroyed) {
            // Each entry holds a float stored as its int bits; 0.0F marks the part as destroyed,
            // so dragon(1) zeroes index 0, the left wing.
            parts[id - 1] = Float.floatToIntBits(0.0F);
        }
        tag.func_74783_a("SimDragonParts", parts);
        dragon.func_70020_e(tag);
        return dragon;
    }

    @Test
    public void theDragonsEntitiesHaveTheirRenderers() {
        assertTrue((Object) manager.func_78713_a(new EntitySimDragon(client)) instanceof RenderSimDragon);
        assertTrue((Object) manager.func_78713_a(new EntitySimDragonWing(client)) instanceof RenderSimDragonWing);
        assertTrue((Object) manager.func_78713_a(new EntitySimDragonHead(client)) instanceof RenderSimDragonHead);
        assertTrue((Object) manager.func_78713_a(new EntityAcidFireball(client)) instanceof RenderAcidCharge);
        // The flame has a renderer of its own that draws and binds nothing.
        EntityAcidFlame flame = new EntityAcidFlame(client);
        Render<Entity> flameRender = manager.func_78713_a(flame);
        assertNotNull(flameRender);
        assertNotSame(manager.func_78713_a(new EntityAcidFireball(client)), flameRender);
        // The bind count is unchanged after drawing the flame, which shows that its renderer binds
        // nothing.
        int before = bound().size();
        draw(flame);
        assertEquals(before, bound().size());
    }

    @Test
    public void theAnimatorPosesTheFlyingDragonAndHidesADestroyedWing() {
        EntitySimDragon resting = dragon();
        IceAndFireTabulaModel model = draw(resting);
        AdvancedModelRenderer wingL = model.getCube("armL1");
        AdvancedModelRenderer thighL = model.getCube("ThighL");
        // A resting dragon is posed at exactly the default rotations (delta 0).
        assertEquals(wingL.defaultRotationZ, wingL.field_78808_h, 0.0F);
        assertEquals(thighL.defaultRotationX, thighL.field_78795_f, 0.0F);

        EntitySimDragon flyer = dragon();
        flyer.func_70107_b(0, 100, 0);
        // The flyer must be in the world so that the world ticks below update it.
        assertTrue(client.func_72838_d(flyer));
        flyer.setFlying(true);
        for (int i = 0; i < 40; i++) {
            client.func_72835_b();
        }
        // After forty world ticks the flyer's flyProgress is expected to be exactly 20.
        assertEquals(20.0F, flyer.flyProgress, 0.0F);
        draw(flyer);
        // Unfolded from the folded rest (it beats at most 0.6 either side of -1), legs tucked back.
        assertTrue(wingL.field_78808_h <= wingL.defaultRotationZ - 0.4F);
        // The thigh is swung back by 0.9 from its default rotation.
        assertEquals(thighL.defaultRotationX + 0.9F, thighL.field_78795_f, 1.0E-4F);

        // A bite opens the jaw on its way to the strike at tick 15.
        EntitySimDragon biter = dragon();
        biter.setAnimation(EntitySimDragon.ANIMATION_BITE);
        // Tick 12 of the bite is before the strike at 15, so the jaw is open by 0.7 rather than
        // shut.
        biter.setAnimationTick(12);
        AdvancedModelRenderer jaw = draw(biter).getCube("Jaw");
        assertEquals(jaw.defaultRotationX + 0.7F, jaw.field_78795_f, 1.0E-4F);

        // The torn wing is not drawn; the other is drawn by the model and again by the eyes layer.
        EntitySimDragon torn = dragon(1);
        // Render counts are cumulative on the shared model, so they are read before the draw and
        // compared afterward.
        int left = model.getCube("fingerL4.2").renderCount;
        int right = model.getCube("fingerR4.2").renderCount;
        draw(torn);
        assertTrue(wingL.field_78807_k);
        assertEquals(left, model.getCube("fingerL4.2").renderCount);
        // The right wing cube is drawn twice, once by the model and once by the eyes layer; the
        // torn left one is drawn no times.
        assertEquals(right + 2, model.getCube("fingerR4.2").renderCount);
        // The model is shared: the next whole dragon shows its wing again.
        draw(resting);
        // Drawing an intact dragon clears the hidden flag that the torn dragon set on the shared
        // cube.
        assertFalse(wingL.field_78807_k);
    }

    @Test
    public void theSrpPlateReplacesTheHeadAndAStumpGrowsTendrils() {
        // Cleared so that contains sees only this draw's binds.
        bound().clear();
        AdvancedModelRenderer head = draw(dragon()).getCube("Head");
        // With srpHead on by default, the model's own head cube is hidden and the skull plate
        // texture is bound in its place.
        assertTrue(head.field_78807_k);
        assertTrue(bound().contains(SKULL));
        assertFalse(bound().contains(TENDRIL));

        // Static config, restored in finally so the other tests still see the default.
        ModConfig.simDragon.srpHead = false;
        try {
            bound().clear();
            int drawn = head.renderCount;
            draw(dragon());
            assertFalse(head.field_78807_k);
            // With the plate off, the head cube is drawn twice, once by the model pass and once
            // more during the same draw.
            assertEquals(drawn + 2, head.renderCount);
            assertFalse(bound().contains(SKULL));

            draw(dragon(3));
            // A destroyed head (part 3) is hidden and gets the stump tendril texture instead.
            assertTrue(head.field_78807_k);
            assertTrue(bound().contains(TENDRIL));
        } finally {
            ModConfig.simDragon.srpHead = true;
        }
        // A headless dragon wears no plate even with the setting on.
        bound().clear();
        draw(dragon(3));
        // The plate depends on the head still existing, not only on the setting.
        assertFalse(bound().contains(SKULL));
        assertTrue(bound().contains(TENDRIL));
    }

    @Test
    public void theWalkingHeadAndTheSeveredWingDraw() {
        EntitySimDragonHead walker = new EntitySimDragonHead(client);
        bound().clear();
        draw(walker);
        // The walking head is drawn on the SRP head model, whose h part is hidden.
        ModelInfDragonEHead srp = (ModelInfDragonEHead) (Object) ((RenderSimDragonHead) (Object) manager.func_78713_a(walker)).func_177087_b();
        assertTrue(srp.h.field_78807_k);
        // The walking head's own texture is the first one bound in this draw; the skull is bound
        // later.
        assertEquals(new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon_walking_head.png"), bound().get(0));
        assertTrue(bound().contains(SKULL));

        // With the flying pose Ice and Fire's client loaded at start, one wing chain of twelve cubes
        // is drawn, the left one torn (two cubes hidden).
        EntitySimDragonWing left = new EntitySimDragonWing(client);
        // CUBES_RENDERED is a global running count, so the difference from this snapshot is what
        // each wing adds.
        long cubes = ModelRenderer.CUBES_RENDERED;
        draw(left);
        // Twelve cubes minus the two hidden on the torn left side gives 10.
        assertEquals(cubes + 10, ModelRenderer.CUBES_RENDERED);
        EntitySimDragonWing right = new EntitySimDragonWing(client);
        NBTTagCompound tag = right.func_189511_e(new NBTTagCompound());
        // Loading with SimWingLeft false gives a right wing, whose full twelve cubes take the
        // total from 10 to 22.
        tag.func_74757_a("SimWingLeft", false);
        right.func_70020_e(tag);
        draw(right);
        assertEquals(cubes + 22, ModelRenderer.CUBES_RENDERED);
    }

    @Test
    public void onceStitchedTheAcidFlameTrailsToxicFireThatBurnsOut() {
        // Toxic fire needs its sprites stitched before the flame can spawn it.
        assertTrue(ToxicFireSprites.ready());
        ParticleManager particles = Minecraft.func_71410_x().field_71452_i;
        int before = particles.added.size();
        // The sum of Ice and Fire's spawn counters is compared afterward to show that the flame
        // adds none of that mod's particles.
        int iaf = IceAndFire.PROXY.spawned.values().stream().mapToInt(Integer::intValue).sum();
        EntityAcidFlame flame = new EntityAcidFlame(client);
        flame.func_70107_b(40, 100, 40);
        assertTrue(client.func_72838_d(flame));
        client.func_72835_b();
        // One tick while alive and one after setDead, so that the particles of both ticks are
        // collected.
        flame.func_70106_y();
        client.func_72835_b();

        List<Particle> spawned = particles.added.subList(before, particles.added.size());
        assertTrue(spawned.size() >= 2);
        int flames = 0;
        for (Particle p : spawned) {
            assertTrue(p instanceof ParticleToxicFire);
            // Particles whose brightness reads 0xF000F0 are counted as the flames; at least two
            // must appear.
            flames += p.func_189214_a(0.0F) == 0xF000F0 ? 1 : 0;
        }
        assertTrue(flames >= 2);
        assertEquals(iaf, IceAndFire.PROXY.spawned.values().stream().mapToInt(Integer::intValue).sum());

        // Flames live 14 to 21 ticks.
        for (int i = 0; i < 22; i++) {
            // Twenty-two particle updates outlast the 21-tick maximum life of a flame.
            particles.func_78868_a();
        }
        for (Particle p : spawned) {
            // No particle with the flame brightness is still alive after those updates.
            assertFalse(p.func_189214_a(0.0F) == 0xF000F0 && p.func_187113_k());
        }
    }
}

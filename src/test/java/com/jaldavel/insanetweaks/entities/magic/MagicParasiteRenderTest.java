/*
 * Checks that each magic parasite's renderer draws the body once with the configured tint and then
 * once as a translucent arcane shell, and that GL colour and matrix depth are reset afterward.
 * draw swaps the renderer's model, through reflection on RenderLivingBase, for a ColourModel that
 * records the GL colour at each render call. The recorded colours give the passes in order: the
 * tint (with alpha 1) first, then the shell colour. The tint comes from the static ModConfig
 * array, which one test replaces and puts back in finally.
 */
package com.jaldavel.insanetweaks.entities.magic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicLongarms;
import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicManducater;
import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicSummoner;
import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.relauncher.Side;

/** The magic parasites' look on the client, as the mod loads: tinted SRP body plus the arcane glow. */
public class MagicParasiteRenderTest {
    private static final float[] WHITE = {1.0F, 1.0F, 1.0F, 1.0F};
    private static WorldServer world;
    private static RenderManager manager;

    /** Stands in for the SRP body: notes the colour each time it is drawn. */
    private static class ColourModel extends ModelBase {
        final List<float[]> colours = new ArrayList<>();

        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                float netHeadYaw, float headPitch, float scale) {
            // Cloned because COLOR is a single shared array that later passes overwrite.
            colours.add(GlStateManager.COLOR.clone());
        }
    }

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.CLIENT).overworld;
        manager = Minecraft.func_71410_x().func_175598_ae();
    }

    /** Draws the entity with its registered renderer (of the given class); returns the colours of its passes. */
    private static List<float[]> draw(EntityLivingBase entity, Class<?> rendererClass) throws Exception {
        Render<Entity> render = manager.func_78713_a(entity);
        assertSame(rendererClass, render.getClass());
        ColourModel model = new ColourModel();
        // The model field on RenderLivingBase is replaced so that the registered renderer draws
        // the recording model instead of its own.
        Field main = RenderLivingBase.class.getDeclaredField("field_77045_g");
        main.setAccessible(true);
        main.set(render, model);
        manager.func_188391_a(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, false);
        // The colour is reset to opaque white after the draw.
        assertArrayEquals(WHITE, GlStateManager.COLOR, 0.0F);
        assertEquals(0, GlStateManager.matrixDepth);
        return model.colours;
    }

    @Test
    public void eachRendererDrawsItsParasiteOnceTintedThenOnceAsTheGlowShell() throws Exception {
        Object[][] cases = {
            {new EntityMagicLongarms(world), RenderMagicLongarms.class, "shyco"},
            {new EntityMagicManducater(world), RenderMagicManducater.class, "hull"},
            {new EntityMagicSummoner(world), RenderMagicSummoner.class, "canra"},
        };
        double[] tint = ModConfig.entities.magicParasites.tintRgb;
        for (Object[] c : cases) {
            List<float[]> passes = draw((EntityLivingBase) c[0], (Class<?>) c[1]);
            assertEquals(2, passes.size());
            assertArrayEquals(new float[]{(float) tint[0], (float) tint[1], (float) tint[2], 1.0F}, passes.get(0), 1e-6F);
            // The shell pass uses a fixed colour with alpha 0.10 when the parasite is not warding.
            assertArrayEquals(new float[]{0.58F, 0.18F, 0.90F, 0.10F}, passes.get(1), 1e-6F);
            // The last texture bound is the parasite's SRP texture, named per case.
            assertEquals(new ResourceLocation("srparasites", "textures/entity/monster/" + c[2] + ".png"),
                    Minecraft.func_71410_x().func_110434_K().lastBound());
        }
    }

    @Test
    public void theShellBrightensWhileWardingAndTheTintIsClampedWithMissingChannelsAtFull() throws Exception {
        EntityMagicManducater warden = new EntityMagicManducater(world);
        warden.setArcaneState(IMagicParasite.STATE_WARD);
        double[] tint = ModConfig.entities.magicParasites.tintRgb;
        // 1.5 is clamped to 1.0, -0.2 to 0.0, and the missing blue channel defaults to 1.0.
        ModConfig.entities.magicParasites.tintRgb = new double[]{1.5, -0.2};
        try {
            List<float[]> passes = draw(warden, RenderMagicManducater.class);
            assertArrayEquals(new float[]{1.0F, 0.0F, 1.0F, 1.0F}, passes.get(0), 0.0F);
            // While warding, the shell's alpha rises from 0.10 to 0.80.
            assertEquals(0.80F, passes.get(1)[3], 1e-6F);
        } finally {
            ModConfig.entities.magicParasites.tintRgb = tint;
        }

        // An invisible parasite shows neither body nor shell.
        EntityMagicSummoner hidden = new EntityMagicSummoner(world);
        hidden.func_82142_c(true);
        // An invisible parasite triggers no render call on the model, for neither the body nor the
        // shell.
        assertTrue(draw(hidden, RenderMagicSummoner.class).isEmpty());
    }
}

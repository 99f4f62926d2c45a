/*
 * Draws the Sim Dragon from a Tabula model loaded once, when the renderer is built, with wound and
 * growth parts attached. The typed methods hold the logic. The func_ overrides cast their entity
 * to EntitySimDragon and forward to them, so any other entity type raises a ClassCastException.
 * Three layers added in the constructor draw after the body: eyes, then the SRP head, then the
 * stump tendrils.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.ilexiconn.llibrary.client.model.tabula.TabulaModelHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the Sim Dragon with its Tabula ground model (wounds and growths
 * attached), a glowing-eyes layer, the SRP head layer and the stump tendril
 * layer. A skeletal dragon wears the skeleton texture.
 */
@SideOnly(Side.CLIENT)
public class RenderSimDragon extends RenderLiving {

    /**
     * Resource path with no file extension, handed to TabulaModelHandler as it is; the wing
     * renderer loads the same path.
     */
    private static final String MODEL =
            "/assets/insanetweaks/models/tabula/sim_dragon/sim_dragon_ground";

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon.png");
    private static final ResourceLocation SKELETON =
            new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon_skeleton.png");
    private static final ResourceLocation EYES =
            new ResourceLocation("insanetweaks", "textures/entity/sim_dragon/sim_dragon_eyes.png");

    public RenderSimDragon(RenderManager renderManager) {
        // 0.8 is only the starting shadow size; preRenderCallback overwrites it every frame from
        // the dragon's render size.
        super(renderManager, createModel(), 0.8F);
        this.func_177094_a(new LayerEyes(this));
        this.func_177094_a(new LayerSrpHead(this));
        this.func_177094_a(new LayerStumpTendrils(this));
    }

    /**
     * Loads the Tabula model with the Sim Dragon animator and attaches the
     * wound and growth parts. Throws if the model cannot be loaded.
     */
    private static ModelBase createModel() {
        // Any failure, whether from reading the model or from attaching wounds or growths, becomes
        // an IllegalStateException, so no renderer is built with a partial model.
        try {
            IceAndFireTabulaModel model = new IceAndFireTabulaModel(
                    TabulaModelHandler.INSTANCE.loadTabulaModel(MODEL),
                    new SimDragonTabulaModelAnimator());
            SimDragonWounds.attach(model, 0.85F);
            SimDragonGrowths.attach(model);
            return model;
        } catch (Exception e) {
            throw new IllegalStateException(
                    "[InsaneTweaks] cannot load the Sim Dragon model " + MODEL, e);
        }
    }

    /** Never frustum-culled. */
    public boolean shouldRender(EntitySimDragon entity, ICamera camera,
                                double camX, double camY, double camZ) {
        // Returns true whatever the camera, so the dragon is drawn even when its bounds are out of
        // view; both func_177071_a overloads route here.
        return true;
    }

    protected void renderModel(EntitySimDragon dragon, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        GlStateManager.func_179129_p();
        super.func_77036_a(dragon, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        GlStateManager.func_179089_o();
    }

    protected void preRenderCallback(EntitySimDragon dragon, float partialTicks) {
        // shadow size and model scale follow the dragon's render size
        this.field_76989_e = dragon.getRenderSize() / 3.0F;
        // For a render size of 6 both the shadow and the scale on every axis are 2.
        GlStateManager.func_179152_a(this.field_76989_e, this.field_76989_e, this.field_76989_e);
    }

    protected ResourceLocation getEntityTexture(EntitySimDragon dragon) {
        // Checked on every call, so a dragon that turns skeletal switches texture at once.
        return dragon.isSkeletal() ? SKELETON : TEXTURE;
    }

    public boolean func_177071_a(EntityLiving living, ICamera camera, double camX, double camY, double camZ) {
        return shouldRender((EntitySimDragon) living, camera, camX, camY, camZ);
    }

    protected void func_77041_b(EntityLivingBase entity, float partialTicks) {
        preRenderCallback((EntitySimDragon) entity, partialTicks);
    }

    @Override
    protected void func_77036_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount,
                                float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        renderModel((EntitySimDragon) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
                scaleFactor);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntitySimDragon) entity);
    }

    public boolean func_177071_a(Entity entity, ICamera camera, double camX, double camY, double camZ) {
        return shouldRender((EntitySimDragon) entity, camera, camX, camY, camZ);
    }

    /**
     * Self-lit eyes overlay: the whole model drawn again with the eyes
     * texture, additively blended, while the dragon is alive and awake.
     */
    private static final class LayerEyes implements LayerRenderer<EntitySimDragon> {
        private final RenderSimDragon render;

        LayerEyes(RenderSimDragon render) {
            this.render = render;
        }

        public void doRenderLayer(EntitySimDragon entity, float limbSwing, float limbSwingAmount,
                                  float partialTicks, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale) {
            // A dead or sleeping dragon gets no glow; returning before any state is changed leaves
            // nothing to undo.
            if (entity.isModelDead() || entity.isSleeping()) {
                return;
            }
            this.render.func_110776_a(EYES);
            GlStateManager.func_179147_l();
            // ONE, ONE blending adds the eye texture's colour to what is already drawn, so black
            // parts of that texture leave the body unchanged.
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE,
                    GlStateManager.DestFactor.ONE);
            // depth is written only while the dragon is visible
            GlStateManager.func_179132_a(!entity.func_82150_aj());
            // 61680 % 65536 is 61680 and 61680 / 65536 is 0, so the two lightmap coordinates set
            // here are 61680 and 0.
            int brightness = 61680;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, brightness % 65536, brightness / 65536);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
            // The whole body model is drawn a second time with the eyes texture bound, using this
            // frame's animation arguments.
            this.render.func_177087_b().func_78088_a(entity, limbSwing, limbSwingAmount,
                    ageInTicks, netHeadYaw, headPitch, scale);
            Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
            // The value from func_70070_b is split the same way and set back, so the layers after
            // this one are not drawn at the overlay's light.
            int light = entity.func_70070_b();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, light % 65536, light / 65536);
            this.render.func_177105_a(entity);
            GlStateManager.func_179084_k();
        }

        public boolean func_177142_b() {
            return true;
        }

        public void func_177141_a(EntitySimDragon entity, float limbSwing, float limbSwingAmount,
                                  float partialTicks, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale) {
            this.doRenderLayer(entity, limbSwing, limbSwingAmount,
                    partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}

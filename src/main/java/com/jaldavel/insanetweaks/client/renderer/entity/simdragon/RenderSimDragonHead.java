/*
 * Reuses SRP's walking-head renderer with its head cube hidden, and draws the Sim Dragon skull in
 * its place through LayerOwnHead. The constructor marks the SRP head cube and passes the same SRP
 * model to the layer. Each frame the layer replays the transforms of the body and neck joints down
 * to the head joint. It then copies the SRP head's angles onto its own skull, moves the mandibles,
 * and draws the skull tinted by config with the eyes at full light. The func_ overrides cast to
 * EntityInfDragonEHead and call SRP's versions.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.head.ModelInfDragonEHead;
import com.dhanantry.scapeandrunparasites.client.renderer.entity.infected.head.RenderInfDragonEHead;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfDragonEHead;
import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.culling.ICamera;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Render of the walking head: SRP's walking-head renderer with its own head
 * cube hidden and replaced by the Sim Dragon skull, drawn at the end of the
 * SRP neck chain with moving mandibles and full-bright eyes.
 */
@SideOnly(Side.CLIENT)
public class RenderSimDragonHead extends RenderInfDragonEHead {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/sim_dragon_walking_head.png");
    private static final ResourceLocation SKULL = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/sim_dragon_skull.png");
    /** Extra scale on top of the SRP head's own. */
    private static final float SCALE = 1.3F;

    public RenderSimDragonHead(RenderManager renderManager) {
        super(renderManager);
        // Fails at construction if SRP's model is not a ModelInfDragonEHead.
        ModelInfDragonEHead model = (ModelInfDragonEHead) (Object) this.func_177087_b();
        // hide SRP's own head cube; the layer draws ours in its place
        model.h.field_78807_k = true;
        this.func_177094_a(new LayerOwnHead(this, model));
    }

    protected ResourceLocation getEntityTexture(EntityInfDragonEHead entity) {
        return TEXTURE;
    }

    protected void preRenderCallback(EntityInfDragonEHead entity, float partialTicks) {
        // SRP's own scaling runs first, so 1.3 multiplies on top of it: if SRP scales by 2, the
        // head ends up at 2.6.
        super.func_77041_b(entity, partialTicks);
        GlStateManager.func_179152_a(SCALE, SCALE, SCALE);
    }

    public boolean func_177071_a(EntityLiving living, ICamera camera, double camX, double camY, double camZ) {
        return super.func_177071_a((EntityInfDragonEHead) living, camera, camX, camY, camZ);
    }

    @Override
    protected void func_77041_b(EntityLivingBase entity, float partialTicks) {
        preRenderCallback((EntityInfDragonEHead) entity, partialTicks);
    }

    protected void func_77043_a(EntityLivingBase entity, float ageInTicks, float rotationYaw, float partialTicks) {
        super.func_77043_a((EntityInfDragonEHead) entity, ageInTicks, rotationYaw, partialTicks);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return getEntityTexture((EntityInfDragonEHead) entity);
    }

    public boolean func_177071_a(Entity entity, ICamera camera, double camX, double camY, double camZ) {
        return super.func_177071_a((EntityInfDragonEHead) entity, camera, camX, camY, camZ);
    }

    /**
     * Draws the Sim Dragon skull at SRP's head joint, tinted by the configured
     * brightness, with the eyes full-bright.
     */
    private static final class LayerOwnHead implements LayerRenderer<EntityInfDragonEHead> {
        private final RenderSimDragonHead render;
        private final ModelInfDragonEHead srp;
        /**
         * The skull belongs to this layer alone; its angles are rewritten from the SRP model on
         * every draw.
         */
        private final ModelSimDragonHead head = new ModelSimDragonHead();

        LayerOwnHead(RenderSimDragonHead render, ModelInfDragonEHead srp) {
            this.render = render;
            this.srp = srp;
        }

        public void doRenderLayer(EntityInfDragonEHead entity, float limbSwing,
                                  float limbSwingAmount, float partialTicks, float ageInTicks,
                                  float netHeadYaw, float headPitch, float scale) {
            GlStateManager.func_179094_E();
            // Each transform is applied on top of the ones before it, so reordering or dropping an
            // entry would put the skull in another place.
            ModelRenderer[] chain = {srp.mainbody, srp.jointN4, srp.box4,
                    srp.jointN5, srp.boxn5, srp.jointH};
            for (ModelRenderer p : chain) {
                p.func_78794_c(scale); // apply each joint's transform down to the head joint
            }
            // copy the SRP head's angles onto ours
            head.head.field_78795_f = srp.h.field_78795_f;
            head.head.field_78796_g = srp.h.field_78796_g;
            head.head.field_78808_h = srp.h.field_78808_h + (float) Math.PI; // stands upright
            // The eyes copy the final head angles, including the half turn, so eyes and skull stay
            // aligned.
            head.eyes.field_78795_f = head.head.field_78795_f;
            head.eyes.field_78796_g = head.head.field_78796_g;
            head.eyes.field_78808_h = head.head.field_78808_h;

            // mandibles open and close, faster while the head has a target
            float period = (entity.func_70638_az() != null) ? 0.45F : 0.15F;
            float dance = 0.12F + MathHelper.func_76126_a(ageInTicks * period) * 0.12F;
            head.mandibleL.field_78795_f = dance;
            head.mandibleR.field_78795_f = -dance;

            this.render.func_110776_a(SKULL);
            // All three colour channels are scaled by srpHeadBrightness while alpha stays 1; a
            // value of 0.5 draws the skull at half brightness.
            float b = (float) ModConfig.simDragon.srpHeadBrightness;
            GlStateManager.func_179131_c(b, b, b, 1.0F);
            head.head.func_78785_a(scale);

            // the eyes cube at full brightness
            float lastX = OpenGlHelper.lastBrightnessX;
            // The previous lightmap coordinates are saved for restoring after the eyes, and the
            // colour is reset to white so the skull's tint does not dim the eyes.
            float lastY = OpenGlHelper.lastBrightnessY;
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            head.eyes.func_78785_a(scale);
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastX, lastY);
            GlStateManager.func_179121_F();
        }

        public boolean func_177142_b() {
            return true;
        }

        public void func_177141_a(EntityInfDragonEHead entity, float limbSwing, float limbSwingAmount,
                                  float partialTicks, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale) {
            this.doRenderLayer(entity, limbSwing, limbSwingAmount,
                    partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}

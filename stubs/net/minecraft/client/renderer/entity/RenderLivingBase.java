// Stand-in for Minecraft 1.12.2's RenderLivingBase, written from this mod's calls: a living entity's
// renderer with its main model and layers. doRender runs the steps in the game's order: Forge's
// RenderLivingEvent.Pre (canceled: nothing is drawn), applyRotations, preRenderCallback (from
// prepareScale), the model's setLivingAnimations and setRotationAngles, renderModel (binds the texture
// and calls model.render), each layer's doRenderLayer, then RenderLivingEvent.Post. GL is a no-op.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    /** mainModel */
    protected ModelBase field_77045_g;
    /** layerRenderers */
    protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

    public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    /** addLayer */
    @SuppressWarnings("unchecked")
    public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
        return field_177097_h.add((LayerRenderer<T>) layer);
    }

    /** getMainModel */
    public ModelBase func_177087_b() {
        return field_77045_g;
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T>(entity, this, partialTicks, x, y, z))) {
            return;
        }
        GlStateManager.func_179094_E();
        GlStateManager.func_179129_p();
        try {
            field_77045_g.field_78091_s = entity.func_70631_g_();
            float bodyYaw = func_77034_a(entity.field_70760_ar, entity.field_70761_aq, partialTicks);
            float headYaw = func_77034_a(entity.field_70758_at, entity.field_70759_as, partialTicks);
            float netHeadYaw = headYaw - bodyYaw;
            float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
            GlStateManager.func_179109_b((float) x, (float) y, (float) z);
            float ageInTicks = entity.field_70173_aa + partialTicks;
            func_77043_a(entity, ageInTicks, bodyYaw, partialTicks);
            float scale = func_188322_c(entity, partialTicks);
            float limbSwingAmount = entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks;
            float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
            if (entity.func_70631_g_()) {
                limbSwing *= 3.0F;
            }
            if (limbSwingAmount > 1.0F) {
                limbSwingAmount = 1.0F;
            }
            field_77045_g.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
            field_77045_g.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
            func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            func_177093_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        } finally {
            GlStateManager.func_179089_o();
            GlStateManager.func_179121_F();
        }
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<T>(entity, this, partialTicks, x, y, z));
    }

    /** interpolateRotation: the angle between prev and current, the short way round, at partialTicks. */
    protected float func_77034_a(float prev, float current, float partialTicks) {
        float delta = current - prev;
        while (delta < -180.0F) {
            delta += 360.0F;
        }
        while (delta >= 180.0F) {
            delta -= 360.0F;
        }
        return prev + partialTicks * delta;
    }

    /** prepareScale: flips the model upright, lets preRenderCallback scale it; returns the model scale. */
    protected float func_188322_c(T entity, float partialTicks) {
        GlStateManager.func_179152_a(-1.0F, -1.0F, 1.0F);
        func_77041_b(entity, partialTicks);
        GlStateManager.func_179109_b(0.0F, -1.501F, 0.0F);
        return 0.0625F;
    }

    /** renderModel: binds the entity's texture and draws the main model, unless the entity is invisible. */
    protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor) {
        if (entity.func_82150_aj() || !func_180548_c(entity)) {
            return;
        }
        field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
    }

    /** renderLayers: each layer's doRenderLayer, in the order they were added. */
    protected void func_177093_a(T entity, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (LayerRenderer<T> layer : field_177097_h) {
            layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    /** preRenderCallback: nothing by default (subclasses scale the model here). */
    protected void func_77041_b(T entity, float partialTicks) {
    }

    /** applyRotations: turns the model to the body's yaw. */
    protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
        GlStateManager.func_179114_b(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
    }

    /** setLightmap: puts back the entity's own packed light. */
    public void func_177105_a(T entity) {
        int light = entity.func_70070_b();
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, light % 65536, light / 65536);
    }
}

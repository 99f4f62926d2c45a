/*
 * Draws a second, glowing pass of the wizard's model after the body. It binds the given texture,
 * switches to additive blending with lighting off and the lightmap at its brightest, and renders
 * the posed model. It then restores the lightmap and the state it changed.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.layers;

import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The wizards' glow: the model drawn a second time with the given texture, additively blended and
 * fullbright, in the body's pose.
 */
@SideOnly(Side.CLIENT)
public class LayerSimWizardGlow implements LayerRenderer<EntitySimWizard> {

    private final ModelBase model;
    private final ResourceLocation texture;

    public LayerSimWizardGlow(ModelBase model, ResourceLocation texture) {
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void func_177141_a(@Nonnull EntitySimWizard entity, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.func_82150_aj()) {
            return;
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        GlStateManager.func_179094_E();
        try {
            GlStateManager.func_179147_l();
            // ONE, ONE adds the texture's colour onto what is already drawn, so dark texels add
            // little and bright ones brighten the body.
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE);
            GlStateManager.func_179140_f();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // 240 on both lightmap coordinates is full light, so the glow ignores the surrounding
            // light level.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
            model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        } finally {
            // The finally undoes the try even when the render throws. The lightmap is set back
            // from the entity's packed value, split into low and high halves (15728880 gives 240
            // and 240). Then lighting, blending and the matrix are restored.
            int packed = entity.func_70070_b();
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, packed % 65536, packed / 65536);
            GlStateManager.func_179145_e();
            GlStateManager.func_179084_k();
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}

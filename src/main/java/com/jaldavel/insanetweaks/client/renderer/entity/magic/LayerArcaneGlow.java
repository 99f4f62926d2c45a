package com.jaldavel.insanetweaks.client.renderer.entity.magic;

import com.jaldavel.insanetweaks.entities.magic.IMagicParasite;

import javax.annotation.Nonnull;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared arcane glow for the magic renderers. Re-renders the same model as a
 * slightly enlarged, additively blended, fullbright shell.
 *
 * <p>The alpha depends on the entity's arcane state: bright while warding,
 * pulsing in state 1, and a dim idle floor otherwise.
 *
 * <p>Only drawn for {@link IMagicParasite} entities that are not invisible.
 */
@SideOnly(Side.CLIENT)
public class LayerArcaneGlow<T extends EntityLivingBase> implements LayerRenderer<T> {

    private static final float[] GLOW_RGB = {0.58f, 0.18f, 0.90f};
    /** Dim idle floor and bright ward alpha. */
    private static final float ALPHA_IDLE = 0.10f;
    private static final float ALPHA_WARD = 0.80f;

    /** Scale of the glow shell relative to the body. */
    private static final float SHELL_SCALE = 1.03f;

    private final RenderLivingBase<T> renderer;
    /** The renderer's texture supplier for the glow pass. */
    private final ArcaneTextureSource<T> textures;

    /**
     * The intersection bound lets one renderer supply both the model and the glow texture.
     */
    public <R extends RenderLivingBase<T> & ArcaneTextureSource<T>> LayerArcaneGlow(R renderer) {
        this.renderer = renderer;
        this.textures = renderer;
    }

    @Override
    public void func_177141_a(@Nonnull T entity, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (!(entity instanceof IMagicParasite) || entity.func_82150_aj()) return;
        byte state = ((IMagicParasite) entity).getArcaneState();
        ModelBase model = renderer.func_177087_b();
        // State 2 holds 0.80; state 1 swings 0.35 ± 0.25 (0.10 to 0.60) with a period of about
        // 10.5 ticks (2π / 0.6); any other value uses 0.10.
        float alpha = (state == IMagicParasite.STATE_WARD) ? ALPHA_WARD
                : (state == IMagicParasite.STATE_TELEGRAPH) ? 0.35f + 0.25f * (float) Math.sin(ageInTicks * 0.6f) : ALPHA_IDLE;
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_110434_K().func_110577_a(textures.arcaneTexture(entity));
        GlStateManager.func_179094_E();
        try {
            GlStateManager.func_179147_l();
            // Additive blend.
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            GlStateManager.func_179140_f();
            GlStateManager.func_179132_a(false);
            // Fullbright lightmap so the shell glows regardless of world light.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0f, 240.0f);
            GlStateManager.func_179131_c(GLOW_RGB[0], GLOW_RGB[1], GLOW_RGB[2], alpha);
            // Scales about the current origin by 3%, so the shell is slightly larger than the body
            // it copies.
            GlStateManager.func_179152_a(SHELL_SCALE, SHELL_SCALE, SHELL_SCALE);
            // Reuses the body's pose arguments so the shell moves in step with the body.
            model.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        } finally {
            // Everything from here undoes the try block's changes, and it runs even if the model
            // throws.
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179084_k();
            GlStateManager.func_179145_e();
            int packed = entity.func_70070_b();
            // Splits the entity's packed light into low and high 16-bit halves; e.g. 15728880
            // gives 240 and 240, replacing the fullbright setting.
            OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, packed % 65536, packed / 65536);
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}

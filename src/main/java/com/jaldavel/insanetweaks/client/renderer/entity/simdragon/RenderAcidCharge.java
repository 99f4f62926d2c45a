/*
 * Draws the acid projectile as a self-lit, camera-facing effect. doRender moves to half the
 * entity's height, turns toward the view and binds the strip. It then sets blending and a low
 * alpha threshold and calls sprite twice with different speeds, sizes and frames. Each sprite call
 * saves and restores its own transform, so the second layer's spin does not add to the first. The
 * light and alpha settings are put back before the superclass method runs.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.jaldavel.insanetweaks.entities.simdragon.EntityAcidFireball;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders the acid projectile as two counter-rotating, camera-facing sprites
 * that cycle through the frames of one texture strip. 240 light keeps the
 * sprites self-lit.
 */
@SideOnly(Side.CLIENT)
public class RenderAcidCharge extends Render<EntityAcidFireball> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/acid_fireball.png");
    /** Frames stacked vertically in the texture strip. */
    private static final int FRAMES = 8;
    /**
     * Half the side of the outer quad; the inner layer uses 0.6 of it, which is 0.66.
     */
    private static final float RADIUS = 1.1F;

    public RenderAcidCharge(RenderManager renderManager) {
        super(renderManager);
    }

    public void doRender(EntityAcidFireball entity, double x, double y, double z,
                         float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y + entity.field_70131_O * 0.5, z);
        // face the camera, like the vanilla billboard casts do
        GlStateManager.func_179114_b(180.0F - this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        GlStateManager.func_179114_b((this.field_76990_c.field_78733_k.field_74320_O == 2 ? -1.0F : 1.0F)
                * -this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
        this.func_180548_c(entity);
        GlStateManager.func_179140_f();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // The near-zero threshold lets the faint edges of the texture show; it goes back to 0.1
        // once both layers are drawn.
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.01F);

        // The previous lightmap coordinates are kept so the world light can be restored after the
        // forced 240 values.
        float prevX = OpenGlHelper.lastBrightnessX;
        float prevY = OpenGlHelper.lastBrightnessY;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

        // spin adds the partial tick so the rotation is smooth between ticks, while the frame
        // steps every two ticks. At field_70173_aa = 21 the outer layer shows frame 10 % 8 = 2 and
        // the inner layer shows (2 + 4) % 8 = 6, half the strip apart.
        float spin = entity.field_70173_aa + partialTicks;
        // two counter-rotating layers sharing the churning flow strip
        int frame = (entity.field_70173_aa / 2) % FRAMES;
        sprite(spin * 9.0F, RADIUS, frame);
        // The inner layer turns the other way and faster, 14 against 9 degrees per unit of spin.
        sprite(-spin * 14.0F, RADIUS * 0.6F, (frame + FRAMES / 2) % FRAMES);

        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, prevX, prevY);
        GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179145_e();
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    /** One spinning billboard quad showing one frame of the strip. */
    private static void sprite(float spin, float radius, int frame) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179114_b(spin, 0.0F, 0.0F, 1.0F);
        // Each frame is one eighth of the strip's height: frame 2 maps to v from 0.25 to 0.375.
        float v0 = (float) frame / FRAMES;
        float v1 = (float) (frame + 1) / FRAMES;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // The bottom corners take v1 and the top corners v0, so the frame appears upright before
        // the spin.
        buffer.func_181662_b(-radius, -radius, 0.0D).func_187315_a(0.0D, v1).func_181675_d();
        buffer.func_181662_b(radius, -radius, 0.0D).func_187315_a(1.0D, v1).func_181675_d();
        buffer.func_181662_b(radius, radius, 0.0D).func_187315_a(1.0D, v0).func_181675_d();
        buffer.func_181662_b(-radius, radius, 0.0D).func_187315_a(0.0D, v0).func_181675_d();
        tessellator.func_78381_a();
        GlStateManager.func_179121_F();
    }

    protected ResourceLocation getEntityTexture(EntityAcidFireball entity) {
        return TEXTURE;
    }

    protected ResourceLocation func_110775_a(EntityAcidFireball entity) {
        return getEntityTexture(entity);
    }

    @Override
    public void func_76986_a(EntityAcidFireball entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Forwards to doRender, which ends with the superclass's func_76986_a and not this
        // override, so the call does not loop.
        doRender(entity, x, y, z, entityYaw, partialTicks);
    }
}

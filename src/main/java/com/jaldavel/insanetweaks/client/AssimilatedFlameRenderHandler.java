/*
 * Draws a pink-tinted copy of the vanilla fire overlay on living entities the client state marks
 * as burning with the assimilated flame. After each living entity renders, the handler checks the
 * client state with the entity id and the world time, then builds a stack of textured quads around
 * the entity in the entity's render position. On client world unload it clears the stored state.
 */
package com.jaldavel.insanetweaks.client;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class AssimilatedFlameRenderHandler {

    /**
     * Packed RGB of the tint; the three floats below are its channels divided by 255.
     */
    public static final int TINT = 0xD04A9A;

    /**
     * 0xD0 = 208, and 208 / 255 = 0.8156863; green is 0x4A = 74 / 255 and blue is 0x9A = 154 /
     * 255.
     */
    private static final float  RED   = 0.8156863F;
    private static final float  GREEN = 0.2901961F;
    private static final float  BLUE  = 0.6039216F;

    @SubscribeEvent
    public void onRenderLivingPost(RenderLivingEvent.Post<?> event) {
        // Checked first so that, when nothing is burning, every other entity exits without a map
        // lookup.
        if (AssimilatedFlameClientState.isEmpty()) {
            return;
        }
        EntityLivingBase entity = event.getEntity();

        if (entity == null || entity.field_70170_p == null || entity.func_82150_aj()) {
            return;
        }
        // Players for which func_175149_v is true get no flame overlay.
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).func_175149_v()) {
            return;
        }
        if (!AssimilatedFlameClientState.isBurning(entity.func_145782_y(), entity.field_70170_p.func_82737_E())) {
            return;
        }

        renderTintedFire(entity, event.getX(), event.getY(), event.getZ());
    }

    @SubscribeEvent
    public void onWorldUnload(WorldEvent.Unload event) {
        // Only reacts to worlds whose field_72995_K flag is set, so entity ids from the previous
        // client world do not carry over.
        if (event.getWorld().field_72995_K) {
            AssimilatedFlameClientState.clear();
        }
    }

    private static void renderTintedFire(EntityLivingBase entity, double x, double y, double z) {
        Minecraft mc = Minecraft.func_71410_x();
        GlStateManager.func_179140_f();
        TextureMap textureMap = mc.func_147117_R();
        TextureAtlasSprite layer0 = textureMap.func_110572_b("minecraft:blocks/fire_layer_0");
        TextureAtlasSprite layer1 = textureMap.func_110572_b("minecraft:blocks/fire_layer_1");

        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);

        // Quads are drawn in a unit space scaled to 1.4 times the entity width, so heights below
        // are divided by scale to stay in that space.
        float scale = entity.field_70130_N * 1.4F;
        GlStateManager.func_179152_a(scale, scale, scale);

        Tessellator        tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer      = tessellator.func_178180_c();

        float halfWidth  = 0.5F;
        // Example: height 1.8 and width 0.6 give scale 0.84 and heightLeft about 2.14, which the
        // loop consumes in steps of 0.45 as 2.14, 1.69, 1.24, 0.79, 0.34, drawing five quads.
        float heightLeft = entity.field_70131_O / scale;
        float bottom     = (float) (entity.field_70163_u - entity.func_174813_aQ().field_72338_b);

        GlStateManager.func_179114_b(-mc.func_175598_ae().field_78735_i, 0.0F, 1.0F, 0.0F);
        // The z shift uses the truncated height, so the 2.14 example moves the stack by -0.3 + 2 *
        // 0.02 = -0.26.
        GlStateManager.func_179109_b(0.0F, 0.0F, -0.3F + (int) heightLeft * 0.02F);
        // The tint color multiplies the fire textures and is reset to white after drawing so later
        // rendering is not tinted.
        GlStateManager.func_179131_c(RED, GREEN, BLUE, 1.0F);

        float depth = 0.0F;
        int   i     = 0;

        mc.func_110434_K().func_110577_a(TextureMap.field_110575_b);
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);

        // A zero height leaves the loop empty, so the draw call below gets a buffer with no quads.
        while (heightLeft > 0.0F) {
            // Sprites alternate per quad: even indices use layer0 and odd ones layer1.
            TextureAtlasSprite sprite = (i % 2 == 0) ? layer0 : layer1;
            float              minU   = sprite.func_94209_e();
            float              minV   = sprite.func_94206_g();
            float              maxU   = sprite.func_94212_f();
            float              maxV   = sprite.func_94210_h();

            // U is mirrored when i / 2 is even, so quads 0 and 1 are flipped, 2 and 3 are not, 4
            // and 5 are flipped, and so on.
            if (i / 2 % 2 == 0) {
                float swap = maxU;
                maxU = minU;
                minU = swap;
            }

            // Each quad spans 1.4 units upward from -bottom; lowering bottom by 0.45 per step
            // stacks the next quad higher, while the shrinking half width and growing depth taper
            // it and keep it from overlapping the previous one.
            buffer.func_181662_b(halfWidth, 0.0F - bottom, depth).func_187315_a(maxU, maxV).func_181675_d();
            buffer.func_181662_b(-halfWidth, 0.0F - bottom, depth).func_187315_a(minU, maxV).func_181675_d();
            buffer.func_181662_b(-halfWidth, 1.4F - bottom, depth).func_187315_a(minU, minV).func_181675_d();
            buffer.func_181662_b(halfWidth, 1.4F - bottom, depth).func_187315_a(maxU, minV).func_181675_d();

            heightLeft -= 0.45F;
            bottom -= 0.45F;
            halfWidth *= 0.9F;
            depth += 0.03F;
            i++;
        }

        tessellator.func_78381_a();
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        // Pops the matrix pushed before the translate, scale and rotate, then turns back on what
        // func_179140_f turned off at the start.
        GlStateManager.func_179121_F();
        GlStateManager.func_179145_e();
    }

}

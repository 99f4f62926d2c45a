package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The SRP-style head plate worn by the Sim Dragon, rendered at the neck tip by following the
 * posed model's cube chain down to the Head cube. The live Jaw angle drives the plate's
 * mandibles. Only drawn when enabled in the config, on non-skeletal dragons whose head part is
 * intact, and skipped when a cube of the chain is missing.
 */
@SideOnly(Side.CLIENT)
final class LayerSrpHead implements LayerRenderer<EntitySimDragon> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/sim_dragon_skull.png");

    /**
     * Parent-to-child order: each cube's transforms build on the previous ones, so this order must
     * follow the model's hierarchy, and Head must stay last to get its own scale.
     */
    private static final String[] CHAIN = {"BodyUpper", "Neck1", "Neck2", "Neck3", "Head"};
    /**
     * Must match LayerStumpTendrils.HEAD_PART: that layer draws only when this part is destroyed
     * and this one only when it is intact, so changing just one index draws both or neither.
     */
    private static final int HEAD_PART = 3;

    private final RenderSimDragon render;
    private final ModelSimDragonHead head = new ModelSimDragonHead();
    /** The Jaw cube's rest angle; subtracted so only deltas move the mandibles. */
    private final float jawRest;

    LayerSrpHead(RenderSimDragon render) {
        this.render = render;
        AdvancedModelRenderer jaw = model().getCube("Jaw");
        // Read once here. With no Jaw cube the rest is 0, and jaws() then treats the opening as 0.
        this.jawRest = jaw == null ? 0.0F : jaw.field_78795_f;
    }

    static boolean wanted(EntitySimDragon dragon) {
        return ModConfig.simDragon.srpHead
                && !dragon.isSkeletal();
    }

    private IceAndFireTabulaModel model() {
        return (IceAndFireTabulaModel) render.func_177087_b();
    }

    public void doRenderLayer(EntitySimDragon dragon, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        if (!wanted(dragon) || dragon.isPartDestroyed(HEAD_PART)) return;
        IceAndFireTabulaModel model = model();
        SimDragonCategory c = ModConfig.simDragon;

        GlStateManager.func_179094_E();
        for (int i = 0; i < CHAIN.length; i++) {
            AdvancedModelRenderer cube = model.getCube(CHAIN[i]);
            if (cube == null) {
                // Every exit must pop the matrix pushed above, or the shared GL stack stays
                // unbalanced for the rest of the frame.
                GlStateManager.func_179121_F(); // a chain cube is missing; skip the plate
                return;
            }
            apply(cube, scale, i == CHAIN.length - 1);
        }
        // Offset from the Head cube's origin toward the snout.
        GlStateManager.func_179109_b(0.0F, ModelSimDragonHead.MOUNT_Y * scale, ModelSimDragonHead.MOUNT_Z * scale);
        // The configured head scale, shrunk by 0.25 for the plate.
        float s = (float) c.headScale * ModelSimDragonHead.BASE_SCALE;
        // For example, headScale 2.0 gives s = 0.5 on all three axes.
        GlStateManager.func_179152_a(s, s, s);

        // Mandible motion from the Jaw cube angle plus the roar wind-up, scaled by srpHeadJaw.
        jaws(model, dragon, ageInTicks, (float) c.srpHeadJaw);

        render.func_110776_a(TEXTURE);
        float b = (float) c.srpHeadBrightness;
        // This tint stays active until it is reset to white before the eyes.
        GlStateManager.func_179131_c(b, b, b, 1.0F);

        // The plate body with the configured brightness.
        head.head.func_78785_a(scale);

        // Eyes drawn at full brightness, then the previous lightmap coordinates are restored.
        float lastX = OpenGlHelper.lastBrightnessX;
        // Both values are read before the lightmap call below, because that call overwrites them.
        float lastY = OpenGlHelper.lastBrightnessY;
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        head.eyes.func_78785_a(scale);
        OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lastX, lastY);
        GlStateManager.func_179121_F();
    }

    /**
     * Reproduce IceAndFireTabulaModel's GL transforms of one cube, with the rotation point scaled
     * by 'scale'. The cube's own scale is applied for the final cube or when it scales children.
     */
    static void apply(AdvancedModelRenderer cube, float scale, boolean head) {
        // The offset is applied unscaled and the rotation point is multiplied by scale. The Z, Y,
        // X rotation order must match the model's own, or the plate drifts off the neck.
        GlStateManager.func_179109_b(cube.field_82906_o, cube.field_82908_p, cube.field_82907_q);
        GlStateManager.func_179109_b(cube.field_78800_c * scale, cube.field_78797_d * scale,
                cube.field_78798_e * scale);
        if (cube.field_78808_h != 0.0F)
            GlStateManager.func_179114_b((float) Math.toDegrees(cube.field_78808_h), 0.0F, 0.0F, 1.0F);
        if (cube.field_78796_g != 0.0F)
            GlStateManager.func_179114_b((float) Math.toDegrees(cube.field_78796_g), 0.0F, 1.0F, 0.0F);
        if (cube.field_78795_f != 0.0F)
            GlStateManager.func_179114_b((float) Math.toDegrees(cube.field_78795_f), 1.0F, 0.0F, 0.0F);
        // For other cubes the scale shapes only their own geometry, not their children, so it is
        // left out of the chain.
        if ((head || cube.scaleChildren) && (cube.scaleX != 1.0F || cube.scaleY != 1.0F || cube.scaleZ != 1.0F))
            GlStateManager.func_179152_a(cube.scaleX, cube.scaleY, cube.scaleZ);
    }

    /**
     * Opens the mandible pair from the dragon's own Jaw cube (delta from rest), scaled by
     * srpHeadJaw, on top of a slow idle sway; adds the roar wind-up cycle. The mirrored
     * mandibles take opposite signs.
     */
    private void jaws(IceAndFireTabulaModel model, EntitySimDragon dragon,
                      float ageInTicks, float factor) {
        AdvancedModelRenderer jaw = model.getCube("Jaw");
        // A delta from the rest angle, so a Jaw posed non-zero at rest leaves the mandibles
        // closed.
        float open = jaw == null ? 0.0F : jaw.field_78795_f - this.jawRest;
        // A sway of ±0.10 rad with a period of about 42 ticks (2π / 0.15).
        float rigor = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.10F;
        float angle = open * factor + rigor;
        if (dragon.getAnimation() == EntitySimDragon.ANIMATION_ROAR)
            angle += 0.15F + MathHelper.func_76126_a(ageInTicks * 1.3F) * 0.12F;
        head.mandibleL.field_78795_f = angle;
        head.mandibleR.field_78795_f = -angle;
    }

    public boolean func_177142_b() {
        return true;
    }

    public void func_177141_a(EntitySimDragon dragon, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        // Passing any other entity type throws ClassCastException here.
        doRenderLayer(dragon, limbSwing, limbSwingAmount, partialTicks,
                ageInTicks, netHeadYaw, headPitch, scale);
    }
}

/*
 * Draws a severed wing from its own copy of the dragon's ground model. Each frame the model is
 * reset, takes the rotations of the FLYING_POSE fire dragon model, and has only one wing cube and
 * its children drawn. isLeft picks the side: the left wing is torn by rag and placed on the
 * negative side. Nothing is drawn if the entity is not a wing, if the flying pose model is not yet
 * loaded, or if the wing cube is missing.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.EnumDragonAnimations;
import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonWing;

import net.ilexiconn.llibrary.client.model.tabula.TabulaModelHandler;
import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders a severed Sim Dragon wing: one wing chain of the dragon model,
 * posed in the flying pose, laid out to its side and flapping gently. The
 * left wing is drawn torn.
 */
@SideOnly(Side.CLIENT)
public class RenderSimDragonWing extends RenderLiving<EntitySimDragonWing> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
            "insanetweaks", "textures/entity/sim_dragon/sim_dragon.png");
    private static final float SCALE = 3.3333333F;

    public RenderSimDragonWing(RenderManager renderManager) {
        // 1.2 is the shadow size, and unlike the dragon renderer nothing here changes it.
        super(renderManager, new WingModel(), 1.2F);
    }

    protected void preRenderCallback(EntitySimDragonWing entity, float partialTicks) {
        GlStateManager.func_179152_a(SCALE, SCALE, SCALE);
    }

    protected void renderModel(EntitySimDragonWing entity, float limbSwing, float limbSwingAmount,
                               float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        GlStateManager.func_179129_p();
        super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        GlStateManager.func_179089_o();
    }

    protected ResourceLocation getEntityTexture(EntitySimDragonWing entity) {
        return TEXTURE;
    }

    protected void func_77041_b(EntitySimDragonWing entity, float partialTicks) {
        preRenderCallback(entity, partialTicks);
    }

    @Override
    protected void func_77036_a(EntitySimDragonWing entity, float limbSwing, float limbSwingAmount,
                                float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        renderModel(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch,
                scaleFactor);
    }

    protected ResourceLocation func_110775_a(EntitySimDragonWing entity) {
        return getEntityTexture(entity);
    }

    /** Draws one wing of the lazily loaded dragon model. */
    private static final class WingModel extends ModelBase {
        private static final String MODEL =
                "/assets/insanetweaks/models/tabula/sim_dragon/sim_dragon_ground";
        /**
         * Loaded on first draw rather than at construction. If loading fails the field stays null,
         * so each later draw tries again and throws again.
         */
        private IceAndFireTabulaModel dragon;

        private IceAndFireTabulaModel dragon() {
            if (dragon == null) {
                try {
                    dragon = new IceAndFireTabulaModel(TabulaModelHandler.INSTANCE.loadTabulaModel(MODEL));
                } catch (Exception e) {
                    throw new IllegalStateException(
                            "[InsaneTweaks] cannot load the Sim Dragon model " + MODEL, e);
                }
            }
            return dragon;
        }

        @Override
        public void func_78088_a(Entity entity, float limbSwing,
                                 float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                 float headPitch, float scale) {
            if (!(entity instanceof EntitySimDragonWing)
                    || EnumDragonAnimations.FLYING_POSE.firedragon_model == null) {
                return;
            }
            boolean left = ((EntitySimDragonWing) entity).isLeft();
            IceAndFireTabulaModel model = dragon();
            // The reset runs every frame so that cubes with no match in the flying pose, and
            // anything the previous frame changed, start from the default pose.
            model.resetToDefaultPose();
            // copy the flying pose's rotations onto the cubes of the same name
            IceAndFireTabulaModel flying = EnumDragonAnimations.FLYING_POSE.firedragon_model;
            for (AdvancedModelRenderer cube : model.getCubes().values()) {
                // Cubes are matched by field_78802_n; a cube with no counterpart in the flying
                // pose keeps its default angles.
                final AdvancedModelRenderer pose = flying.getCube(cube.field_78802_n);
                if (pose != null) {
                    cube.field_78795_f = pose.field_78795_f;
                    cube.field_78796_g = pose.field_78796_g;
                    cube.field_78808_h = pose.field_78808_h;
                }
            }
            if (left) {
                rag(model);
            }
            AdvancedModelRenderer wing = model.getCube(left ? "armL1" : "armR1");
            if (wing == null) {
                return; // no such cube: draw nothing
            }
            final float FLAP = 0.18F;
            final float FLAP_FROM_SWING = 0.3F;
            // At rest the flap swings by ±0.18 with a period of about 35 ticks (2π / 0.18), and
            // movement adds 0.3 times limbSwingAmount. The right wing takes the opposite sign, so
            // the two sides mirror each other.
            float flap = FLAP * MathHelper.func_76126_a(ageInTicks * 0.18F)
                    + limbSwingAmount * FLAP_FROM_SWING;
            wing.field_78808_h += left ? flap : -flap;
            // move the wing out to its side and turn it 90° about Y
            final float OUTBOARD = 26.0F;
            final float DOWN_MEMBRANE = 22.0F;
            float side = left ? -1.0F : 1.0F;
            // Sets the rotation point rather than adding to it: the left wing sits at (-26, 22, 0)
            // and the right at (26, 22, 0).
            wing.func_78793_a(side * OUTBOARD, DOWN_MEMBRANE, 0.0F);
            GlStateManager.func_179094_E();
            GlStateManager.func_179114_b(90.0F, 0.0F, 1.0F, 0.0F);
            wing.func_78785_a(scale); // draws the wing with its child cubes
            GlStateManager.func_179121_F();
        }

        /** Tears the left wing: hides parts of it and shrinks two membranes. */
        private static void rag(IceAndFireTabulaModel model) {
            // Missing cubes are skipped, so a model without these names draws the wing untorn.
            // Membranes L2 and L5 keep their full X size, shrink to 0.72 in Y and 0.8 in Z.
            hide(model, "fingerL4.2");
            hide(model, "membraneL4");
            float shrinkY = 0.72F;
            AdvancedModelRenderer m2 = model.getCube("membraneL2");
            if (m2 != null) {
                m2.setScale(1.0F, shrinkY, 0.80F);
            }
            AdvancedModelRenderer m5 = model.getCube("membraneL5");
            if (m5 != null) {
                m5.setScale(1.0F, shrinkY, 0.80F);
            }
        }

        private static void hide(IceAndFireTabulaModel model, String cube) {
            AdvancedModelRenderer part = model.getCube(cube);
            if (part != null) {
                part.field_78807_k = true;
            }
        }
    }
}

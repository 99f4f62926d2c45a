/*
 * Draws a book model in the sim wizard's left hand, skipping invisible entities and any frame
 * where the left-arm bone chain is not visible. The book texture is bound and the matrix pushed
 * only after those checks. The pop in finally keeps the stack balanced even if rendering throws.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.layers;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.client.model.entity.ModelSimWizardBook;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class LayerSimWizardBook implements LayerRenderer<EntitySimWizard> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/sim_wizard_book.png");

    private final RenderLivingBase<EntitySimWizard> renderer;
    private final ModelSimWizardBook model = new ModelSimWizardBook();

    public LayerSimWizardBook(RenderLivingBase<EntitySimWizard> renderer) {
        this.renderer = renderer;
    }

    public void doRenderLayer(@Nonnull EntitySimWizard entity, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        if (entity.func_82150_aj()) {
            return;
        }
        // The cast requires the renderer's main model to be a ModelInfHuman, because the left-arm
        // bones are read from it.
        ModelInfHuman m = (ModelInfHuman) this.renderer.func_177087_b();
        if (!SimWizardBoneChain.isVisible(m.mainbody, m.body, m.jointLA, m.jointdont_2,
                m.arm, m.jointLA1, m.arm_1)) {
            return;
        }

        // Binding comes after the visibility check, so a hidden arm leaves the currently bound
        // texture untouched.
        this.renderer.func_110776_a(TEXTURE);
        GlStateManager.func_179094_E();
        try {
            // The colour is reset to opaque white so that a tint left by an earlier layer does not
            // carry onto the book.
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
            // Follow the full left-arm chain so the book stays in the left hand.
            SimWizardBoneChain.follow(scale, m.mainbody, m.body, m.jointLA, m.jointdont_2,
                    m.arm, m.jointLA1, m.arm_1);
            model.book.func_78785_a(scale);
        } finally {
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }

    @Override
    public void func_177141_a(@Nonnull EntitySimWizard entity, float limbSwing, float limbSwingAmount,
                              float partialTicks, float ageInTicks, float netHeadYaw,
                              float headPitch, float scale) {
        // The interface entry point forwards every argument unchanged to doRenderLayer.
        doRenderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }
}

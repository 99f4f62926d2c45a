package com.jaldavel.insanetweaks.client.renderer.entity.layers;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.client.model.entity.ModelSimWizardHat;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Hat worn on the Assimilated Wizard's head. The hat follows the parent
 * model's bone chain down to the head so it rides the live pose.
 */
@SideOnly(Side.CLIENT)
public class LayerSimWizardHat implements LayerRenderer<EntitySimWizard> {

    /** Hat textures indexed by the wizard's tier ordinal. */
    private static final ResourceLocation[] TEXTURES = new ResourceLocation[] {
        new ResourceLocation("insanetweaks", "textures/entity/sim_wizard_hat_novice.png"),
        new ResourceLocation("insanetweaks", "textures/entity/sim_wizard_hat_adept.png"),
        new ResourceLocation("insanetweaks", "textures/entity/sim_wizard_hat_master.png")
    };
    /** Texture index used when tier visuals are disabled in the config. */
    private static final int DEFAULT_TEXTURE = 1;

    private final RenderLivingBase<EntitySimWizard> renderer;
    private final ModelSimWizardHat model = new ModelSimWizardHat();

    public LayerSimWizardHat(RenderLivingBase<EntitySimWizard> renderer) {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(@Nonnull EntitySimWizard entity, float limbSwing, float limbSwingAmount,
            float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.func_82150_aj()) return;
        // The cast assumes the parent renderer draws a ModelInfHuman; any other main model throws
        // ClassCastException here.
        ModelInfHuman parent = (ModelInfHuman) renderer.func_177087_b();
        // Skips the hat when any bone from body to head is hidden, so it never floats where no
        // head is drawn.
        if (!SimWizardBoneChain.isVisible(parent.mainbody, parent.body, parent.neck,
                parent.jointH, parent.head)) return;

        // Pick the tier's hat texture, or the default one when tier visuals are off.
        boolean tiered = ModConfig.entities.assimilatedWizard.tiers.enableTierVisuals;
        // Clamps the ordinal into 0..2, so a tier past the third reuses the last hat; e.g. ordinal
        // 3 gives index 2.
        int texIdx = Math.max(0, Math.min(entity.getTier().ordinal(), TEXTURES.length - 1));
        renderer.func_110776_a(TEXTURES[tiered ? texIdx : DEFAULT_TEXTURE]);
        GlStateManager.func_179094_E();
        try {
            // Resets the tint to white so color left by earlier passes doesn't stain the hat.
            GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
            // Apply each bone's transform in parent order so the hat sits on the head.
            SimWizardBoneChain.follow(scale, parent.mainbody, parent.body,
                    parent.neck, parent.jointH, parent.head);
            model.hat.func_78785_a(scale);
        } finally {
            // Runs even if the chain or hat throws, keeping this call matched with the one before
            // try.
            GlStateManager.func_179121_F();
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}

/*
 * Builds the Sim Wizard's renderer on the infected-human model and stacks three layers over the
 * body: the glow, the hat and the book, drawn in the order added. Every wizard uses the same body
 * texture.
 */
package com.jaldavel.insanetweaks.client.renderer.entity;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.client.renderer.entity.layers.LayerSimWizardBook;
import com.jaldavel.insanetweaks.client.renderer.entity.layers.LayerSimWizardGlow;
import com.jaldavel.insanetweaks.client.renderer.entity.layers.LayerSimWizardHat;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Sim Wizard on the infected-human model, with its glow, its tier hat and its book.
 */
@SideOnly(Side.CLIENT)
public class RenderSimWizard extends RenderLiving<EntitySimWizard> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/sim_wizard_srp.png");

    public RenderSimWizard(RenderManager renderManager) {
        // 0.5 is the size of the shadow under the wizard.
        super(renderManager, new ModelInfHuman(), 0.5F);
        // The glow layer is given the renderer's own model and the body texture, so it redraws
        // that same, already posed model with the same texture.
        func_177094_a(new LayerSimWizardGlow(func_177087_b(), TEXTURE));
        func_177094_a(new LayerSimWizardHat(this));
        func_177094_a(new LayerSimWizardBook(this));
    }

    @Nonnull
    @Override
    protected ResourceLocation func_110775_a(@Nonnull EntitySimWizard entity) {
        return TEXTURE;
    }
}

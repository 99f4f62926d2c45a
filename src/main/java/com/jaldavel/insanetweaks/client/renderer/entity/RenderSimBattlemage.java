/*
 * Draws the sim battlemage with the ModelInfHuman body and one fixed texture, then adds a glow
 * layer built from the main model and that texture, and the gear layer. Every entity gets the same
 * texture, whatever its state.
 */
package com.jaldavel.insanetweaks.client.renderer.entity;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfHuman;
import com.jaldavel.insanetweaks.client.renderer.entity.layers.LayerSimBattlemageGear;
import com.jaldavel.insanetweaks.client.renderer.entity.layers.LayerSimWizardGlow;
import com.jaldavel.insanetweaks.entities.EntitySimBattlemage;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class RenderSimBattlemage extends RenderLiving<EntitySimBattlemage> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/sim_battlemage_srp.png");

    public RenderSimBattlemage(RenderManager renderManager) {
        // The 0.5F is the shadow radius. super must run first because the glow layer below is
        // handed the main model that this call stores.
        super(renderManager, new ModelInfHuman(), 0.5F);
        // Glow layer is added first, gear layer second.
        func_177094_a(new LayerSimWizardGlow(func_177087_b(), TEXTURE));
        func_177094_a(new LayerSimBattlemageGear(this));
    }

    @Nonnull
    protected ResourceLocation getEntityTexture(@Nonnull EntitySimBattlemage entity) {
        return TEXTURE;
    }

    @Nonnull
    @Override
    protected ResourceLocation func_110775_a(@Nonnull EntitySimBattlemage entity) {
        return getEntityTexture(entity);
    }
}

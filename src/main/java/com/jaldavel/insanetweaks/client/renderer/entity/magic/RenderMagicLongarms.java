/*
 * Draws the Shyco through its usual renderer, tinting the main body pass with the configured
 * arcane color and adding a LayerArcaneGlow shell whose texture this class supplies as its own
 * ArcaneTextureSource.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.magic;

import com.dhanantry.scapeandrunparasites.client.renderer.entity.primitive.RenderShyco;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Magic Long Arm — the standard Shyco renderer with a tinted body pass plus
 * the arcane glow layer.
 */
@SideOnly(Side.CLIENT)
public class RenderMagicLongarms extends RenderShyco implements ArcaneTextureSource<EntityShyco> {

    public RenderMagicLongarms(final RenderManager manager) {
        super(manager);
        // Passing this works because the class is both the RenderLivingBase and the
        // ArcaneTextureSource that the glow layer's constructor requires.
        this.func_177094_a(new LayerArcaneGlow<EntityShyco>(this));
    }

    @Override
    protected void func_77036_a(EntityShyco entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        ArcaneTint.begin();
        try {
            super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        } finally {
            // Resetting the color to opaque white in finally keeps the tint out of later draws,
            // even when the body render throws.
            ArcaneTint.end();
        }
    }

    @Override
    public ResourceLocation arcaneTexture(EntityShyco entity) {
        return this.func_110775_a(entity);
    }
}

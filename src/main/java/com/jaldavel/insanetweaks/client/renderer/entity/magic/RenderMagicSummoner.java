/*
 * Draws the Canra through its usual renderer, tinting the main body pass with the configured
 * arcane color and adding a LayerArcaneGlow shell whose texture this class supplies as its own
 * ArcaneTextureSource.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.magic;

import com.dhanantry.scapeandrunparasites.client.renderer.entity.primitive.RenderCanra;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Magic Summoner — the standard Canra renderer with a tinted body pass plus
 * the arcane glow layer.
 */
@SideOnly(Side.CLIENT)
public class RenderMagicSummoner extends RenderCanra implements ArcaneTextureSource<EntityCanra> {

    public RenderMagicSummoner(final RenderManager manager) {
        super(manager);
        // This class is both the RenderLivingBase and the ArcaneTextureSource, so one argument
        // satisfies the glow layer's constructor.
        this.func_177094_a(new LayerArcaneGlow<EntityCanra>(this));
    }

    @Override
    protected void func_77036_a(EntityCanra entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
        ArcaneTint.begin();
        try {
            super.func_77036_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
        } finally {
            ArcaneTint.end();
        }
    }

    @Override
    public ResourceLocation arcaneTexture(EntityCanra entity) {
        // The glow shell reuses the same texture this renderer resolves for the entity's normal
        // body pass.
        return this.func_110775_a(entity);
    }
}

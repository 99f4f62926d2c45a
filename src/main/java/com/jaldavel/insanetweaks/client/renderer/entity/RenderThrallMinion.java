/*
 * Builds the thrall's renderer from ModelThrallMinion, with one fixed texture for every thrall and
 * no extra layers.
 */
package com.jaldavel.insanetweaks.client.renderer.entity;

import com.jaldavel.insanetweaks.client.model.entity.ModelThrallMinion;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Draws the thrall on its own short biped model. */
@SideOnly(Side.CLIENT)
public class RenderThrallMinion extends RenderLiving<EntityThrallMinion> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/thrall_minion.png");

    public RenderThrallMinion(RenderManager renderManager) {
        // 0.4 is the shadow size, smaller than the 0.5 the sapling and wizard renderers use.
        super(renderManager, new ModelThrallMinion(), 0.4F);
    }

    @Nonnull
    @Override
    protected ResourceLocation func_110775_a(@Nonnull EntityThrallMinion entity) {
        // Returned for every thrall alike, with no per-thrall texture choice.
        return TEXTURE;
    }
}

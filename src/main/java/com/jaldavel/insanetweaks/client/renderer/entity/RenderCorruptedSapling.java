package com.jaldavel.insanetweaks.client.renderer.entity;

import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws the Corrupted Sapling, scaled so the model's full height matches the entity's height as
 * it grows.
 */
@SideOnly(Side.CLIENT)
public class RenderCorruptedSapling extends RenderLiving<EntityCorruptedSapling> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("insanetweaks", "textures/entity/corrupted_sapling.png");

    public RenderCorruptedSapling(RenderManager renderManager) {
        super(renderManager, new ModelCorruptedSapling(), 0.5F);
    }

    @Override
    protected void func_77041_b(@Nonnull EntityCorruptedSapling entity, float partialTicks) {
        // The height is in blocks and the model's in pixels, 16 to the block.
        float scale = entity.field_70131_O * 16.0F / ModelCorruptedSapling.HEIGHT_PX;
        GlStateManager.func_179152_a(scale, scale, scale);
    }

    @Nonnull
    @Override
    protected ResourceLocation func_110775_a(@Nonnull EntityCorruptedSapling entity) {
        return TEXTURE;
    }
}

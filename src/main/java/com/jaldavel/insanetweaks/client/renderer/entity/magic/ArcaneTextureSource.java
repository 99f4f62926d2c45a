package com.jaldavel.insanetweaks.client.renderer.entity.magic;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Supplies the texture {@link LayerArcaneGlow} re-renders the model with.
 */
@SideOnly(Side.CLIENT)
public interface ArcaneTextureSource<T> {

    /**
     * The magic renderers return their normal entity texture, so the shell matches the body.
     */
    ResourceLocation arcaneTexture(T entity);
}

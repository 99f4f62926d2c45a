package com.jaldavel.insanetweaks.events;

import com.jaldavel.insanetweaks.init.ModPotions;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side rendering tint for players in gilded stasis.
 */
@SideOnly(Side.CLIENT)
public class ZhonyaClientHandler {

    // Tint the player gold while gilded stasis is active.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        // At lowest priority, a Pre cancelled by an earlier handler never arrives here, so no tint
        // is set for a render whose Post won't fire.
        if (event.getEntityPlayer().func_70644_a(ModPotions.GILDED_STASIS)) {
            // Multiplies texture colors: full red, most green, little blue gives gold.
            GlStateManager.func_179131_c(1.0f, 0.82f, 0.15f, 1.0f);
        }
    }

    // Restore white color to prevent color bleeding.
    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        if (event.getEntityPlayer().func_70644_a(ModPotions.GILDED_STASIS)) {
            GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
        }
    }
}

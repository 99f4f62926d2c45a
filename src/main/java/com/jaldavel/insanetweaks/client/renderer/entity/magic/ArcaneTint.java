package com.jaldavel.insanetweaks.client.renderer.entity.magic;

import com.jaldavel.insanetweaks.config.ModConfig;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Color tint for the magic renderers' body pass. The color comes from the
 * config; each channel is clamped to [0, 1] and a missing channel is 1.
 */
@SideOnly(Side.CLIENT)
public final class ArcaneTint {

    private ArcaneTint() {
    }

    public static void begin() {
        double[] rgb = ModConfig.entities.magicParasites.tintRgb;
        GlStateManager.func_179131_c(channel(rgb, 0), channel(rgb, 1), channel(rgb, 2), 1.0f);
    }

    public static void end() {
        // Resets to white; callers run this in finally so later passes aren't tinted.
        GlStateManager.func_179131_c(1.0f, 1.0f, 1.0f, 1.0f);
    }

    private static float channel(double[] rgb, int i) {
        // A null array or one shorter than three leaves missing channels at full intensity.
        if (rgb == null || i >= rgb.length) return 1.0f;
        // E.g. {1.5, -0.2, 0.5} gives 1, 0 and 0.5.
        return (float) Math.max(0.0, Math.min(1.0, rgb[i]));
    }
}

package com.jaldavel.insanetweaks.client.particle;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers and caches the toxic particle sprites once the atlas has stitched. Vanilla
 * {@code Particle} consumes a single {@link TextureAtlasSprite} per instance, so each
 * {@link ParticleToxicFire} look resolves to one of these frames.
 */
@SideOnly(Side.CLIENT)
public class ToxicFireSprites
{
    /**
     * ParticleToxicFire scales life by this to pick a flame frame. A toxic_flame_NN texture must
     * exist for every stage from 00.
     */
    public static final int FLAME_STAGES = 8;
    private static final int SMOKES = 4;

    private static final TextureAtlasSprite[] FLAME = new TextureAtlasSprite[FLAME_STAGES];
    private static final TextureAtlasSprite[] SMOKE = new TextureAtlasSprite[SMOKES];
    private static final TextureAtlasSprite[] DRIP = new TextureAtlasSprite[2]; // 0 = hanging, 1 = falling

    @SubscribeEvent
    public void onStitch(TextureStitchEvent.Pre event)
    {
        TextureMap map = event.getMap();
        // Only the atlas from func_147117_R is handled. Any other atlas leaves the arrays
        // untouched.
        if (map != Minecraft.func_71410_x().func_147117_R())
        {
            return;
        }
        for (int i = 0; i < FLAME_STAGES; i++)
        {
            FLAME[i] = map.func_174942_a(sprite("toxic_flame", i));
        }
        for (int i = 0; i < SMOKES; i++)
        {
            SMOKE[i] = map.func_174942_a(sprite("toxic_smoke", i));
        }
        for (int i = 0; i < DRIP.length; i++)
        {
            DRIP[i] = map.func_174942_a(sprite("acid_drip", i));
        }
    }

    private static ResourceLocation sprite(String name, int i)
    {
        // For example, ("toxic_flame", 3) gives insanetweaks:particle/toxic_flame_03.
        return new ResourceLocation("insanetweaks", String.format("particle/%s_%02d", name, i));
    }

    /** True once the atlas has stitched the toxic sprites. */
    public static boolean ready()
    {
        // All three arrays are filled in one pass, so FLAME[0] stands for the rest. Before that,
        // flame, smoke and drip return null.
        return FLAME[0] != null;
    }

    /** Flame frame for a stage, clamped to 0 .. {@link #FLAME_STAGES}-1. */
    public static TextureAtlasSprite flame(int stage)
    {
        // Stage 8 (life 1.0) maps to 7 and negatives map to 0, so callers need not bound the
        // stage.
        return FLAME[Math.max(0, Math.min(FLAME_STAGES - 1, stage))];
    }

    /** A random smoke puff, picked once per particle. */
    public static TextureAtlasSprite smoke(Random rand)
    {
        return SMOKE[rand.nextInt(SMOKES)];
    }

    /** Drip frame: hanging or falling droplet. */
    public static TextureAtlasSprite drip(boolean falling)
    {
        // Index 0 is acid_drip_00 (hanging) and 1 is acid_drip_01 (falling).
        return DRIP[falling ? 1 : 0];
    }
}

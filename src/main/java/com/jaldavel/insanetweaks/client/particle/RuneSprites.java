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
 * Registers and caches the rune sprites once the atlas has stitched. Vanilla {@code Particle}
 * consumes a single {@link TextureAtlasSprite} per instance, so a rune picks one of the 12 glyphs at
 * random.
 */
@SideOnly(Side.CLIENT)
public class RuneSprites
{
    /**
     * Must match the number of rune_blue_NN and rune_crimson_NN textures, which are numbered from
     * 00.
     */
    private static final int GLYPHS = 12;
    private static final TextureAtlasSprite[] BLUE = new TextureAtlasSprite[GLYPHS];
    private static final TextureAtlasSprite[] CRIMSON = new TextureAtlasSprite[GLYPHS];

    @SubscribeEvent
    public void onStitch(TextureStitchEvent.Pre event)
    {
        TextureMap map = event.getMap();
        // Any atlas other than func_147117_R's is ignored, and the arrays are left untouched.
        if (map != Minecraft.func_71410_x().func_147117_R())
        {
            return;
        }
        // Runs again on every stitch of that atlas, replacing the cached sprites.
        for (int i = 0; i < GLYPHS; i++)
        {
            BLUE[i] = map.func_174942_a(new ResourceLocation("insanetweaks",
                    String.format("particle/rune_blue_%02d", i)));
            CRIMSON[i] = map.func_174942_a(new ResourceLocation("insanetweaks",
                    String.format("particle/rune_crimson_%02d", i)));
        }
    }

    /** True once the atlas has stitched the rune sprites. */
    public static boolean ready()
    {
        // Both arrays are filled in the same loop, so index 0 stands for all of them.
        return BLUE[0] != null;
    }

    /** A random blue or crimson rune glyph, picked per particle. */
    public static TextureAtlasSprite random(boolean crimson, Random rand)
    {
        TextureAtlasSprite[] set = crimson ? CRIMSON : BLUE;
        // Returns null if called before the first stitch.
        return set[rand.nextInt(GLYPHS)];
    }
}

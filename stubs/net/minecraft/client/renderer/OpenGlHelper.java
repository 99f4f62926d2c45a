// Stand-in for Minecraft 1.12.2's OpenGlHelper (with Forge's lastBrightnessX/Y), written from this mod's
// calls. No GL is called: setting the lightmap coordinates only records them.
package net.minecraft.client.renderer;

public class OpenGlHelper {
    /** lightmapTexUnit (GL_TEXTURE1) */
    public static int field_77476_b = 33985;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    /** setLightmapTextureCoords */
    public static void func_77475_a(int target, float x, float y) {
        if (target == field_77476_b) {
            lastBrightnessX = x;
            lastBrightnessY = y;
        }
    }
}

// Stand-in for Minecraft 1.12.2's Gui, written from this mod's calls: the drawing helpers of screens
// and buttons. Rectangles and textures draw nothing (no GL); text goes to the FontRenderer's record.
package net.minecraft.client.gui;

public class Gui {
    /** zLevel */
    protected float field_73735_i;

    /** drawGradientRect */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
    }

    /** drawCenteredString */
    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_175063_a(text, (float) (x - font.func_78256_a(text) / 2), (float) y, color);
    }

    /** drawModalRectWithCustomSizedTexture */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth,
            float textureHeight) {
    }
}

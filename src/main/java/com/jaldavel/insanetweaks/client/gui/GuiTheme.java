package com.jaldavel.insanetweaks.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared look for the mod GUIs: panels, insets for live readouts, 18px slots
 * (plain, fuel and upgrade variants), segmented gauges and dividers. All
 * chrome comes from one 256x256 atlas; panels and insets are drawn 9-sliced
 * so they can take any size.
 */
@SideOnly(Side.CLIENT)
public final class GuiTheme {

    public static final ResourceLocation ATLAS = new ResourceLocation(
            "insanetweaks", "textures/gui/insanetweaks_gui.png");

    /** Text colours: title/accent, body, dim/secondary. */
    public static final int TEXT_TITLE = 0xE6D6F6;
    public static final int TEXT_BODY = 0xC8BAD8;
    public static final int TEXT_DIM = 0x9888A8;

    // Atlas regions -- 9-slice geometry
    private static final int PANEL_SIZE = 64;   // corner+edge region size
    private static final int PANEL_BORDER = 7;  // unstretchable border thickness
    private static final int INSET_U = 64, INSET_SIZE = 32, INSET_BORDER = 4;

    /** 200x20 button sprite region in the atlas. */
    static final int BUTTON_V = 64, BUTTON_W = 200, BUTTON_H = 20;

    public enum SlotKind {
        PLAIN(96), FUEL(114), UPGRADE(132);
        final int u;
        SlotKind(int u) { this.u = u; }
    }

    private GuiTheme() {}

    /** Binds the atlas and resets the colour tint. */
    public static void bind() {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ATLAS);
        // Clears any tint left by earlier drawing, which would otherwise colour the atlas.
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
    }

    /** Background panel of any size. */
    public static void panel(int x, int y, int w, int h) {
        bind();
        tiled9(0, 0, PANEL_SIZE, PANEL_BORDER, x, y, w, h);
    }

    /** Recessed region for live readouts. */
    public static void inset(int x, int y, int w, int h) {
        bind();
        tiled9(INSET_U, 0, INSET_SIZE, INSET_BORDER, x, y, w, h);
    }

    /** One 18px slot at (slotX, slotY) = the usual Slot coordinates. */
    public static void slot(int slotX, int slotY, SlotKind kind) {
        bind();
        // Slot coordinates mark the 16px item area, so the 18px frame starts one pixel up and
        // left.
        blit(slotX - 1, slotY - 1, kind.u, 0, 18, 18);
    }

    /** A grid of cols*rows plain slots; keeps GUI code short. */
    public static void slotGrid(int x0, int y0, int cols, int rows) {
        bind();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // An 18px pitch puts x0/y0 on the first slot's coordinates.
                blit(x0 + c * 18 - 1, y0 + r * 18 - 1, SlotKind.PLAIN.u, 0, 18, 18);
            }
        }
    }

    /** Gauge segment, 5x5: filled or empty. */
    public static void gaugeSegment(int x, int y, boolean full) {
        bind();
        blit(x, y, full ? 155 : 150, 0, 5, 5);
    }

    /** Divider strip; capped at 160 wide. */
    public static void divider(int x, int y, int w) {
        bind();
        // Widths over 160 are drawn at 160, not stretched.
        blit(x, y, 0, 124, Math.min(w, 160), 5);
    }

    // -- raw blit from the 256x256 atlas --
    static void blit(int x, int y, int u, int v, int w, int h) {
        // Both sizes must match the 256x256 atlas, or every UV is scaled wrong.
        Gui.func_146110_a(x, y, u, v, w, h, 256f, 256f);
    }

    private static void tiled9(int su, int sv, int size, int b, int x, int y, int w, int h) {
        // Width of the repeatable middle band: 64 - 2*7 = 50 for panels, 32 - 2*4 = 24 for insets.
        // Middle and edges are tiled in steps of this rather than stretched, and the last step is
        // cut short by Math.min.
        final int inner = size - 2 * b;
        for (int yy = b; yy < h - b; yy += inner) {
            int ph = Math.min(inner, h - b - yy);
            for (int xx = b; xx < w - b; xx += inner) {
                blit(x + xx, y + yy, su + b, sv + b, Math.min(inner, w - b - xx), ph);
            }
            blit(x, y + yy, su, sv + b, b, ph);
            blit(x + w - b, y + yy, su + size - b, sv + b, b, ph);
        }
        for (int xx = b; xx < w - b; xx += inner) {
            int pw = Math.min(inner, w - b - xx);
            blit(x + xx, y, su + b, sv, pw, b);
            blit(x + xx, y + h - b, su + b, sv + size - b, pw, b);
        }
        // Corners are drawn last so they sit over any edge or middle pixels. If w or h is under
        // 2*b, the loops draw nothing and the corners overlap.
        blit(x, y, su, sv, b, b);
        blit(x + w - b, y, su + size - b, sv, b, b);
        blit(x, y + h - b, su, sv + size - b, b, b);
        blit(x + w - b, y + h - b, su + size - b, sv + size - b, b, b);
    }
}

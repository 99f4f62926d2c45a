package com.jaldavel.insanetweaks.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A {@link GuiButton} rendered with the shared chrome from {@link GuiTheme}:
 *  three-state slab. */
@SideOnly(Side.CLIENT)
public class ThemedButton extends GuiButton {

    public ThemedButton(int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, label);
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
        if (!this.field_146125_m) return;

        // Half-open bounds, so the pixel at x + width is outside the button.
        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                && mouseX < this.field_146128_h + this.field_146120_f
                && mouseY < this.field_146129_i + this.field_146121_g;

        // 2 whenever field_146124_l is false, even if hovered; otherwise 1 when hovered, else 0.
        // State 1 reads from v = 84.
        int state = !this.field_146124_l ? 2 : this.field_146123_n ? 1 : 0;

        GuiTheme.bind();
        GlStateManager.func_179147_l();
        // Button states are stacked 20px apart in the atlas, starting at v = 64.
        int v = GuiTheme.BUTTON_V + state * GuiTheme.BUTTON_H;
        int half = this.field_146120_f / 2;
        // Capped at 20 so a taller button never samples the next state's row.
        int h = Math.min(this.field_146121_g, GuiTheme.BUTTON_H);
        // Left half from the slab's left edge, right half from its right edge (slab is 200px wide).
        GuiTheme.blit(this.field_146128_h, this.field_146129_i, 0, v, half, h);
        // Width 151 gives halves of 75 and 76, with the right half read from u = 124 to the slab's
        // edge.
        GuiTheme.blit(this.field_146128_h + half, this.field_146129_i, GuiTheme.BUTTON_W - (this.field_146120_f - half), v, this.field_146120_f - half, h);

        func_146119_b(mc, mouseX, mouseY); // drag hook

        // Colour follows the same order as the state: disabled first, then hover.
        int colour = !this.field_146124_l ? 7892610
                : this.field_146123_n ? 16777215 : 15787770;
        // Centred vertically for 8px text; height 20 gives an offset of 6.
        this.func_73732_a(mc.field_71466_p, this.field_146126_j,
                this.field_146128_h + this.field_146120_f / 2,
                this.field_146129_i + (this.field_146121_g - 8) / 2,
                colour);
    }
}

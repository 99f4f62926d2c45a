// Stand-in for Minecraft 1.12.2's GuiSlider, written from this mod's calls: a slider between a min and
// a max. Pressing it, and dragging it while held (each draw), sets its position from the mouse x,
// relabels it and tells the responder the new value; releasing it lets go.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiSlider extends GuiButton {
    public interface FormatHelper {
        /** getText */
        String func_175318_a(int id, String name, float value);
    }

    private final GuiPageButtonList.GuiResponder responder;
    private final String name;
    private final float min;
    private final float max;
    private final FormatHelper formatHelper;
    private float sliderPosition;
    private boolean isMouseDown;

    public GuiSlider(GuiPageButtonList.GuiResponder responder, int id, int x, int y, String name, float min, float max,
            float defaultValue, FormatHelper formatHelper) {
        super(id, x, y, 150, 20, "");
        this.responder = responder;
        this.name = name;
        this.min = min;
        this.max = max;
        this.formatHelper = formatHelper;
        this.sliderPosition = (defaultValue - min) / (max - min);
        this.field_146126_j = displayString();
    }

    /** getSliderValue */
    public float func_175220_c() {
        return min + (max - min) * sliderPosition;
    }

    private String displayString() {
        return formatHelper == null ? name + ": " + func_175220_c() : formatHelper.func_175318_a(field_146127_k, name, func_175220_c());
    }

    private void slideTo(int mouseX) {
        float position = (float) (mouseX - (field_146128_h + 4)) / (float) (field_146120_f - 8);
        sliderPosition = Math.max(0.0F, Math.min(1.0F, position));
        field_146126_j = displayString();
        responder.func_175320_a(field_146127_k, func_175220_c());
    }

    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m && isMouseDown) {
            slideTo(mouseX);
        }
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY)) {
            return false;
        }
        slideTo(mouseX);
        isMouseDown = true;
        return true;
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        isMouseDown = false;
    }
}

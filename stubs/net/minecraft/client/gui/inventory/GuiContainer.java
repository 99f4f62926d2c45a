// Stand-in for Minecraft 1.12.2's GuiContainer, written from this mod's calls: a screen over a container,
// with its panel size (xSize, ySize) centred on the screen at initGui (guiLeft, guiTop), which becomes
// the client player's open container. drawScreen runs the background layer, the buttons, then the
// foreground layer, in the game's order; nothing is drawn (no GL).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    /** xSize, ySize */
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    /** inventorySlots */
    public Container field_147002_h;
    /** guiLeft, guiTop */
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        }
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** renderHoveredToolTip: tooltips only draw. */
    protected void func_191948_b(int mouseX, int mouseY) {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}

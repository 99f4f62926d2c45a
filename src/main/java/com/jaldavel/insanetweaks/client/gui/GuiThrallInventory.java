/*
 * Client screen over a ThrallContainer built from the thrall's inventory and entity id. The panel
 * height is derived from the row count. The background pass centres a themed panel and draws slot
 * plates, and the foreground pass adds titles and a divider in panel-relative coordinates.
 */
package com.jaldavel.insanetweaks.client.gui;

import com.jaldavel.insanetweaks.entities.EntityThrallMinion;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** Minimal vanilla-style inventory for a single thrall minion. */
@SideOnly(Side.CLIENT)
public class GuiThrallInventory extends GuiContainer {

    private final int inventoryRows = 3; // thrall inventory rows, 9 slots each

    public GuiThrallInventory(EntityPlayer player, EntityThrallMinion thrall) {
        super(new ThrallContainer(player, thrall.getThrallInventory(), thrall.func_145782_y()));
        // With 3 rows this gives 114 + 3 * 18 = 168 pixels, so changing inventoryRows resizes the
        // panel.
        this.field_147000_g = 114 + inventoryRows * 18;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.func_191948_b(mouseX, mouseY);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        int px = (this.field_146294_l - this.field_146999_f) / 2;
        // Centres the panel. The plate offsets below are relative to this origin and must line up
        // with the container's slot positions.
        int py = (this.field_146295_m - this.field_147000_g) / 2;

        GuiTheme.panel(px, py, this.field_146999_f, this.field_147000_g);

        // Slot plates: thrall inventory, player main inventory, hotbar.
        int mainX = px + 8, mainY = py + 18;
        GuiTheme.slotGrid(mainX, mainY, 9, inventoryRows);
        GuiTheme.slotGrid(mainX, py + 85, 9, 3); // player inventory
        GuiTheme.slotGrid(mainX, py + 143, 9, 1); // hotbar
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        field_146289_q.func_78276_b("Thrall", 8, 6, GuiTheme.TEXT_TITLE);
        // Player inventory label + faint divider.
        String inv = field_146297_k.field_71439_g.field_71071_by.func_145748_c_().func_150260_c();
        // The label sits 96 pixels above the panel bottom, which is 74 when the height is 168.
        field_146289_q.func_78276_b(inv, 8, this.field_147000_g - 96 + 2, GuiTheme.TEXT_DIM);
        int afterLabel = 8 + field_146289_q.func_78256_a(inv) + 4;
        GuiTheme.divider(afterLabel, field_147000_g - 96 + 3, field_146999_f - 8 - afterLabel);
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}

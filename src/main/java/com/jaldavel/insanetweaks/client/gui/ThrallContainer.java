package com.jaldavel.insanetweaks.client.gui;

import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.entities.inventory.ThrallInventory;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The server side of the thrall's chest-style screen: its 27 slots in three rows, then the player's
 * inventory and hotbar, at the positions GuiThrallInventory draws their plates.
 */
public class ThrallContainer extends Container {

    private static final int THRALL_SLOTS = 27;

    private final int entityId;

    public ThrallContainer(EntityPlayer player, ThrallInventory thrallInventory, int entityId) {
        this.entityId = entityId;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(thrallInventory, col + row * 9, 8 + col * 18, 18 + row * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                func_75146_a(new Slot(player.field_71071_by, col + row * 9 + 9, 8 + col * 18, 85 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, 143));
        }
    }

    /** Open while the thrall is alive in the player's world and within 8 blocks. */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        Entity thrall = player.field_70170_p.func_73045_a(entityId);
        return thrall instanceof EntityThrallMinion && thrall.func_70089_S() && player.func_70068_e(thrall) <= 64.0D;
    }

    /**
     * Shift-click: the thrall's slots go to the player, the player's to the thrall. The game repeats
     * this while it returns the slot's item, so a slot that cannot move gives the empty stack.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = field_75151_b.get(index);
        if (!slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        ItemStack before = stack.func_77946_l();
        boolean moved = index < THRALL_SLOTS
                ? func_75135_a(stack, THRALL_SLOTS, field_75151_b.size(), true)
                : func_75135_a(stack, 0, THRALL_SLOTS, false);
        if (!moved) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        return before;
    }
}

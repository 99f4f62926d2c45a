/*
 * Presents the sentinel's loot list as an inventory. Every slot read, split, removal, write and
 * clear goes straight to the list from getLootInventoryList(), so that list is the only storage
 * and the slot count follows its size. Nothing is buffered here, and the hooks with empty bodies
 * add no behaviour. Saving and syncing the contents is therefore left to the entity that owns the
 * list.
 */
package com.jaldavel.insanetweaks.entities.inventory;

import com.jaldavel.insanetweaks.entities.EntitySentinel;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class SentinelLootInventory implements IInventory {
    /**
     * The entity whose loot list backs every slot; it is fixed at construction.
     */
    private final EntitySentinel sentinel;

    public SentinelLootInventory(EntitySentinel sentinel) {
        this.sentinel = sentinel;
    }

    @Override
    public int func_70302_i_() {
        return this.sentinel.getLootInventoryList().size();
    }

    @Override
    public boolean func_191420_l() {
        // Returns false at the first stack that func_190926_b does not report empty; an empty list
        // counts as empty.
        for (ItemStack stack : this.sentinel.getLootInventoryList()) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    @Nonnull
    public ItemStack func_70301_a(int index) {
        // There is no range check, so an index outside the list reaches List.get and throws
        // instead of yielding an empty stack.
        return this.sentinel.getLootInventoryList().get(index);
    }

    @Override
    @Nonnull
    public ItemStack func_70298_a(int index, int count) {
        // ItemStackHelper works on the entity's own list, so the part it takes leaves that list
        // directly.
        return ItemStackHelper.func_188382_a(this.sentinel.getLootInventoryList(), index, count);
    }

    @Override
    @Nonnull
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(this.sentinel.getLootInventoryList(), index);
    }

    @Override
    public void func_70299_a(int index, @Nonnull ItemStack stack) {
        this.sentinel.getLootInventoryList().set(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(@Nonnull EntityPlayer player) {
        // All three checks must pass: field_70128_L is false, canPlayerCommand accepts the player,
        // and player.func_70068_e(sentinel) is below 64.0.
        return !this.sentinel.field_70128_L && this.sentinel.canPlayerCommand(player) && player.func_70068_e(this.sentinel) < 64.0D;
    }

    @Override
    public void func_174889_b(@Nonnull EntityPlayer player) {
    }

    @Override
    public void func_174886_c(@Nonnull EntityPlayer player) {
    }

    @Override
    public boolean func_94041_b(int index, @Nonnull ItemStack stack) {
        return true;
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // The bound is re-read from the list size on each pass. Slots are overwritten with the
        // empty stack, not removed, so the size stays the same.
        for (int i = 0; i < this.func_70302_i_(); i++) {
            this.sentinel.getLootInventoryList().set(i, ItemStack.field_190927_a);
        }
    }

    @Override
    @Nonnull
    public String func_70005_c_() {
        // Used as a translation key: func_145748_c_ wraps it in a TextComponentTranslation, and
        // func_145818_k_ reports false.
        return "container.insanetweaks.sentinel_loot";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    @Nonnull
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(this.func_70005_c_());
    }
}

// Stand-in for Minecraft 1.12.2's IInventory, written from this mod's calls: a fixed set of item
// slots, as in chests, dispensers and the mod's own inventories.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorldNameable;

public interface IInventory extends IWorldNameable {
    int func_70302_i_();

    boolean func_191420_l();

    ItemStack func_70301_a(int index);

    /** decrStackSize: takes up to count from the slot. */
    ItemStack func_70298_a(int index, int count);

    /** removeStackFromSlot. */
    ItemStack func_70304_b(int index);

    void func_70299_a(int index, ItemStack stack);

    int func_70297_j_();

    void func_70296_d();

    boolean func_70300_a(EntityPlayer player);

    /** openInventory: nothing happens unless an inventory says otherwise. */
    default void func_174889_b(EntityPlayer player) {
    }

    /** closeInventory */
    default void func_174886_c(EntityPlayer player) {
    }

    /** isItemValidForSlot: any item, unless an inventory says otherwise. */
    default boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    /** getField: inventories without fields read 0. */
    default int func_174887_a_(int id) {
        return 0;
    }

    /** setField */
    default void func_174885_b(int id, int value) {
    }

    /** getFieldCount */
    default int func_174890_g() {
        return 0;
    }

    void func_174888_l();
}

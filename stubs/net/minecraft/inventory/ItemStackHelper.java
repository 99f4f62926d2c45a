// Stand-in for Minecraft 1.12.2's ItemStackHelper, written from this mod's calls: slot operations
// on a list of stacks, plus (stand-in helpers, plain names) the slot code inventories share.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class ItemStackHelper {
    /** getAndSplit: takes up to count from the slot; empty for a bad index or an empty slot. */
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && count > 0
                ? stacks.get(index).func_77979_a(count) : ItemStack.field_190927_a;
    }

    /** getAndRemove: empties the slot and returns what it held. */
    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.field_190927_a) : ItemStack.field_190927_a;
    }

    /** saveAllItems: writes the non-empty stacks, each with its "Slot" byte, as the "Items" list. */
    public static NBTTagCompound func_191282_a(NBTTagCompound tag, List<ItemStack> stacks) {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).func_190926_b()) {
                NBTTagCompound slot = new NBTTagCompound();
                slot.func_74774_a("Slot", (byte) i);
                stacks.get(i).func_77955_b(slot);
                items.func_74742_a(slot);
            }
        }
        tag.func_74782_a("Items", items);
        return tag;
    }

    /** loadAllItems: puts each stack of the "Items" list in its slot; slots past the list's end are skipped. */
    public static void func_191283_b(NBTTagCompound tag, List<ItemStack> stacks) {
        NBTTagList items = tag.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound slot = items.func_150305_b(i);
            int index = slot.func_74771_c("Slot") & 255;
            if (index < stacks.size()) {
                stacks.set(index, new ItemStack(slot));
            }
        }
    }

    /** Stand-in helper: whether every slot of the inventory is empty. */
    public static boolean isEmpty(IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (!inventory.func_70301_a(i).func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stand-in helper: decrStackSize through the inventory's own get and set; takes up to count from
     * the slot, and clears the slot when that empties it.
     */
    public static ItemStack decrStackSize(IInventory inventory, int index, int count) {
        ItemStack held = inventory.func_70301_a(index);
        if (held.func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack taken = held.func_77979_a(count);
        if (held.func_190926_b()) {
            inventory.func_70299_a(index, ItemStack.field_190927_a);
        }
        return taken;
    }

    /** Stand-in helper: clear, emptying every slot through the inventory's own set. */
    public static void clear(IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            inventory.func_70299_a(i, ItemStack.field_190927_a);
        }
    }
}

/*
 * Holds 27 item slots in its own array and offers the IInventory methods over them. It also has
 * helpers that merge a stack in, drop everything into the world, move everything into another
 * inventory, and save or load the slots as an NBT list. Every slot always holds a non-null stack,
 * because the constructor, clearing, removals and readFromNBT fill gaps with
 * ItemStack.field_190927_a and func_70299_a turns null into it. Loops can therefore call
 * func_190926_b without null checks. Indices outside 0..26 are ignored or answered with the empty
 * stack rather than thrown.
 */
package com.jaldavel.insanetweaks.entities.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public class ThrallInventory implements IInventory {
    /**
     * writeToNBT stores a slot index as a byte and readFromNBT masks it with 255, so indices
     * round-trip only while SIZE stays at or below 256.
     */
    private static final int SIZE = 27;
    private final ItemStack[] stacks = new ItemStack[SIZE];

    public ThrallInventory() {
        for (int i = 0; i < SIZE; i++) {
            stacks[i] = ItemStack.field_190927_a;
        }
    }

    @Override public int func_70302_i_() { return SIZE; }

    @Override
    public boolean func_191420_l() {
        for (ItemStack s : stacks) { if (!s.func_190926_b()) { return false; } }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An out-of-range index yields the empty stack instead of an exception.
        if (index < 0 || index >= SIZE) { return ItemStack.field_190927_a; }
        return stacks[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        if (index < 0 || index >= SIZE || stacks[index].func_190926_b()) { return ItemStack.field_190927_a; }
        // Takes up to count items from the slot into result. For example, a slot of 10 asked for 4
        // returns 4 and keeps 6.
        ItemStack result = stacks[index].func_77979_a(count);
        // A slot drained to nothing is reset to the shared empty stack.
        if (stacks[index].func_190926_b()) { stacks[index] = ItemStack.field_190927_a; }
        func_70296_d();
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        if (index < 0 || index >= SIZE) { return ItemStack.field_190927_a; }
        // Hands back the stored object itself, not a copy.
        ItemStack old = stacks[index];
        stacks[index] = ItemStack.field_190927_a;
        func_70296_d();
        return old;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 0 || index >= SIZE) { return; }
        stacks[index] = stack == null ? ItemStack.field_190927_a : stack;
        // Counts above func_70297_j_ are cut in place. A stack of 100 is stored as 64, and the
        // caller's object is reduced too.
        if (!stacks[index].func_190926_b() && stacks[index].func_190916_E() > func_70297_j_()) {
            stacks[index].func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    @Override public int func_70297_j_() { return 64; }
    @Override public void func_70296_d() {}
    @Override public boolean func_70300_a(EntityPlayer player) { return true; }
    @Override public void func_174889_b(EntityPlayer player) {}
    @Override public void func_174886_c(EntityPlayer player) {}
    @Override public boolean func_94041_b(int index, ItemStack stack) { return true; }
    @Override public int func_174887_a_(int id) { return 0; }
    @Override public void func_174885_b(int id, int value) {}
    @Override public int func_174890_g() { return 0; }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < SIZE; i++) { stacks[i] = ItemStack.field_190927_a; }
    }

    @Override public String func_70005_c_() { return "Thrall Inventory"; }
    @Override public boolean func_145818_k_() { return false; }
    @Override public ITextComponent func_145748_c_() { return new TextComponentTranslation(func_70005_c_(), new Object[0]); }

    public boolean containsItems() { return !func_191420_l(); }

    /**
     * Result ranges from 0 to 27.
     */
    public int nonEmptySlotCount() {
        int count = 0;
        for (ItemStack s : stacks) { if (!s.func_190926_b()) { count++; } }
        return count;
    }

    /**
     * Full means that no slot is empty, even if some stacks could still grow;
     * addItemStackToInventory may still merge into them.
     */
    public boolean isFull() {
        for (ItemStack s : stacks) { if (s.func_190926_b()) { return false; } }
        return true;
    }

    /**
     * Two passes: first it tops up slots whose stack ItemStack.func_179545_c and func_77970_a both
     * match with toAdd, then it copies the remainder into the first empty slot. toAdd is consumed
     * in place.
     */
    public boolean addItemStackToInventory(ItemStack toAdd) {
        if (toAdd == null || toAdd.func_190926_b()) { return false; }
        int originalCount = toAdd.func_190916_E();
        // Try merge into existing stacks
        for (int i = 0; i < SIZE; i++) {
            ItemStack slot = stacks[i];
            if (!slot.func_190926_b() && ItemStack.func_179545_c(slot, toAdd) && ItemStack.func_77970_a(slot, toAdd)) {
                // For example, a slot of 50 with a func_77976_d of 64 has a space of 14, so an
                // offer of 40 gives 14 and keeps 26 for later slots.
                int space = slot.func_77976_d() - slot.func_190916_E();
                if (space > 0) {
                    int take = Math.min(space, toAdd.func_190916_E());
                    slot.func_190917_f(take);
                    toAdd.func_190918_g(take);
                    if (toAdd.func_190926_b()) { func_70296_d(); return true; }
                }
            }
        }
        // Put remainder in empty slot
        for (int i = 0; i < SIZE; i++) {
            if (stacks[i].func_190926_b()) {
                // A copy is stored, and then the caller's stack is zeroed so the caller sees it as
                // fully consumed.
                stacks[i] = toAdd.func_77946_l();
                toAdd.func_190920_e(0);
                func_70296_d();
                return true;
            }
        }
        func_70296_d();
        // A partial merge still counts as success. For example, if 40 are offered, 14 are merged
        // and no slot is empty, 26 stay in toAdd and the method returns true.
        return toAdd.func_190916_E() < originalCount;
    }

    public void dropAllItems(World world, double x, double y, double z) {
        for (int i = 0; i < SIZE; i++) {
            if (!stacks[i].func_190926_b()) {
                // Each occupied slot spawns a copy at the given point, after which the slot is
                // emptied.
                net.minecraft.entity.item.EntityItem ent = new net.minecraft.entity.item.EntityItem(world, x, y, z, stacks[i].func_77946_l());
                ent.func_174867_a(20);
                world.func_72838_d(ent);
                stacks[i] = ItemStack.field_190927_a;
            }
        }
        func_70296_d();
    }

    /**
     * Moves each occupied slot into target, skipping torchItem when ignoreTorches is set. A slot
     * is emptied only when its whole stack was placed. Otherwise it keeps what partial merges left
     * and allDone becomes false. A null target returns false and changes nothing.
     */
    public boolean putAllItemsToInventory(IInventory target, boolean ignoreTorches) {
        if (target == null) { return false; }
        boolean allDone = true;
        // Looked up once and compared to each slot's item by identity.
        net.minecraft.item.Item torchItem = net.minecraft.item.Item.func_150898_a(net.minecraft.init.Blocks.field_150478_aa);

        for (int i = 0; i < SIZE; i++) {
            if (stacks[i].func_190926_b()) { continue; }
            if (ignoreTorches && stacks[i].func_77973_b() == torchItem) { continue; }

            boolean added = addStackToInventory(target, stacks[i]);
            if (!added) {
                // If it's a TileEntityChest, try adding to the adjacent chest halves too
                if (target instanceof net.minecraft.tileentity.TileEntityChest) {
                    net.minecraft.tileentity.TileEntityChest chest = (net.minecraft.tileentity.TileEntityChest) target;
                    boolean secondSuccess = false;
                    if (chest.field_145991_k != null) secondSuccess = addStackToInventory(chest.field_145991_k, stacks[i]);
                    if (!secondSuccess && chest.field_145990_j != null) secondSuccess = addStackToInventory(chest.field_145990_j, stacks[i]);
                    if (!secondSuccess && chest.field_145992_i != null) secondSuccess = addStackToInventory(chest.field_145992_i, stacks[i]);
                    if (!secondSuccess && chest.field_145988_l != null) secondSuccess = addStackToInventory(chest.field_145988_l, stacks[i]);
                    if (secondSuccess) { added = true; }
                }
            }

            if (added) {
                stacks[i] = ItemStack.field_190927_a;
            } else {
                allDone = false;
            }
        }
        func_70296_d();
        return allDone;
    }

    /**
     * Same two passes as addItemStackToInventory, but run against any IInventory. Empty slots are
     * used only if inv.func_94041_b allows them.
     */
    private boolean addStackToInventory(IInventory inv, ItemStack item) {
        // Merge into existing stacks
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack slot = inv.func_70301_a(i);
            if (!slot.func_190926_b() && ItemStack.func_179545_c(slot, item) && ItemStack.func_77970_a(slot, item)) {
                int space = slot.func_77976_d() - slot.func_190916_E();
                if (space > 0) {
                    int take = Math.min(space, item.func_190916_E());
                    // Grows the stack that inv.func_70301_a returned, so this relies on that
                    // getter returning the live stored stack, as both classes here do.
                    slot.func_190917_f(take);
                    item.func_190918_g(take);
                    inv.func_70296_d();
                    if (item.func_190926_b()) { return true; }
                }
            }
        }
        // Place in empty slot
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            if (inv.func_70301_a(i).func_190926_b() && inv.func_94041_b(i, item)) {
                // A copy goes in through func_70299_a, which for a ThrallInventory target would
                // cap it at 64. Then the source is zeroed.
                inv.func_70299_a(i, item.func_77946_l());
                item.func_190920_e(0);
                inv.func_70296_d();
                return true;
            }
        }
        // Only a fully placed stack counts; after a partial merge the remainder stays in the source stack.
        return false;
    }

    /**
     * Only occupied slots are written, each as its stack's own tags plus a "Slot" byte, so the
     * list has one entry per occupied slot.
     */
    public net.minecraft.nbt.NBTTagList writeToNBT() {
        net.minecraft.nbt.NBTTagList list = new net.minecraft.nbt.NBTTagList();
        for (int i = 0; i < SIZE; i++) {
            if (!stacks[i].func_190926_b()) {
                net.minecraft.nbt.NBTTagCompound tag = new net.minecraft.nbt.NBTTagCompound();
                tag.func_74774_a("Slot", (byte) i);
                stacks[i].func_77955_b(tag);
                list.func_74742_a(tag);
            }
        }
        return list;
    }

    public void readFromNBT(net.minecraft.nbt.NBTTagList list) {
        // All slots are reset first, so slots missing from the list load as empty instead of
        // keeping old contents.
        for (int i = 0; i < SIZE; i++) { stacks[i] = ItemStack.field_190927_a; }
        for (int i = 0; i < list.func_74745_c(); i++) {
            net.minecraft.nbt.NBTTagCompound tag = list.func_150305_b(i);
            // The mask undoes byte sign extension, giving 0..255. Tags whose slot is 27 or more
            // are skipped.
            int slot = tag.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < SIZE) {
                stacks[slot] = new ItemStack(tag);
            }
        }
    }
}

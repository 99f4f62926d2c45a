// Stand-in for Minecraft 1.12.2's InventoryPlayer, written from this mod's calls: 36 main slots (0-8 the
// hotbar), 4 armour slots (feet to head) and the offhand, as one inventory of 41 slots in that order.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Holds a player's 36 main, 4 armour and 1 offhand stacks as one 41-slot inventory, mapping each
 * slot number to its list and offset, and merges picked-up stacks into matching stacks first and
 * then into empty main slots.
 */
public class InventoryPlayer implements IInventory {
    /** mainInventory, armorInventory, offHandInventory. */
    public final List<ItemStack> field_70462_a = emptyList(36);
    public final List<ItemStack> field_70460_b = emptyList(4);
    public final List<ItemStack> field_184439_c = emptyList(1);
    /** currentItem: the selected hotbar slot. */
    public int field_70461_c;
    /** player. */
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    private static List<ItemStack> emptyList(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
        return Arrays.asList(stacks);
    }

    /** getCurrentItem. */
    public ItemStack func_70448_g() {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a;
    }

    /** getFirstEmptyStack, or -1. */
    public int func_70447_i() {
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * addItemStackToInventory: fills stacks of the same item (the selected one, the offhand, then the main
     * slots), then empty main slots; the stack given shrinks by what was taken. A creative player takes all.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) {
            return false;
        }
        int before = stack.func_190916_E();
        merge(field_70462_a, field_70461_c, stack);
        merge(field_184439_c, 0, stack);
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            merge(field_70462_a, i, stack);
        }
        while (!stack.func_190926_b()) {
            int empty = func_70447_i();
            if (empty < 0) {
                break;
            }
            int move = Math.min(stack.func_190916_E(), Math.min(stack.func_77976_d(), func_70297_j_()));
            field_70462_a.set(empty, stack.func_77979_a(move));
        }
        if (!stack.func_190926_b() && field_70458_d != null && field_70458_d.field_71075_bZ.field_75098_d) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190916_E() < before;
    }

    private void merge(List<ItemStack> list, int index, ItemStack stack) {
        if (index < 0 || index >= list.size() || stack.func_190926_b()) {
            return;
        }
        ItemStack slot = list.get(index);
        if (slot.func_190926_b() || !slot.func_77985_e() || !ItemStack.func_179545_c(slot, stack) || !ItemStack.func_77970_a(slot, stack)) {
            return;
        }
        int room = Math.min(slot.func_77976_d(), func_70297_j_()) - slot.func_190916_E();
        int move = Math.min(room, stack.func_190916_E());
        if (move > 0) {
            slot.func_190917_f(move);
            stack.func_190918_g(move);
        }
    }

    /** The list and index a slot number falls in. */
    private List<ItemStack> listFor(int index) {
        if (index < 36) {
            return field_70462_a;
        }
        return index < 40 ? field_70460_b : field_184439_c;
    }

    private static int offset(int index) {
        return index < 36 ? index : index < 40 ? index - 36 : index - 40;
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public boolean func_191420_l() {
        return ItemStackHelper.isEmpty(this);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index < 0 || index >= func_70302_i_() ? ItemStack.field_190927_a : listFor(index).get(offset(index));
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.decrStackSize(this, index, count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = func_70301_a(index);
        if (!stack.func_190926_b()) {
            func_70299_a(index, ItemStack.field_190927_a);
        }
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < func_70302_i_()) {
            // A null stack becomes the empty stack here, where Minecraft's NonNullList would throw
            // on null.
            listFor(index).set(offset(index), stack == null ? ItemStack.field_190927_a : stack);
        }
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * The body is empty, unlike Minecraft, which counts each change in a timesChanged field.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L && player.func_70068_e(field_70458_d) <= 64.0D;
    }

    @Override
    public void func_174888_l() {
        ItemStackHelper.clear(this);
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}

// Stand-in for Electroblob's Wizardry's TileEntityBookshelf, written from this mod's calls: a bookshelf
// with 12 slots that take one book each, books being what BlockBookshelf.isBook accepts.
package electroblob.wizardry.tileentity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import electroblob.wizardry.block.BlockBookshelf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Holds 12 slots in a list that starts all empty. Setting a slot trims a larger stack to one item.
 * Only empty stacks or what BlockBookshelf.isBook accepts count as valid. A player may use it
 * within 8 blocks while this tile entity is still at its position. Loading from NBT clears every
 * slot first, then reads the saved stacks through ItemStackHelper.
 */
public class TileEntityBookshelf extends TileEntity implements IInventory {
    public static final int SLOTS = 12;
    private final List<ItemStack> inventory = new ArrayList<>(Collections.nCopies(SLOTS, ItemStack.field_190927_a));

    /** getSizeInventory */
    @Override
    public int func_70302_i_() {
        return SLOTS;
    }

    /** isEmpty */
    @Override
    public boolean func_191420_l() {
        for (ItemStack s : inventory) {
            if (!s.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return inventory.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack taken = ItemStackHelper.func_188382_a(inventory, index, count);
        if (!taken.func_190926_b()) {
            func_70296_d();
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.func_188383_a(inventory, index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        inventory.set(index, stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > func_70297_j_()) {
            stack.func_190920_e(func_70297_j_());
        }
        func_70296_d();
    }

    /** getInventoryStackLimit: one book a slot */
    @Override
    public int func_70297_j_() {
        return 1;
    }

    /** isUsableByPlayer: within 8 blocks while the tile entity is still here */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return field_145850_b != null && field_145850_b.func_175625_s(field_174879_c) == this
                && player.func_70092_e(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5,
                        field_174879_c.func_177952_p() + 0.5) <= 64.0;
    }

    /** isItemValidForSlot: books only */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return stack.func_190926_b() || BlockBookshelf.isBook(stack);
    }

    @Override
    public void func_174888_l() {
        Collections.fill(inventory, ItemStack.field_190927_a);
    }

    /** getName */
    @Override
    public String func_70005_c_() {
        return "container.ebwizardry.bookshelf";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        func_174888_l();
        ItemStackHelper.func_191283_b(tag, inventory);
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        return ItemStackHelper.func_191282_a(tag, inventory);
    }
}

// Stand-in for Baubles' BaublesInventoryWrapper, written from this mod's calls: a player's bauble slots
// seen as an IInventory of one item a slot.
package baubles.api.inv;

import baubles.api.cap.IBaublesItemHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class BaublesInventoryWrapper implements IInventory {
    private final IBaublesItemHandler handler;
    private final EntityPlayer player;

    public BaublesInventoryWrapper(IBaublesItemHandler handler, EntityPlayer player) {
        this.handler = handler;
        this.player = player;
    }

    @Override
    public int func_70302_i_() {
        return handler.getSlots();
    }

    @Override
    public boolean func_191420_l() {
        return ItemStackHelper.isEmpty(this);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return handler.getStackInSlot(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return ItemStackHelper.decrStackSize(this, index, count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack held = handler.getStackInSlot(index);
        handler.setStackInSlot(index, ItemStack.field_190927_a);
        return held;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        handler.setStackInSlot(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return 1;
    }

    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return handler.isItemValidForSlot(index, stack, player);
    }

    @Override
    public void func_174888_l() {
        ItemStackHelper.clear(this);
    }

    @Override
    public String func_70005_c_() {
        return "Baubles";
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

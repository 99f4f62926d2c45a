// Stand-in for Baubles' BaublesContainer, written from this mod's calls: the seven bauble slots of one
// player. Setting a slot does not check the item (the bauble GUI does, with isItemValidForSlot).
package baubles.api.cap;

import java.util.Arrays;

import baubles.api.IBauble;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class BaublesContainer implements IBaublesItemHandler {
    public static final int SLOTS = 7;
    private final ItemStack[] stacks = new ItemStack[SLOTS];

    public BaublesContainer() {
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return SLOTS;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack == null ? ItemStack.field_190927_a : stack;
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player) {
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof IBauble)) {
            return false;
        }
        IBauble bauble = (IBauble) stack.func_77973_b();
        return bauble.getBaubleType(stack).hasSlot(slot) && bauble.canEquip(stack, player);
    }
}

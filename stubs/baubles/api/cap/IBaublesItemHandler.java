// Stand-in for Baubles' IBaublesItemHandler, written from this mod's calls: a player's bauble slots.
package baubles.api.cap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBaublesItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);

    /** Whether the stack is a bauble that may go in this slot, and may be put on by the player. */
    boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player);
}

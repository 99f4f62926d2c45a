// Stand-in for Minecraft 1.12.2's Container, written from this mod's calls: the server side of an
// inventory screen, a list of slots over one or more inventories.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int id) {
        return field_75151_b.get(id);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot (shift-click): moves nothing by default. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * mergeItemStack: moves the stack into slots start..end-1, first onto matching stacks, then
     * into empty slots; true when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (!there.func_190926_b() && there.func_77969_a(stack) && ItemStack.func_77970_a(stack, there)) {
                    int max = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int take = Math.min(stack.func_190916_E(), max - there.func_190916_E());
                    if (take > 0) {
                        there.func_190917_f(take);
                        stack.func_190918_g(take);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
            if (!slot.func_75216_d() && slot.func_75214_a(stack)) {
                int put = Math.min(stack.func_190916_E(), slot.func_178170_b(stack));
                slot.func_75215_d(stack.func_77979_a(put));
                moved = true;
            }
        }
        return moved;
    }
}

// Stand-in for Electroblob's Wizardry's TileEntityImbuementAltar, written from this mod's calls: the item
// resting on the altar.
package electroblob.wizardry.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Holds only the item resting on the altar and saves it under "item"; unlike Wizardry's altar, it
 * never ticks or imbues anything.
 */
public class TileEntityImbuementAltar extends TileEntity {
    private ItemStack stack = ItemStack.field_190927_a;

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack == null ? ItemStack.field_190927_a : stack;
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        stack = tag.func_150297_b("item", 10) ? new ItemStack(tag.func_74775_l("item")) : ItemStack.field_190927_a;
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        if (!stack.func_190926_b()) {
            tag.func_74782_a("item", stack.func_77955_b(new NBTTagCompound()));
        }
        return tag;
    }
}

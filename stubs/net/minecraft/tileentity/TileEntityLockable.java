// Stand-in for Minecraft 1.12.2's TileEntityLockable: a tile entity that is an inventory with a name.
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public abstract class TileEntityLockable extends TileEntity implements IInventory {
    /** getDisplayName: the custom name, or the translated default name */
    @Override
    public ITextComponent func_145748_c_() {
        return new TextComponentTranslation(func_70005_c_());
    }
}

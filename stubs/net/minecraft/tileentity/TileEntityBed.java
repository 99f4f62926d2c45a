// Stand-in for Minecraft 1.12.2's TileEntityBed: the bed's colour, saved as "color".
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityBed extends TileEntity {
    private EnumDyeColor color = EnumDyeColor.RED;

    /** setColor */
    public void func_193052_a(EnumDyeColor color) {
        this.color = color;
        // The base markDirty is empty in this stub, whereas Minecraft's marks the chunk as needing
        // a save.
        func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        if (compound.func_74764_b("color")) {
            this.color = EnumDyeColor.func_176764_b(compound.func_74762_e("color"));
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74768_a("color", color.func_176765_a());
        return compound;
    }
}

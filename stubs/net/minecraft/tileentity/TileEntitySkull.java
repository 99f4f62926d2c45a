// Stand-in for Minecraft 1.12.2's TileEntitySkull: the head's type (0 skeleton, 1 wither skeleton, ...) and
// its rotation in sixteenths of a turn, saved as "SkullType" and "Rot".
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntitySkull extends TileEntity {
    private int skullType;
    private int skullRotation;

    /** setType */
    public void func_152107_a(int type) {
        this.skullType = type;
    }

    /** setSkullRotation */
    public void func_145903_a(int rotation) {
        this.skullRotation = rotation;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.skullType = compound.func_74771_c("SkullType");
        this.skullRotation = compound.func_74771_c("Rot");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74774_a("SkullType", (byte) (skullType & 255));
        compound.func_74774_a("Rot", (byte) (skullRotation & 255));
        return compound;
    }
}

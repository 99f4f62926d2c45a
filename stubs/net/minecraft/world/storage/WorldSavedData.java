// Stand-in for Minecraft 1.12.2's WorldSavedData, written from this mod's calls: named data a world
// keeps in its MapStorage, written to and read from NBT.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
    /** mapName */
    public final String field_76190_i;
    private boolean dirty;

    public WorldSavedData(String name) {
        this.field_76190_i = name;
    }

    /** readFromNBT */
    public abstract void func_76184_a(NBTTagCompound nbt);

    /** writeToNBT */
    public abstract NBTTagCompound func_189551_b(NBTTagCompound nbt);

    /** markDirty: the data is written at the next save. */
    public void func_76185_a() {
        func_76186_a(true);
    }

    /** setDirty */
    public void func_76186_a(boolean dirty) {
        this.dirty = dirty;
    }

    /** isDirty */
    public boolean func_76188_b() {
        return dirty;
    }
}

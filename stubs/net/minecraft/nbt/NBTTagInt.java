// Stand-in for Minecraft 1.12.2's NBTTagInt, written from this mod's calls.
package net.minecraft.nbt;

/**
 * Holds an int; lacks Minecraft's write and read.
 */
public class NBTTagInt extends NBTPrimitive {
    private final int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public NBTTagInt func_74737_b() {
        return new NBTTagInt(data);
    }

    @Override
    public long func_150291_c() {
        return data;
    }

    @Override
    public String toString() {
        return Integer.toString(data);
    }
}

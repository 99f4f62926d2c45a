// Stand-in for Minecraft 1.12.2's NBTTagShort, written from this mod's calls.
package net.minecraft.nbt;

/**
 * Holds a short; lacks Minecraft's write and read.
 */
public class NBTTagShort extends NBTPrimitive {
    private final short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 2;
    }

    @Override
    public NBTTagShort func_74737_b() {
        return new NBTTagShort(data);
    }

    @Override
    public long func_150291_c() {
        return data;
    }

    @Override
    public String toString() {
        return data + "s";
    }
}

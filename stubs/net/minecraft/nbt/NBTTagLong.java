// Stand-in for Minecraft 1.12.2's NBTTagLong, written from this mod's calls.
package net.minecraft.nbt;

public class NBTTagLong extends NBTPrimitive {
    private final long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 4;
    }

    @Override
    public NBTTagLong func_74737_b() {
        return new NBTTagLong(data);
    }

    /** The value. */
    @Override
    public long func_150291_c() {
        return data;
    }

    @Override
    public String toString() {
        return data + "L";
    }
}

// Stand-in for Minecraft 1.12.2's NBTTagDouble, written from this mod's calls.
package net.minecraft.nbt;

/**
 * Holds a double; lacks Minecraft's write and read.
 */
public class NBTTagDouble extends NBTDecimal {
    private final double data;

    public NBTTagDouble(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public NBTTagDouble func_74737_b() {
        return new NBTTagDouble(data);
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}

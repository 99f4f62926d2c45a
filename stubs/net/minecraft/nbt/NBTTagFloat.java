// Stand-in for Minecraft 1.12.2's NBTTagFloat, written from this mod's calls.
package net.minecraft.nbt;

/**
 * Holds a float; lacks Minecraft's write and read.
 */
public class NBTTagFloat extends NBTDecimal {
    private final float data;

    public NBTTagFloat(float data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public NBTTagFloat func_74737_b() {
        return new NBTTagFloat(data);
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public String toString() {
        return data + "f";
    }
}

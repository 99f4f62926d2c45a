// Shared part of the stand-ins for Minecraft 1.12.2's NBTTagFloat and NBTTagDouble: a tag whose value
// is a decimal number, read as an integer by rounding down and compared by its value.
package net.minecraft.nbt;

abstract class NBTDecimal extends NBTPrimitive {
    @Override
    public abstract double func_150286_g();

    @Override
    public long func_150291_c() {
        return (long) Math.floor(func_150286_g());
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTDecimal) o).func_150286_g() == func_150286_g();
    }

    @Override
    public int hashCode() {
        return Double.hashCode(func_150286_g());
    }
}

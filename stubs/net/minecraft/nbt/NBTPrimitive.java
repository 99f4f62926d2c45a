// Stand-in for Minecraft 1.12.2's NBTPrimitive, written from this mod's calls: a numeric tag that
// reads as any integer width.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    /** The value as a long. */
    public abstract long func_150291_c();

    /** The value as an int. */
    public int func_150287_d() {
        return (int) func_150291_c();
    }

    /** The value as a short. */
    public short func_150289_e() {
        return (short) func_150291_c();
    }

    /** The value as a double. */
    public double func_150286_g() {
        return func_150291_c();
    }

    /** The value as a float. */
    public float func_150288_h() {
        return (float) func_150286_g();
    }

    /** The value as a byte. */
    public byte func_150290_f() {
        return (byte) func_150291_c();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NBTPrimitive) o).func_150291_c() == func_150291_c();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(func_150291_c()) * 31 + func_74732_a();
    }
}

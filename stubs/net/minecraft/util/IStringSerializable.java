// Stand-in for Minecraft 1.12.2's IStringSerializable, written from this mod's calls.
package net.minecraft.util;

public interface IStringSerializable {
    /** getName: the name used in block states and saves. */
    String func_176610_l();
}

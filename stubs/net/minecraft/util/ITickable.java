// Stand-in for Minecraft 1.12.2's ITickable, written from this mod's calls: a tile entity the
// world updates every tick.
package net.minecraft.util;

public interface ITickable {
    /** update */
    void func_73660_a();
}

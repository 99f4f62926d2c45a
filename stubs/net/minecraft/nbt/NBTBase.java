// Stand-in for Minecraft 1.12.2's NBTBase, written from this mod's calls: the common type of all
// tags, each with its type id and a deep copy.
package net.minecraft.nbt;

public abstract class NBTBase {
    /** The tag type id: 1 byte, 3 int, 4 long, 8 string, 9 list, 10 compound, 11 int array. */
    public abstract byte func_74732_a();

    /** A deep copy. */
    public abstract NBTBase func_74737_b();
}

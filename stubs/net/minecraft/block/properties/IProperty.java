// Stand-in for Minecraft 1.12.2's IProperty, written from this mod's calls: a named block state property.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {
    /** getName */
    String func_177701_a();

    /** getAllowedValues, in their order */
    Collection<T> func_177700_c();

    /** getValueClass */
    Class<T> func_177699_b();

    /** getName(value): the value as block states show it */
    String func_177702_a(T value);
}

// Stand-in for Minecraft 1.12.2's IAttribute, written from this mod's calls: a named attribute with a default and a range.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    /** getName. */
    String func_111108_a();

    /** clampValue. */
    double func_111109_a(double value);

    /** getDefaultValue. */
    double func_111110_b();
}

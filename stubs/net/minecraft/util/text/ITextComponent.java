// Stand-in for Minecraft 1.12.2's ITextComponent, written from this mod's calls: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    /** getStyle: the component's own style, which the caller may change in place. */
    Style func_150256_b();

    /** getUnformattedText: the plain text, without formatting codes. */
    String func_150260_c();
}

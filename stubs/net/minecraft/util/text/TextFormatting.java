// Stand-in for Minecraft 1.12.2's TextFormatting, written from this mod's calls: the colours it
// uses, each written as the section sign and its code when joined to a string.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GREEN('2'),
    DARK_AQUA('3'),
    DARK_RED('4'),
    DARK_PURPLE('5'),
    GRAY('7'),
    GREEN('a'),
    AQUA('b'),
    RED('c'),
    LIGHT_PURPLE('d'),
    YELLOW('e'),
    WHITE('f');

    private final String text;

    TextFormatting(char code) {
        this.text = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return text;
    }
}

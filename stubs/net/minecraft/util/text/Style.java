// Stand-in for Minecraft 1.12.2's Style, written from this mod's calls: colour and bold, set by
// chained calls.
package net.minecraft.util.text;

public class Style {
    private TextFormatting color;
    private Boolean bold;

    /** setColor */
    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    /** setBold */
    public Style func_150227_a(Boolean bold) {
        this.bold = bold;
        return this;
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? null : color.name()) + ", bold=" + bold + "}";
    }
}

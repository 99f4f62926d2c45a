// Stand-in for Minecraft 1.12.2's TextComponentString: a plain chat text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
    private final String text;
    private Style style;

    public TextComponentString(String text) {
        this.text = text;
    }

    @Override
    public Style func_150256_b() {
        if (style == null) style = new Style();
        return style;
    }

    @Override
    public String func_150260_c() {
        return text;
    }

    /**
     * Shows only the text, unlike Minecraft, which also lists siblings and style.
     */
    @Override
    public String toString() {
        return "TextComponentString{text='" + text + "'}";
    }
}

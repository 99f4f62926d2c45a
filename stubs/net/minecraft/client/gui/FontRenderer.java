// Stand-in for Minecraft 1.12.2's FontRenderer, written from this mod's calls: string widths from the
// default font's character widths (formatting codes take no room), and drawing that only records the
// text, position and colour for a test to read.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public record DrawnString(String text, int x, int y, int color) {
    }

    public final List<DrawnString> drawn = new ArrayList<>();

    /** drawString: returns the x just past the text. */
    public int func_78276_b(String text, int x, int y, int color) {
        if (text == null) {
            return 0;
        }
        drawn.add(new DrawnString(text, x, y, color));
        return x + func_78256_a(text);
    }

    /** drawStringWithShadow */
    public int func_175063_a(String text, float x, float y, int color) {
        return func_78276_b(text, (int) x, (int) y, color) + 1;
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                i++;
                continue;
            }
            width += charWidth(c);
        }
        return width;
    }

    /** The advance of one character in the default font, spacing included. */
    private static int charWidth(char c) {
        switch (c) {
            case ' ':
            case 'I':
            case 't':
            case '[':
            case ']':
                return 4;
            case 'i':
            case '!':
            case ':':
            case ';':
            case '.':
            case ',':
            case '|':
            case '\'':
                return 2;
            case 'l':
            case '`':
                return 3;
            case 'f':
            case 'k':
            case '<':
            case '>':
            case '(':
            case ')':
            case '{':
            case '}':
            case '"':
            case '*':
                return 5;
            case '@':
            case '~':
                return 7;
            default:
                return 6;
        }
    }
}

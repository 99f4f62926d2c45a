/*
 * Removes § formatting codes from text for plain display, and turns null into an empty string.
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import java.util.regex.Pattern;

public final class CodexText {

    /**
     * § plus the single character after it, so "§aRune§r" becomes "Rune".
     */
    private static final Pattern FORMATTING = Pattern.compile("§.");

    private CodexText() {
    }

    /** Strip §-formatting codes, leaving only the text. */
    public static String plain(String text) {
        return text == null ? "" : FORMATTING.matcher(text).replaceAll("");
    }
}

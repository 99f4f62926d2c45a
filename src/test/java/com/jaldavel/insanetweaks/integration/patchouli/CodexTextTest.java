/*
 * CodexText.plain must drop § formatting codes together with the character after each, keep the
 * remaining text, and turn null into an empty string.
 */
package com.jaldavel.insanetweaks.integration.patchouli;

import static org.junit.Assert.*;

import org.junit.Test;

public class CodexTextTest {
    @Test
    public void stripsFormattingCodes() {
        assertEquals("Hi", CodexText.plain("§aHi"));
        assertEquals("Bold red", CodexText.plain("§l§cBold§r red"));
        assertEquals("", CodexText.plain(null));
    }
}

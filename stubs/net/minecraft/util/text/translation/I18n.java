// Stand-in for Minecraft 1.12.2's server-side I18n: the en_us translation of a key, read through
// TextComponentTranslation's language files; a key with no translation reads as itself.
package net.minecraft.util.text.translation;

import net.minecraft.util.text.TextComponentTranslation;

public class I18n {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        return new TextComponentTranslation(key).func_150260_c();
    }
}

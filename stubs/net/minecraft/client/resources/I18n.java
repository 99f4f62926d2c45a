// Stand-in for Minecraft 1.12.2's I18n, written from this mod's calls: the en_us translation of a key
// with its arguments filled in, read through TextComponentTranslation (which loads every
// assets/<domain>/lang/en_us.lang on the class path); a key with no translation reads as itself.
package net.minecraft.client.resources;

import net.minecraft.util.text.TextComponentTranslation;

public class I18n {
    /** format */
    public static String func_135052_a(String key, Object... args) {
        return new TextComponentTranslation(key, args).func_150260_c();
    }

    /** hasKey: whether the language files translate the key. */
    public static boolean func_188566_a(String key) {
        return !key.equals(new TextComponentTranslation(key).func_150260_c());
    }
}

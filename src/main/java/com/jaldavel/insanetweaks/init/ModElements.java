package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.InsaneTweaksMod;

import electroblob.wizardry.constants.Element;

import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.util.EnumHelper;

/**
 * The Abomination element, added to Wizardry's elements. Its ordinal is the metadata of its
 * crystal and dust. EXTENDED is true only once ABOMINATION exists.
 */
public final class ModElements {

    public static boolean EXTENDED;
    public static Element ABOMINATION;

    private ModElements() {}

    public static void init() {
        if (EXTENDED) return;
        try {
            ABOMINATION = EnumHelper.addEnum(Element.class, "ABOMINATION",
                    new Class<?>[] {Style.class, String.class, String.class},
                    new Style().func_150238_a(TextFormatting.DARK_RED), "abomination", "insanetweaks");
            EXTENDED = ABOMINATION != null;
        } catch (RuntimeException e) {
            InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Could not add the Abomination element: {}", e.toString());
        }
    }
}

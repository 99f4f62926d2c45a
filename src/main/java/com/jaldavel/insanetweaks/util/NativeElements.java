/*
 * Lists Wizardry's elements in Element.values() order, leaving out only ModElements.ABOMINATION,
 * as a new list on each call.
 */
package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.init.ModElements;

import electroblob.wizardry.constants.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Wizardry's own elements, without the ones this mod adds.
 */
public final class NativeElements {

    private NativeElements() {}

    public static List<Element> values() {
        List<Element> out = new ArrayList<>();
        for (Element e : Element.values()) {
            // Enum constants are single instances, so comparing by identity is enough.
            if (e != ModElements.ABOMINATION) out.add(e);
        }
        return out;
    }
}

// Stand-in for Electroblob's Wizardry's Element, written from this mod's calls: the spell elements. A real
// enum: the mod adds ABOMINATION at run time with Forge's EnumHelper.addEnum(Element.class, "ABOMINATION",
// {Style.class, String.class, String.class}, colour, unlocalisedName, modid), which fills the three
// object fields below in their declaration order, so every method works from those fields alone.
package electroblob.wizardry.constants;

import net.minecraft.util.IStringSerializable;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextFormatting;

public enum Element implements IStringSerializable {
    MAGIC(TextFormatting.GRAY, "magic"),
    FIRE(TextFormatting.DARK_RED, "fire"),
    ICE(TextFormatting.AQUA, "ice"),
    LIGHTNING(TextFormatting.DARK_AQUA, "lightning"),
    NECROMANCY(TextFormatting.DARK_PURPLE, "necromancy"),
    EARTH(TextFormatting.DARK_GREEN, "earth"),
    SORCERY(TextFormatting.GREEN, "sorcery"),
    HEALING(TextFormatting.YELLOW, "healing");

    private final Style colour;
    private final String unlocalisedName;
    private final String modid;

    Element(TextFormatting colour, String name) {
        this(new Style().func_150238_a(colour), name, "ebwizardry");
    }

    Element(Style colour, String name, String modid) {
        this.colour = colour;
        this.unlocalisedName = name;
        this.modid = modid;
    }

    /** The element with this name (its unlocalised name, or its constant name in any case). */
    public static Element fromName(String name) {
        Element e = fromName(name, null);
        if (e == null) {
            throw new IllegalArgumentException("No such element with unlocalised name: " + name);
        }
        return e;
    }

    /** The element with this name, or the fallback when there is none. */
    public static Element fromName(String name, Element fallback) {
        if (name != null) {
            for (Element e : values()) {
                if (name.equals(e.unlocalisedName) || name.equalsIgnoreCase(e.name())) {
                    return e;
                }
            }
        }
        return fallback;
    }

    /** getName: the unlocalised name, used in block states and spell files. */
    @Override
    public String func_176610_l() {
        return unlocalisedName;
    }
}

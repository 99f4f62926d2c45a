// Stand-in for Minecraft 1.12.2's EnumDyeColor, written from this mod's calls: the sixteen colours
// by block metadata.
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

public enum EnumDyeColor implements IStringSerializable {
    WHITE("white"), ORANGE("orange"), MAGENTA("magenta"), LIGHT_BLUE("light_blue"),
    YELLOW("yellow"), LIME("lime"), PINK("pink"), GRAY("gray"),
    SILVER("silver"), CYAN("cyan"), PURPLE("purple"), BLUE("blue"),
    BROWN("brown"), GREEN("green"), RED("red"), BLACK("black");

    private final String name;

    EnumDyeColor(String name) {
        this.name = name;
    }

    /** getMetadata: the block metadata, 0 (white) to 15 (black). */
    public int func_176765_a() {
        return ordinal();
    }

    /** byMetadata: out-of-range values give white. */
    public static EnumDyeColor func_176764_b(int meta) {
        return meta >= 0 && meta < values().length ? values()[meta] : WHITE;
    }

    @Override
    public String func_176610_l() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

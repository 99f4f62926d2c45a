// Stand-in for Minecraft 1.12.2's EnumRarity, written from this mod's calls: an item's rarity, the
// colour of its name.
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.common.IRarity;

public enum EnumRarity implements IRarity {
    COMMON(TextFormatting.WHITE, "Common"),
    UNCOMMON(TextFormatting.YELLOW, "Uncommon"),
    RARE(TextFormatting.AQUA, "Rare"),
    EPIC(TextFormatting.LIGHT_PURPLE, "Epic");

    public final TextFormatting field_77937_e;
    public final String field_77934_f;

    EnumRarity(TextFormatting color, String name) {
        this.field_77937_e = color;
        this.field_77934_f = name;
    }

    @Override
    public TextFormatting getColor() {
        return field_77937_e;
    }

    @Override
    public String getName() {
        return field_77934_f;
    }
}

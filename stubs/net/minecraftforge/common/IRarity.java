// Stand-in for Forge 1.12.2's IRarity: an item rarity's colour and name.
package net.minecraftforge.common;

import net.minecraft.util.text.TextFormatting;

public interface IRarity {
    TextFormatting getColor();

    String getName();
}

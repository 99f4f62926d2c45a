// Stand-in for Ancient Spellcraft's AncientSpellcraftItems, written from this mod's calls: the items the
// mod names by id (the twelve runes of its rituals, the mystic spell book, battlemage gear, the
// devoritium block's item), registered as ancientspellcraft:<name> in ForgeRegistries.ITEMS when this
// class is initialised.
package com.windanesz.ancientspellcraft.registry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class AncientSpellcraftItems {
    private static final String[] RUNES = {"ansuz", "dagaz", "ehwaz", "gyfu", "isaz", "kaunan", "mannaz", "naudiz",
            "odal", "peorth", "sowilo", "wynn"};

    public static final Item empty_mystic_spell_book = register(new Item(), "empty_mystic_spell_book");
    public static final Item battlemage_sword_master = register(new Item().func_77625_d(1).func_77656_e(1561),
            "battlemage_sword_master");
    public static final Item battlemage_shield = register(new Item().func_77625_d(1).func_77656_e(672),
            "battlemage_shield");
    public static final Item devoritium_block = register(new ItemBlock(AncientSpellcraftBlocks.devoritium_block),
            "devoritium_block");

    static {
        for (String rune : RUNES) {
            register(new Item(), "rune_" + rune);
        }
    }

    private AncientSpellcraftItems() {
    }

    private static Item register(Item item, String name) {
        item.setRegistryName("ancientspellcraft", name);
        item.func_77655_b("ancientspellcraft:" + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}

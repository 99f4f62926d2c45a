/*
 * Holds the tunable settings for Sunken Arcane Sanctums as public fields that Forge's annotation
 * config system binds to the config file. The @Config.Name values are the keys players see, and
 * the range annotations set the bounds for numeric entries. The fields carry no logic of their
 * own. Several string arrays use small text formats, such as 'dimension=y', 'dimension=min-max'
 * and 'modid:entity;weight'.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * Sunken Arcane Sanctums: buried wizard sanctums guarded by parasites.
 *
 * <p>{@link #enabled} registers the world generator, so it takes a restart.
 */
public class ArcaneSanctumCategory {

    @Config.Comment("Generate Sunken Arcane Sanctums. Registers the world generator, so it needs a restart.")
    @Config.Name("Enabled")
    @Config.RequiresMcRestart
    public boolean enabled = true;

    /**
     * The default {0, 111, -1} lists the Overworld, dimension 111 and the Nether. Adding 1 or 150
     * here still yields no sanctums there, because both are refused.
     */
    @Config.Comment({
        "Dimensions sanctums generate in. 150 is always refused (no-SRP dimension); the End (1) is",
        "refused until it has placement rules of its own. 111 gets the obsidian palette and earth runestone,",
        "the Nether (-1) nether brick and fire, and its shaft ends on the nearest cavern floor above the",
        "sanctum; any other listed dimension uses the Overworld ones."
    })
    @Config.Name("Dimensions")
    public int[] dimensions = {0, 111, -1};

    /**
     * Each entry pairs one dimension with one y, so the default '111=71' gives dimension 111 a
     * street level of y 71.
     */
    @Config.Comment({
        "Lowest street level, as 'dimension=y', for dimensions with buildings over the ground",
        "(Lost Cities: its ground level). There the entrance shaft ends on the first floor at or above",
        "this y with two blocks of headroom - a street or a building's ground floor - instead of on a",
        "roof, and the surface ruin is left out when something stands over it. Read live."
    })
    @Config.Name("Street Level")
    public String[] streetLevel = {"111=71"};

    /**
     * At the default 32, a region spans 32 x 32 chunks, or 512 x 512 blocks, so each such grid
     * cell holds at most one sanctum.
     */
    @Config.Comment("Region size in chunks. Each region holds at most one sanctum.")
    @Config.Name("Region Size")
    @Config.RangeInt(min = 8, max = 128)
    public int regionSize = 32;

    /**
     * Together with Region Size this sets density: at 0.5 and 1024-chunk regions, that averages
     * about one sanctum per 2048 chunks.
     */
    @Config.Comment("Chance (0-1) that a region holds a sanctum.")
    @Config.Name("Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double chance = 0.5;

    /**
     * These bound the level 1 floor wherever Floor Y Per Dimension has no entry, so 22-30 puts the
     * ritual level between y 12 and 20. The range allows values down to 6, but the clamp makes
     * anything under 17 act as 17.
     */
    @Config.Comment("Level 1 floor; the ritual level is 10 lower (level 1 is clamped to at least 17).")
    @Config.Name("Floor Y Min")
    @Config.RangeInt(min = 6, max = 120)
    public int floorYMin = 22;

    /**
     * This is the upper end of the same level 1 range, and the default 30 puts the ritual level at
     * y 20.
     */
    @Config.Name("Floor Y Max")
    @Config.RangeInt(min = 6, max = 120)
    public int floorYMax = 30;

    /**
     * The default '-1=17-21' puts the Nether's ritual level between y 7 and 11.
     */
    @Config.Comment({
        "Level 1 floor range per dimension, as 'dimension=min-max'; a dimension not listed uses",
        "Floor Y Min / Max. The Nether's 17-21 keeps the whole sanctum under the lava sea (lava up to 31).",
        "Changing it moves every sanctum not yet built, so do it before exploring."
    })
    @Config.Name("Floor Y Per Dimension")
    public String[] floorYPerDimension = {"-1=17-21"};

    /**
     * Entries are BiomeDictionary type names, written like Forge's Type constants OCEAN, RIVER and
     * BEACH.
     */
    @Config.Comment("BiomeDictionary types a sanctum's centre may not be in.")
    @Config.Name("Excluded Biome Types")
    public String[] excludedBiomeTypes = {"OCEAN", "RIVER", "BEACH"};

    /**
     * Weights are relative, so with the defaults 3 and 2 a sim wizard is picked 3 times in 5 (60%)
     * and a battlemage 2 in 5 (40%).
     */
    @Config.Comment("Mobs pinned on the side rooms' anchors, as 'modid:entity;weight'.")
    @Config.Name("Room Anchor Pool")
    public String[] roomAnchorPool = {"insanetweaks:sim_wizard;3", "insanetweaks:sim_battlemage;2"};

    /**
     * At the default 0.0 no bauble is added, so Bauble Blacklist only matters once this is raised
     * above 0.
     */
    @Config.Comment({
        "Chance (0-1) that the main chest also holds one random bauble/artefact from any mod.",
        "0 since 1.28.0: sanctum chests roll parasite relics instead (loot tables)."
    })
    @Config.Name("Main Chest Bauble Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double mainChestBaubleChance = 0.0;

    @Config.Comment("Item ids never picked as the main chest's bauble.")
    @Config.Name("Bauble Blacklist")
    public String[] baubleBlacklist = {"enigmaticlegacy:cursed_ring"};

    /**
     * With 3 rolls at 0.08, a shelf averages 0.24 spell books. Setting either value to 0 stops
     * them.
     */
    @Config.Comment("Chance (0-1) per roll that an EBW bookshelf gets a spell book.")
    @Config.Name("Bookshelf Book Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double bookshelfBookChance = 0.08;

    @Config.Comment("Rolls per EBW bookshelf. Books: 50% Abomination, 25% any Master, 25% any Advanced spell.")
    @Config.Name("Bookshelf Book Rolls")
    @Config.RangeInt(min = 0, max = 12)
    public int bookshelfBookRolls = 3;

    /**
     * With 2 extra rolls, a shelf averages 0.06 treasure books (2 x 0.03) and 0.08 InsaneTweaks
     * books (2 x 0.04).
     */
    @Config.Comment("Extra rolls per EBW bookshelf for an enchanted book (see the two chances below).")
    @Config.Name("Bookshelf Extra Rolls")
    @Config.RangeInt(min = 0, max = 12)
    public int bookshelfExtraRolls = 2;

    @Config.Comment("Chance (0-1) per extra roll of a treasure-allowed enchanted book (level 30 enchanting).")
    @Config.Name("Bookshelf Treasure Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double bookshelfTreasureChance = 0.03;

    @Config.Comment({
        "Chance (0-1) per extra roll of an InsaneTweaks book: any of its enchantments at level 1",
        "(curses included) or a book-grantable Property Book. A deliberate exception to the quest gate."
    })
    @Config.Name("Bookshelf Insane Book Chance")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double bookshelfInsaneBookChance = 0.04;

    /**
     * The defaults of 0.10 here and 0.5 for the chamber make a ritual-chamber anchor five times as
     * likely to drop an artefact as a room anchor.
     */
    @Config.Comment("Chance (0-1) that a fallen room anchor (sim wizard or battlemage) drops an artefact.")
    @Config.Name("Anchor Artefact Chance Room")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double anchorArtefactChanceRoom = 0.10;

    @Config.Comment("Chance (0-1) that a fallen ritual-chamber anchor (parasite) drops an artefact.")
    @Config.Name("Anchor Artefact Chance Chamber")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double anchorArtefactChanceChamber = 0.5;

    @Config.Comment({
        "Stop Roguelike Dungeons and Doomlike Dungeons from generating a dungeon within ~8 chunks of a",
        "sanctum start - their rooms would cut through the sanctum's walls and let the parasites out. Read live."
    })
    @Config.Name("Block Foreign Dungeons")
    public boolean blockForeignDungeons = true;

    /**
     * Entries are 'modid:spell' registry ids, and the defaults are three teleport spells from the
     * ebwizardry namespace.
     */
    @Config.Comment({
        "Teleport spells a sanctum guardian may cast but cannot use to take itself or its target out",
        "of a sanctum that is not yet cleansed: whoever lands outside is put back. Read live."
    })
    @Config.Name("Sanctum Guarded Spells")
    public String[] sanctumGuardedSpells = {
        "ebwizardry:banish", "ebwizardry:blink", "ebwizardry:phase_step"
    };

    /**
     * Because the pick goes by position rather than at random, a dispenser's spell follows from
     * where it stands and from the contents of this list.
     */
    @Config.Comment({
        "Spells a trap dispenser fires (as scrolls), one picked per dispenser by position.",
        "Ids that do not resolve, or spells EBW does not allow from a dispenser, are skipped."
    })
    @Config.Name("Trap Spells")
    public String[] trapSpells = {
        "ebwizardry:poison", "ebwizardry:wither", "ebwizardry:curse_of_undeath", "ebwizardry:curse_of_enfeeblement"
    };
}

/*
 * Holds the smaller tweaks: where the SRP evolution phase is read from, the altar ritual switches,
 * three of which take effect only after a restart, and how long a ritual lasts.
 */
package com.jaldavel.insanetweaks.config.categories;

import com.jaldavel.insanetweaks.util.SrpPhaseHelper;

import net.minecraftforge.common.config.Config;

/**
 * Smaller tweaks: altar rituals and where the SRP phase is read.
 */
public class TweaksCategory {

    /**
     * The choice comes from SrpPhaseHelper.SrpPhaseSource; the default GLOBAL_HIGHEST takes the
     * highest phase of any dimension rather than the current one's.
     */
    @Config.Comment("Which SRP evolution phase gates the mod's features: the highest of any dimension, or the dimension's own.")
    @Config.Name("SRP Phase Source")
    public SrpPhaseHelper.SrpPhaseSource srpPhaseSource = SrpPhaseHelper.SrpPhaseSource.GLOBAL_HIGHEST;

    @Config.Comment("Enable the imbuement-altar rituals. Needs a restart.")
    @Config.Name("Enable Altar Rituals")
    @Config.RequiresMcRestart
    public boolean enableAltarRituals = true;

    @Config.Comment("Add the test rituals for other mods' items. Needs a restart.")
    @Config.Name("Altar Test Recipes")
    @Config.RequiresMcRestart
    public boolean altarTestRecipes = false;

    @Config.Comment("Items a ritual makes can only be made by that ritual: their crafting-table recipes are removed. Needs a restart.")
    @Config.Name("Altar Exclusive Recipes")
    @Config.RequiresMcRestart
    public boolean altarExclusiveRecipes = true;

    /**
     * At 20 ticks a second the default 200 is ten seconds, and the upper bound 12000 is ten
     * minutes.
     */
    @Config.Comment("Ticks a ritual takes.")
    @Config.Name("Ritual Duration Ticks")
    @Config.RangeInt(min = 1, max = 12000)
    public int ritualDurationTicks = 200;
}

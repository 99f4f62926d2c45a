/*
 * Holds the Sanctuary core settings: whether placement is capped per player, whether the count
 * spans all dimensions, the cap itself, and whether SRP's own purification mapping is tried first.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * The Sanctuary core: its placement limit and how it cleanses.
 */
public class SanctuaryCategory {

    @Config.Comment("Limit how many Sanctuary cores each player may place.")
    @Config.Name("Enable Sanctuary Limit")
    public boolean enableSanctuaryLimit = true;

    /**
     * Off by default, so with the default cap of 1 the count is kept per dimension rather than
     * summed across them.
     */
    @Config.Comment("Count a player's cores across every dimension instead of per dimension.")
    @Config.Name("Limit Every Dimension")
    public boolean limitEveryDimension = false;

    @Config.Comment("Most cores a player may place; one is always allowed.")
    @Config.Name("Max Sanctuaries Per Player")
    @Config.RangeInt(min = 0, max = 64)
    public int maxSanctuariesPerPlayer = 1;

    @Config.Comment("Use SRP's own purification mapping first when cleansing infested blocks.")
    @Config.Name("Native Block Purify")
    public boolean nativeBlockPurify = true;
}

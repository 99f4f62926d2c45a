/*
 * Holds the anvil settings for property books: whether a grant may repeat a property the item
 * already carries, and how many levels each grant costs, by default 10.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * Property books: granting an advanced property at the anvil.
 */
public class PropertyBooksCategory {

    @Config.Comment("Grant a property the item already has (uses the book all the same).")
    @Config.Name("Allow Redundant Grants")
    public boolean allowRedundantGrants = false;

    @Config.Comment("Levels a grant costs at the anvil.")
    @Config.Name("Anvil Level Cost")
    @Config.RangeInt(min = 1, max = 39)
    public int anvilLevelCost = 10;
}

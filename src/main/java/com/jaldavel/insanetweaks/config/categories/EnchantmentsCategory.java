/*
 * Groups enchantment settings into one nested object per enchantment, each shown as its own
 * subcategory under its @Config.Name.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * The mod's enchantments.
 */
public class EnchantmentsCategory {

    @Config.Name("Mmmm")
    public Mmmm mmmm = new Mmmm();

    @Config.Name("Sentient Codex")
    public SentientCodex sentientCodex = new SentientCodex();

    public static class Mmmm {
        /**
         * Bounded from 1 to 10, so the enchantment always has at least one level.
         */
        @Config.Comment("Highest level of Mmmm.")
        @Config.Name("Max Level")
        @Config.RangeInt(min = 1, max = 10)
        public int maxLevel = 3;
    }

    public static class SentientCodex {
        @Config.Comment("An item with Sentient Codex also has the Ashen Legacy property.")
        @Config.Name("Confer Ashen Legacy")
        public boolean conferAshenLegacy = true;
    }
}

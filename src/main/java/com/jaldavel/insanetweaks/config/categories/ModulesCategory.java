/*
 * Holds the switches for whole features in Forge's annotated config: assimilated gear, property
 * books and bauble fruits, each on by default so every module runs until turned off.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * Whole features that can be turned off.
 */
public class ModulesCategory {

    @Config.Comment("Assimilated dragon gear: infusion and its effects.")
    @Config.Name("Enable Assimilated Gear")
    public boolean enableAssimilatedGear = true;

    @Config.Comment("Property books and their anvil grants.")
    @Config.Name("Enable Property Books")
    public boolean enablePropertyBooks = true;

    @Config.Comment("Bauble fruits. Needs Baubles.")
    @Config.Name("Enable Bauble Fruits")
    public boolean enableBaubleFruits = true;
}

package com.jaldavel.insanetweaks.config;

import com.jaldavel.insanetweaks.config.categories.ArcaneSanctumCategory;
import com.jaldavel.insanetweaks.config.categories.AssimilatedGearCategory;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;

import net.minecraftforge.common.config.Config;

/**
 * The mod's configuration, one category a field.
 */
@Config(modid = "insanetweaks")
public class ModConfig {

    @Config.Comment("Sunken Arcane Sanctums: buried wizard sanctums guarded by parasites.")
    @Config.Name("Arcane Sanctum")
    public static ArcaneSanctumCategory arcaneSanctum = new ArcaneSanctumCategory();

    @Config.Comment("Assimilated dragon gear: infusion costs, the Assimilated Flame and scale bursts.")
    @Config.Name("Assimilated Gear")
    public static AssimilatedGearCategory assimilatedGear = new AssimilatedGearCategory();

    @Config.Comment("The Sim Dragon boss.")
    @Config.Name("Sim Dragon")
    public static SimDragonCategory simDragon = new SimDragonCategory();
}

/*
 * Declares the mod's whole configuration as one Forge @Config holder for the mod id insanetweaks.
 * Each public static field holds one category object. Forge's config manager fills those objects
 * from the mod's config file and writes them back, so other code reads settings as
 * ModConfig.category.field. The @Config.Name on each field is the category's key in the file, and
 * the @Config.Comment is its description there. Nothing here is computed; each category class
 * supplies its own defaults through its field initialisers.
 */
package com.jaldavel.insanetweaks.config;

import com.jaldavel.insanetweaks.config.categories.ArcaneSanctumCategory;
import com.jaldavel.insanetweaks.config.categories.AssimilatedGearCategory;
import com.jaldavel.insanetweaks.config.categories.BaubleFruitsCategory;
import com.jaldavel.insanetweaks.config.categories.EnchantmentsCategory;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.config.categories.ModulesCategory;
import com.jaldavel.insanetweaks.config.categories.PropertyBooksCategory;
import com.jaldavel.insanetweaks.config.categories.SanctuaryCategory;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;
import com.jaldavel.insanetweaks.config.categories.TweaksCategory;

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

    @Config.Comment("The mod's creatures: Petrified Anchors, magic parasites, assimilated wizards.")
    @Config.Name("Entities")
    public static EntitiesCategory entities = new EntitiesCategory();

    @Config.Comment("Bauble fruits and the Corrupted Sapling.")
    @Config.Name("Bauble Fruits")
    public static BaubleFruitsCategory baubleFruits = new BaubleFruitsCategory();

    @Config.Comment("The Sanctuary core.")
    @Config.Name("Sanctuary")
    public static SanctuaryCategory sanctuary = new SanctuaryCategory();

    @Config.Comment("Altar rituals and smaller tweaks.")
    @Config.Name("Tweaks")
    public static TweaksCategory tweaks = new TweaksCategory();

    @Config.Comment("Whole features that can be turned off.")
    @Config.Name("Modules")
    public static ModulesCategory modules = new ModulesCategory();

    @Config.Comment("The mod's enchantments.")
    @Config.Name("Enchantments")
    public static EnchantmentsCategory enchantments = new EnchantmentsCategory();

    @Config.Comment("Property books.")
    @Config.Name("Property Books")
    public static PropertyBooksCategory propertyBooks = new PropertyBooksCategory();
}

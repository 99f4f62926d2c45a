/*
 * Holds the settings for assimilated dragon gear as public fields bound by Forge's annotation
 * config system. Three regex lists decide which items qualify, and integer costs set the blood,
 * scales and experience an infusion takes. The remaining values tune the Assimilated Flame burn
 * and the scale-burst counter-attack. Charges To Burst, Shard Count and Shard Damage are all
 * indexed by the number of infused pieces worn, and each holds four entries.
 */
package com.jaldavel.insanetweaks.config.categories;

import com.jaldavel.insanetweaks.assimilated.core.DragonGearRules;

import net.minecraftforge.common.config.Config;

/**
 * Assimilated dragon gear: which items count as dragon gear, infusion costs and the
 * Assimilated Flame and scale-burst effects.
 *
 * <p>The rule lists are regular expressions; their defaults are copied from the
 * {@code DEFAULT_*_RULES} arrays in {@link DragonGearRules}.
 */
public class AssimilatedGearCategory {

    /**
     * The field starts as a clone of DragonGearRules.DEFAULT_WEAPON_RULES, so writes into this
     * array leave the shared default array untouched. Because the whole name must match, a bare
     * 'sword' misses 'modid:dragon_sword', while '.*dragon.*sword' matches it.
     */
    @Config.Comment({
        "Regular expressions matched against the WHOLE registry name (modid:path) of an item.",
        "A match makes it a dragon weapon that blood can infuse. Invalid expressions are logged",
        "and skipped. Read live."
    })
    @Config.Name("Weapon Rules")
    public String[] weaponRules = DragonGearRules.DEFAULT_WEAPON_RULES.clone();

    /**
     * This is cloned from its default array for the same reason as Weapon Rules.
     */
    @Config.Comment({
        "Regular expressions matched against the WHOLE registry name (modid:path) of an item.",
        "A match makes it dragon armour that scales can infuse. The item must also be an armour",
        "item. Invalid expressions are logged and skipped. Read live."
    })
    @Config.Name("Armor Rules")
    public String[] armorRules = DragonGearRules.DEFAULT_ARMOR_RULES.clone();

    /**
     * Exclusion overrides both lists, so an item matched here and by Weapon Rules can never be
     * infused.
     */
    @Config.Comment({
        "Regular expressions matched against the WHOLE registry name (modid:path) of an item.",
        "A match is never dragon gear, whatever the two lists above say. Read live."
    })
    @Config.Name("Exclude Rules")
    public String[] excludeRules = DragonGearRules.DEFAULT_EXCLUDE_RULES.clone();

    @Config.Comment("Assimilated Fire Dragon Blood needed to infuse one weapon. Read live.")
    @Config.Name("Blood Per Weapon")
    @Config.RangeInt(min = 1, max = 64)
    public int bloodPerWeapon = 3;

    /**
     * With the defaults, a full set of armour takes 2 + 4 + 3 + 2 = 11 scales.
     */
    @Config.Comment("Assimilated Dragon Scales needed to infuse a helmet. Read live.")
    @Config.Name("Scales Helmet")
    @Config.RangeInt(min = 1, max = 64)
    public int scalesHelmet = 2;

    @Config.Comment("Assimilated Dragon Scales needed to infuse a chestplate. Read live.")
    @Config.Name("Scales Chestplate")
    @Config.RangeInt(min = 1, max = 64)
    public int scalesChestplate = 4;

    @Config.Comment("Assimilated Dragon Scales needed to infuse leggings. Read live.")
    @Config.Name("Scales Leggings")
    @Config.RangeInt(min = 1, max = 64)
    public int scalesLeggings = 3;

    @Config.Comment("Assimilated Dragon Scales needed to infuse boots. Read live.")
    @Config.Name("Scales Boots")
    @Config.RangeInt(min = 1, max = 64)
    public int scalesBoots = 2;

    /**
     * Infusing a full set piece by piece plus one weapon is five infusions, or 50 levels at the
     * default 10.
     */
    @Config.Comment("Experience levels an infusion costs. Read live.")
    @Config.Name("Level Cost")
    @Config.RangeInt(min = 1, max = 100)
    public int levelCost = 10;

    @Config.Comment({
        "Assimilated Flame weapons also deal part of each hit past SRP adaptation and the per-hit",
        "cap (spec section 5). Off for now. Read live."
    })
    @Config.Name("Parasite Bypass")
    public boolean parasiteBypass = false;

    /**
     * At the default 0.25, 5 damage of a 20-damage hit goes past the adaptation and the cap.
     */
    @Config.Comment({
        "Share of each melee hit that tears past a parasite's adaptation and damage cap,",
        "0.25 = a quarter. Only used while Parasite Bypass is on. Read live."
    })
    @Config.Name("Bypass Fraction")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double bypassFraction = 0.25;

    /**
     * At 4 seconds and 1.0 per second, one application deals 4 damage in total, and 0 seconds
     * means no burn.
     */
    @Config.Comment("How long the Assimilated Flame effect burns the target, in seconds. Read live.")
    @Config.Name("Burn Seconds")
    @Config.RangeInt(min = 0, max = 60)
    public int burnSeconds = 4;

    @Config.Comment("Damage per second dealt by the Assimilated Flame effect. Read live.")
    @Config.Name("Burn Damage Per Second")
    @Config.RangeDouble(min = 0.0, max = 100.0)
    public double burnDamagePerSecond = 1.0;

    /**
     * At 0.5, a 6-health heal restores 3, and 0.0 blocks such heals entirely. The 1.0 upper bound
     * means the effect can never raise healing.
     */
    @Config.Comment({
        "Healing received while under Assimilated Flame is multiplied by this, 0.5 = halved.",
        "Covers every heal that goes through EntityLivingBase.heal(); direct setHealth() writes",
        "are not caught. Read live."
    })
    @Config.Name("Healing Multiplier")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double healingMultiplier = 0.5;

    /**
     * Entry 1 is array index 0, so the index is the number of pieces worn minus one. With a full
     * set, the default is 5 blows.
     */
    @Config.Comment({
        "Blows the wearer must take before the scales burst, indexed by how many infused pieces",
        "are worn: entry 1 = one piece, entry 4 = a full set. Read live."
    })
    @Config.Name("Charges To Burst")
    @Config.RangeInt(min = 1, max = 1000)
    public int[] chargesToBurst = {10, 8, 6, 5};

    /**
     * This is indexed like Charges To Burst, so a full set fires 10 shards by default.
     */
    @Config.Comment({
        "Shards fired by one burst, indexed by how many infused pieces are worn: entry 1 = one",
        "piece, entry 4 = a full set. Read live."
    })
    @Config.Name("Shard Count")
    @Config.RangeInt(min = 0, max = 64)
    public int[] shardCount = {4, 6, 8, 10};

    /**
     * With a full set, 10 shards at 4.0 each deal up to 40 damage per burst if every shard lands.
     */
    @Config.Comment({
        "Damage of each shard, indexed by how many infused pieces are worn: entry 1 = one",
        "piece, entry 4 = a full set. Read live."
    })
    @Config.Name("Shard Damage")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double[] shardDamage = {3.0, 3.0, 4.0, 4.0};

    @Config.Comment("Radius in blocks within which a burst finds hostile creatures. Read live.")
    @Config.Name("Burst Radius")
    @Config.RangeDouble(min = 1.0, max = 64.0)
    public double burstRadius = 8.0;

    /**
     * At the default 30, a wearer holding stored charges who then goes 30 seconds without a hit
     * loses them and starts the count again.
     */
    @Config.Comment("Seconds without being hit after which the stored charges drain away. Read live.")
    @Config.Name("Charge Reset Seconds")
    @Config.RangeInt(min = 1, max = 3600)
    public int chargeResetSeconds = 30;
}

/*
 * Holds the creature settings in three nested objects, each a subcategory of Entities. The first
 * covers the Petrified Anchor's wake, release, leash and reinforcement rules. The second covers
 * the stats, abilities and drops of the three magic parasites, and the third the tier display of
 * assimilated wizards. Times are mostly in seconds, but the statue's crack and release delays are
 * in game ticks.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * The mod's creatures: the Petrified Anchor's guardians, the arcane magic parasites and the
 * assimilated wizards.
 */
public class EntitiesCategory {

    @Config.Comment("Petrified Anchors: statues that wake into guardians when a player comes near.")
    @Config.Name("Petrified Anchor")
    public PetrifiedAnchor petrifiedAnchor = new PetrifiedAnchor();

    @Config.Comment("Arcane magic parasites: the Blinker, the Warden and the Conjurer.")
    @Config.Name("Magic Parasites")
    public MagicParasites magicParasites = new MagicParasites();

    @Config.Comment("Assimilated wizards (Sim Wizards).")
    @Config.Name("Assimilated Wizard")
    public AssimilatedWizard assimilatedWizard = new AssimilatedWizard();

    public static class PetrifiedAnchor {
        /**
         * With Release Buffs on, the default 0.5 health bonus turns a mob of 40 max health into
         * one of 60, and the default 0.2 speed bonus gives a Sim Wizard 1.2 times its speed.
         */
        @Config.Comment("Buff the released mob (health, and speed for Sim Wizards).")
        @Config.Name("Release Buffs")
        public boolean releaseBuffs = true;

        @Config.Comment("Max health bonus of a released mob, multiplied in (0.5 = +50%). 0 or less is off.")
        @Config.Name("Release Health Bonus")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double releaseHealthBonus = 0.5;

        @Config.Comment("Speed bonus of a released Sim Wizard, multiplied in (0.2 = +20%). 0 or less is off.")
        @Config.Name("Release Speed Bonus")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double releaseSpeedBonus = 0.2;

        /**
         * The lower bound is 0, so 0 is the only off value allowed. At the default 32, a mob may
         * stray 32 blocks before it is sent home.
         */
        @Config.Comment("Blocks a released mob may stray from its anchor before it is sent home. 0 or less is off.")
        @Config.Name("Leash Radius")
        @Config.RangeInt(min = 0, max = 256)
        public int leashRadius = 32;

        @Config.Comment("A player within this many blocks keeps a released mob in the field.")
        @Config.Name("Return Radius")
        @Config.RangeDouble(min = 0.0, max = 256.0)
        public double returnRadius = 24.0;

        /**
         * The recall timer cannot be set to 0. The default 30 seconds is 600 ticks at Minecraft's
         * 20 ticks a second.
         */
        @Config.Comment("Seconds a released mob spends with no player near before it returns home.")
        @Config.Name("Return Seconds")
        @Config.RangeInt(min = 1, max = 3600)
        public int returnSeconds = 30;

        /**
         * The heal is a share of the missing health, not of the maximum. A mob at 20 of 60 health,
         * recalled at 0.5, regains 20 and ends at 40.
         */
        @Config.Comment("Share of its missing health a mob regains when it is recalled home.")
        @Config.Name("Return Heal Fraction")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double returnHealFraction = 0.5;

        /**
         * Two settings must agree: this flag must be on and the health fraction must be above 0.
         * With the defaults, a 60-health caller calls once it drops below 30.
         */
        @Config.Comment("A caller mob brought below this share of its health calls nearby anchors to arms, once.")
        @Config.Name("Reinforcements")
        public boolean reinforcements = true;

        @Config.Comment("Health share below which a caller calls for reinforcements. 0 or less is off.")
        @Config.Name("Reinforcement Health Fraction")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double reinforcementHealthFraction = 0.5;

        @Config.Comment("Anchors within this many blocks of a caller answer its call.")
        @Config.Name("Reinforcement Radius")
        @Config.RangeDouble(min = 0.0, max = 256.0)
        public double reinforcementRadius = 32.0;

        @Config.Comment("A survival player within this many blocks of a dormant statue wakes it.")
        @Config.Name("Wake Radius")
        @Config.RangeDouble(min = 1.0, max = 64.0)
        public double wakeRadius = 6.0;

        /**
         * The range reaches -1, and both -1 and 0 fall under 0 or less, so either value turns the
         * phase check off.
         */
        @Config.Comment("Lowest SRP evolution phase at which anchors wake. 0 or less is off.")
        @Config.Name("Min Phase To Wake")
        @Config.RangeInt(min = -1, max = 10)
        public int minPhaseToWake = 0;

        /**
         * Crack and release delays are in ticks. The defaults of 40 and 20 give 2 seconds of
         * cracking and 1 more second before the mob appears, 3 seconds in all.
         */
        @Config.Comment("Ticks the statue cracks before it breaks.")
        @Config.Name("Crack Ticks")
        @Config.RangeInt(min = 1, max = 1200)
        public int crackTicks = 40;

        @Config.Comment("Ticks between the statue breaking and the mob coming out.")
        @Config.Name("Release Delay Ticks")
        @Config.RangeInt(min = 0, max = 1200)
        public int releaseDelayTicks = 20;

        /**
         * Empty by default, so anchors may build statues in every dimension.
         */
        @Config.Comment("Dimensions where anchors never build a statue.")
        @Config.Name("Dimension Blacklist")
        public int[] dimensionBlacklist = {};

        /**
         * The weight is the number after the semicolon. The default weights 3, 2 and 2 add up to
         * 7.
         */
        @Config.Comment({"Mobs an anchor may petrify, as 'modid:entity' or 'modid:entity;weight'.",
            "Room anchors in a sanctum use the Arcane Sanctum's Room Anchor Pool instead."})
        @Config.Name("Pool")
        public String[] pool = {"srparasites:shyco;3", "srparasites:hull;2", "srparasites:canra;2"};
    }

    public static class MagicParasites {
        @Config.Comment("Enable the arcane magic parasites.")
        @Config.Name("Enable Magic Parasites")
        public boolean enableMagicParasites = true;

        /**
         * The uncommented multipliers each scale the named stat of one parasite. Their range
         * starts at 0.1, so no stat can be scaled to nothing, and 1.0 leaves a stat as it is.
         */
        @Config.Name("Blinker: Health Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double blinkerHealthMultiplier = 1.0;

        @Config.Name("Blinker: Damage Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double blinkerDamageMultiplier = 1.0;

        @Config.Name("Warden: Health Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double wardenHealthMultiplier = 1.0;

        @Config.Name("Warden: Armor Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double wardenArmorMultiplier = 1.0;

        @Config.Name("Warden: Damage Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double wardenDamageMultiplier = 1.0;

        @Config.Name("Conjurer: Health Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double conjurerHealthMultiplier = 1.0;

        @Config.Name("Conjurer: Damage Multiplier")
        @Config.RangeDouble(min = 0.1, max = 100.0)
        public double conjurerDamageMultiplier = 1.0;

        /**
         * These taken-damage multipliers may go down to 0. At 1.5, 10 magic damage becomes 15; at
         * 2.0, 10 fire damage becomes 20; at 0, the damage would come to nothing.
         */
        @Config.Comment("Damage multiplier for magic damage taken (1.5 = +50%).")
        @Config.Name("Magic Damage Taken")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double magicDamageTaken = 1.5;

        @Config.Comment("Damage multiplier for fire damage taken (2.0 = double).")
        @Config.Name("Fire Damage Taken")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double fireDamageTaken = 2.0;

        /**
         * The bonus is added to 1 before it multiplies, so at 0.5 an 8-damage hit after a blink
         * deals 12.
         */
        @Config.Comment("Blinker: bonus damage after a blink, multiplied in (0.5 = x1.5).")
        @Config.Name("Blinker: Blink Bonus Damage")
        @Config.RangeDouble(min = 0.0, max = 10.0)
        public double blinkBonusDamage = 0.5;

        /**
         * Min and max range are each bounded from 1 to 64, with no link between them in this
         * class.
         */
        @Config.Name("Blinker: Blink Min Range")
        @Config.RangeDouble(min = 1.0, max = 64.0)
        public double blinkMinRange = 3.0;

        @Config.Name("Blinker: Blink Max Range")
        @Config.RangeDouble(min = 1.0, max = 64.0)
        public double blinkMaxRange = 16.0;

        @Config.Name("Blinker: Blink Cooldown Seconds")
        @Config.RangeInt(min = 1, max = 600)
        public int blinkCooldownSeconds = 8;

        @Config.Comment("Blinker: chance (0-1) to sidestep a projectile.")
        @Config.Name("Blinker: Dodge Chance")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double dodgeChance = 0.25;

        @Config.Name("Blinker: Dodge Cooldown Seconds")
        @Config.RangeInt(min = 0, max = 600)
        public int dodgeCooldownSeconds = 4;

        @Config.Comment("Warden: seconds of Slowness on a pulled target. 0 or less is off.")
        @Config.Name("Warden: Pull Slowness Seconds")
        @Config.RangeInt(min = 0, max = 600)
        public int pullSlownessSeconds = 3;

        /**
         * The cap of 1 means warding can only lower damage taken. At 0.5, a 10-damage hit deals 5.
         */
        @Config.Comment("Warden: damage multiplier while warded (0.5 = half).")
        @Config.Name("Warden: Ward Damage Taken")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double wardDamageTaken = 0.5;

        @Config.Name("Warden: Ward Duration Seconds")
        @Config.RangeInt(min = 1, max = 600)
        public int wardDurationSeconds = 5;

        @Config.Name("Warden: Ward Cooldown Seconds")
        @Config.RangeInt(min = 1, max = 600)
        public int wardCooldownSeconds = 15;

        @Config.Comment("Warden: parasites within this many blocks get Resistance while it wards. 0 or less is off.")
        @Config.Name("Warden: Bastion Radius")
        @Config.RangeDouble(min = 0.0, max = 64.0)
        public double bastionRadius = 6.0;

        @Config.Name("Conjurer: Ward Allies Radius")
        @Config.RangeDouble(min = 0.0, max = 64.0)
        public double wardAlliesRadius = 12.0;

        @Config.Name("Conjurer: Ward Allies Cooldown Seconds")
        @Config.RangeInt(min = 1, max = 600)
        public int wardAlliesCooldownSeconds = 10;

        @Config.Name("Conjurer: Spectral Cooldown Seconds")
        @Config.RangeInt(min = 1, max = 600)
        public int spectralCooldownSeconds = 20;

        @Config.Comment("Conjurer: seconds a spectral lives.")
        @Config.Name("Conjurer: Spectral Lifetime Seconds")
        @Config.RangeInt(min = 1, max = 3600)
        public int spectralLifetimeSeconds = 30;

        /**
         * Min and max are each bounded from 0 to 16 on their own. The defaults of 2 to 4 sit apart
         * from the Spectral Limit of 6 spectrals alive at once.
         */
        @Config.Name("Conjurer: Spectral Min")
        @Config.RangeInt(min = 0, max = 16)
        public int spectralMin = 2;

        @Config.Name("Conjurer: Spectral Max")
        @Config.RangeInt(min = 0, max = 16)
        public int spectralMax = 4;

        @Config.Comment("Conjurer: most spectrals of one Conjurer alive at once.")
        @Config.Name("Conjurer: Spectral Limit")
        @Config.RangeInt(min = 0, max = 64)
        public int spectralLimit = 6;

        /**
         * Plain 'modid:entity' ids, with no weight suffix.
         */
        @Config.Comment("Conjurer: mobs its spectrals are drawn from.")
        @Config.Name("Conjurer: Spectral Pool")
        public String[] spectralPool = {"srparasites:shyco", "srparasites:hull"};

        /**
         * At the default 0.5 half of the ordinary drops are lost; 0 keeps them all and 1 loses
         * them all.
         */
        @Config.Comment("Share (0-1) of a magic parasite's ordinary drops it loses.")
        @Config.Name("Base Drop Penalty")
        @Config.RangeDouble(min = 0.0, max = 1.0)
        public double baseDropPenalty = 0.5;

        /**
         * Three entries in red, green, blue order; blue is at full strength in the default.
         */
        @Config.Comment("Arcane tint of the magic parasites, as red, green, blue in 0-1.")
        @Config.Name("Tint RGB")
        public double[] tintRgb = {0.55, 0.35, 1.0};
    }

    /**
     * Holds only the Tiers object, which nests one level deeper under Assimilated Wizard.
     */
    public static class AssimilatedWizard {
        @Config.Name("Tiers")
        public Tiers tiers = new Tiers();
    }

    public static class Tiers {
        @Config.Comment("Show each Sim Wizard's tier (its hat).")
        @Config.Name("Enable Tier Visuals")
        public boolean enableTierVisuals = true;
    }
}

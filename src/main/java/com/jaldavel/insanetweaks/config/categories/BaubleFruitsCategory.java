/*
 * Holds the settings for the Corrupted Sapling: its lure, the wave schedule and wave sizes, the
 * ground and space its site needs, its growing stats, and the mob pools each evolution phase draws
 * from. Each field is an entry in the Bauble Fruits category, and a value in the config file
 * replaces its initial value. @Config.RangeInt and @Config.RangeDouble give each number its
 * allowed bounds, while the arrays and strings carry none.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * Bauble fruits and the Corrupted Sapling that bears them.
 */
public class BaubleFruitsCategory {

    @Config.Comment("Seconds the sapling lures parasites before its first wave.")
    @Config.Name("Sapling Lure Seconds")
    @Config.RangeInt(min = 0, max = 3600)
    public int saplingLureSeconds = 30;

    /**
     * At least one wave is required, so the elite wave always exists. With the default 5 waves and
     * a 60-second interval, the first and last wave start 4 × 60 = 240 seconds apart.
     */
    @Config.Comment("Waves the sapling must survive to bloom; the last one brings the elite.")
    @Config.Name("Sapling Wave Count")
    @Config.RangeInt(min = 1, max = 64)
    public int saplingWaveCount = 5;

    @Config.Comment("Seconds between waves.")
    @Config.Name("Sapling Wave Interval Seconds")
    @Config.RangeInt(min = 1, max = 3600)
    public int saplingWaveIntervalSeconds = 60;

    @Config.Comment("Most parasites the lure sets on the sapling at once.")
    @Config.Name("Sapling Max Attackers")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingMaxAttackers = 6;

    @Config.Comment("Seconds between the sapling's regeneration pulses.")
    @Config.Name("Sapling Regen Interval Seconds")
    @Config.RangeInt(min = 1, max = 3600)
    public int saplingRegenIntervalSeconds = 5;

    /**
     * Healing starts from the second wave, so the default 5 waves give 4 heals of 10, or 40 health
     * in all, which equals the default planting health.
     */
    @Config.Comment("Health the sapling regains when each wave after the first starts.")
    @Config.Name("Sapling Wave Heal")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public float saplingWaveHeal = 10.0F;

    /**
     * Base count and max spawn are each bounded from 0 to 64, with no link between them in this
     * class. With the defaults 2 and 6, the adjusted count can triple before it reaches the
     * per-wave maximum.
     */
    @Config.Comment("Parasites a wave spawns before the phase and crowd adjust it.")
    @Config.Name("Sapling Wave Base Count")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingWaveBaseCount = 2;

    @Config.Comment("Most parasites one wave spawns.")
    @Config.Name("Sapling Wave Max Spawn")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingWaveMaxSpawn = 6;

    @Config.Comment("Radius of the infested ground the sapling needs around it.")
    @Config.Name("Sapling Infestation Radius")
    @Config.RangeInt(min = 0, max = 32)
    public int saplingInfestationRadius = 4;

    @Config.Comment("Height of the infested ground checked around the sapling.")
    @Config.Name("Sapling Infestation Height")
    @Config.RangeInt(min = 0, max = 32)
    public int saplingInfestationHeight = 2;

    @Config.Comment("Free blocks the sapling needs above it.")
    @Config.Name("Sapling Column Clearance")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingColumnClearance = 8;

    @Config.Comment("Radius in which solid blocks crowd the site.")
    @Config.Name("Sapling Crowd Radius")
    @Config.RangeInt(min = 0, max = 32)
    public int saplingCrowdRadius = 2;

    @Config.Comment("Height in which solid blocks crowd the site.")
    @Config.Name("Sapling Crowd Height")
    @Config.RangeInt(min = 0, max = 32)
    public int saplingCrowdHeight = 3;

    @Config.Comment("Solid blocks tolerated in the crowd area.")
    @Config.Name("Sapling Crowd Tolerance")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingCrowdTolerance = 2;

    /**
     * Min and max are bounded on their own, with no link between them in this class. The defaults
     * leave a band 6 blocks wide, from 6 to 12 blocks out.
     */
    @Config.Comment("Nearest a wave spawns to the sapling.")
    @Config.Name("Sapling Spawn Ring Min")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingSpawnRingMin = 6;

    @Config.Comment("Farthest a wave spawns from the sapling.")
    @Config.Name("Sapling Spawn Ring Max")
    @Config.RangeInt(min = 0, max = 64)
    public int saplingSpawnRingMax = 12;

    /**
     * Start and end health are each bounded from 1 to 10000 on their own. The defaults take the
     * sapling from 40 to 200, a fivefold rise.
     */
    @Config.Comment("Sapling health at planting.")
    @Config.Name("Sapling HP Start")
    @Config.RangeDouble(min = 1.0, max = 10000.0)
    public double saplingHpStart = 40.0;

    @Config.Comment("Sapling health at full growth.")
    @Config.Name("Sapling HP End")
    @Config.RangeDouble(min = 1.0, max = 10000.0)
    public double saplingHpEnd = 200.0;

    @Config.Comment("Sapling armour at full growth.")
    @Config.Name("Sapling Armor End")
    @Config.RangeDouble(min = 0.0, max = 30.0)
    public double saplingArmorEnd = 10.0;

    @Config.Comment("Sapling armour toughness at full growth.")
    @Config.Name("Sapling Toughness End")
    @Config.RangeDouble(min = 0.0, max = 20.0)
    public double saplingToughnessEnd = 4.0;

    @Config.Comment("Radius in which the sapling lures parasites.")
    @Config.Name("Sapling Lure Radius")
    @Config.RangeDouble(min = 0.0, max = 128.0)
    public double saplingLureRadius = 24.0;

    @Config.Comment("The owner must stay within this many blocks for the sapling to grow.")
    @Config.Name("Sapling Condition Radius")
    @Config.RangeDouble(min = 1.0, max = 128.0)
    public double saplingConditionRadius = 16.0;

    /**
     * At the default 0.75 a quarter is kept, so a bound parasite worth 8 experience gives 2.
     */
    @Config.Comment("Share (0-1) of a bound parasite's drops and experience that is cut.")
    @Config.Name("Sapling Drop Penalty")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double saplingDropPenalty = 0.75;

    @Config.Comment("Players cannot hurt the sapling.")
    @Config.Name("Sapling Ignore Player Damage")
    public boolean saplingIgnorePlayerDamage = true;

    @Config.Comment("The sapling glows.")
    @Config.Name("Sapling Glow")
    public boolean saplingGlow = true;

    /**
     * Holds dimension ids. The default lists a single id, and an empty array leaves every
     * dimension open.
     */
    @Config.Comment("Dimensions where the sapling cannot grow.")
    @Config.Name("Sapling Dimension Blacklist")
    public int[] saplingDimensionBlacklist = {1};

    @Config.Comment("Blocks a sapling must keep from a Sanctuary core's protected area.")
    @Config.Name("Sapling Sanctuary Margin")
    @Config.RangeInt(min = 0, max = 256)
    public int saplingSanctuaryMargin = 16;

    /**
     * The lower bound is 0, so 0 is the only off value the config file accepts.
     */
    @Config.Comment("Seconds a bound parasite hit by a player stays on that player. 0 or less is off.")
    @Config.Name("Sapling Provoke Seconds")
    @Config.RangeInt(min = 0, max = 600)
    public int saplingProvokeSeconds = 5;

    /**
     * Entries are 'modid:entity' ids with no weight suffix, unlike the Petrified Anchor pool. The
     * three pools split at evolution phases 4 and 7: phases below 4 use Early, phases 4 to 6 use
     * Mid, and phase 7 and up use Late.
     */
    @Config.Comment("Wave mobs before evolution phase 4.")
    @Config.Name("Sapling Wave Pool Early")
    public String[] saplingWavePoolEarly = {"srparasites:shyco"};

    @Config.Comment("Wave mobs from evolution phase 4.")
    @Config.Name("Sapling Wave Pool Mid")
    public String[] saplingWavePoolMid = {"srparasites:shyco", "srparasites:hull"};

    @Config.Comment("Wave mobs from evolution phase 7.")
    @Config.Name("Sapling Wave Pool Late")
    public String[] saplingWavePoolLate = {"srparasites:hull", "srparasites:canra"};

    /**
     * Each elite is a single id, chosen by the same phase 4 and 7 split as the wave pools.
     */
    @Config.Comment("Elite of the last wave before evolution phase 4.")
    @Config.Name("Sapling Elite Early")
    public String saplingEliteEarly = "srparasites:hull";

    @Config.Comment("Elite of the last wave from evolution phase 4.")
    @Config.Name("Sapling Elite Mid")
    public String saplingEliteMid = "srparasites:canra";

    @Config.Comment("Elite of the last wave from evolution phase 7.")
    @Config.Name("Sapling Elite Late")
    public String saplingEliteLate = "srparasites:canra";
}

/*
 * Holds the dragon boss's tunable settings as plain public fields with defaults: health and
 * armour, speeds, attack damages and cooldowns, part health, target give-up timers, damage
 * multipliers, roar, block effects, corpse, debug logging and head drawing. Each field is a Forge
 * config entry: @Config.Name gives its key and @Config.RangeDouble or @Config.RangeInt gives its
 * allowed bounds. Several values are meant to be read against others. Charge damage scales Bite
 * Damage, the wing, head and air-combat fractions scale Max Health, and Infest Chance splits what
 * Scorch Blocks turns. The class only carries values and holds no logic.
 */
package com.jaldavel.insanetweaks.config.categories;

import net.minecraftforge.common.config.Config;

/**
 * Has no constructor logic, so a new instance starts with exactly the defaults written on each
 * field.
 */
public class SimDragonCategory {

    /**
     * Sets the base for the part and air-combat fractions below: at 500, a wing has 75 health, the
     * head 100, and air combat ends at 250.
     */
    @Config.Name("Max Health")
    @Config.RangeDouble(min = 1.0, max = 10000.0)
    public double maxHealth = 500.0;

    /**
     * The upper bound of 30 matches the top of the vanilla armour attribute's range.
     */
    @Config.Name("Armor")
    @Config.RangeDouble(min = 0.0, max = 30.0)
    public double armor = 22.0;

    /**
     * The default of 60 sits above every default single attack here. That includes the charge's
     * 33, so the cap limits incoming hits on the dragon, not its own.
     */
    @Config.Name("Damage Cap Per Hit")
    @Config.Comment({"No single hit takes more than about this much (SRP's own per-hit cap, which also lets a capped",
            "hit pierce armour and enrages it); 0 = no cap. Set when the dragon is made or loaded."})
    @Config.RangeDouble(min = 0.0, max = 10000.0)
    public double damageCapPerHit = 60.0;

    /**
     * The bound keeps the value in the 0.05 to 1.0 range that a movement speed attribute uses.
     */
    @Config.Name("Movement Speed")
    @Config.RangeDouble(min = 0.05, max = 1.0)
    public double movementSpeed = 0.3;

    /**
     * Worked from its comment: 75/125 is 0.6, doubled is 1.2, plus 2 gives the default 3.2.
     */
    @Config.Name("Iaf Fly Speed")
    @Config.Comment({"I&F's flight speed factor: how fast the flight reaches its top speed; 3.2 is a stage-4 fire",
            "dragon's (2 + 75/125 x 2)."})
    @Config.RangeDouble(min = 0.5, max = 10.0)
    public double iafFlySpeed = 3.2;

    /**
     * 0.475 is 0.5 times 0.95, the 5% below the flight cap that its comment names.
     */
    @Config.Name("Fly Top Speed")
    @Config.Comment("Top speed per axis in blocks a tick; I&F's is 0.5, this is 5% under it. Read live.")
    @Config.RangeDouble(min = 0.1, max = 2.0)
    public double flyTopSpeed = 0.475;

    /**
     * Also the base of the charge hit: 22 times Charge Damage 1.5 gives 33.
     */
    @Config.Name("Bite Damage")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double biteDamage = 22.0;

    @Config.Name("Tail Damage")
    @Config.Comment("Tail whack, dealt to everything in the arc behind it.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double tailDamage = 14.0;

    @Config.Name("Stream Damage Per Tick")
    @Config.Comment("Acid stream (on the ground, close range): damage of each flame that hits.")
    @Config.RangeDouble(min = 0.0, max = 100.0)
    public double streamDamagePerTick = 4.0;

    @Config.Name("Fireball Damage")
    @Config.Comment("Acid fireball (in flight, long range): damage in its blast radius.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double fireballDamage = 16.0;

    /**
     * The default 120 ticks is 6 seconds between fireballs.
     */
    @Config.Name("Fireball Cooldown Ticks")
    @Config.Comment("Ticks between two acid fireballs in flight (20 = 1 second).")
    @Config.RangeInt(min = 20, max = 1200)
    public int fireballCooldownTicks = 120;

    /**
     * The radius of the fireball's blast, in which Fireball Damage applies.
     */
    @Config.Name("Fireball Radius")
    @Config.RangeDouble(min = 1.0, max = 16.0)
    public double fireballRadius = 4.0;

    @Config.Name("Ram Damage")
    @Config.Comment("The ram landing's shockwave.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double ramDamage = 18.0;

    /**
     * Compared as a fraction, so it follows Max Health. With 500 max health and 0.5, the switch to
     * the ground comes at 250 health or less.
     */
    @Config.Name("Air Combat Min Health")
    @Config.Comment({"Version A fights from the air while both wings live, frost has not grounded it and its body",
            "is above this fraction of max health; at or below it, it lands and fights on the ground as B. Read live."})
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double airCombatMinHealth = 0.5;

    @Config.Name("Air Height Above Target")
    @Config.Comment("Version A hunts this many blocks over its target between charges. Read live.")
    @Config.RangeDouble(min = 3.0, max = 40.0)
    public double airHeightAboveTarget = 10.0;

    @Config.Name("Charge Range")
    @Config.Comment("Version A charges a target within this many blocks, in a clear line. Read live.")
    @Config.RangeDouble(min = 4.0, max = 64.0)
    public double chargeRange = 24.0;

    @Config.Name("Charge Speed")
    @Config.Comment("Blocks a tick of version A's charge (I&F's flight tops out near 0.5-0.9). Read live.")
    @Config.RangeDouble(min = 0.3, max = 4.0)
    public double chargeSpeed = 1.275D;

    /**
     * A multiplier, not a flat amount, so raising Bite Damage also raises the charge hit.
     */
    @Config.Name("Charge Damage")
    @Config.Comment("The charge's hit, as a multiple of Bite Damage. Read live.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double chargeDamage = 1.5D;

    @Config.Name("Charge Knockback")
    @Config.Comment("Knockback strength of the charge's hit (a sword's Knockback II is about 1). Read live.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double chargeKnockback = 2.0D;

    /**
     * 160 ticks is 8 seconds between air charges.
     */
    @Config.Name("Charge Cooldown Ticks")
    @Config.Comment("Ticks between version A's charges. Read live.")
    @Config.RangeInt(min = 20, max = 2400)
    public int chargeCooldownTicks = 160;

    /**
     * Depends on the Griefing option below as well as the mobGriefing game rule, so turning
     * Griefing off also stops scorching.
     */
    @Config.Name("Scorch Blocks")
    @Config.Comment({"The acid stream and fireball turn the natural blocks they land on into Ice and Fire's charred",
            "blocks, or (Infest Chance) SRP's infested ones. Needs Griefing and mobGriefing, never near a sanctum,",
            "never infests inside a Sanctuary. Read live."})
    public boolean scorchBlocks = true;

    /**
     * At 0.5, about half the turned blocks are infested and half charred; 0 only chars and 1 only
     * infests outside blacklisted dimensions.
     */
    @Config.Name("Infest Chance")
    @Config.Comment("Of the blocks the acid turns, the share infested (SRP) rather than charred (I&F). Read live.")
    @Config.RangeDouble(min = 0.0, max = 1.0)
    public double infestChance = 0.5D;

    /**
     * Holds numeric dimension ids, one per entry, checked against where the acid lands.
     */
    @Config.Name("Infest Dimension Blacklist")
    @Config.Comment("Dimensions where the acid only chars, never infests (150: the Underneath has no SRP). Read live.")
    public int[] infestDimensionBlacklist = new int[] {150};

    @Config.Name("Ignore Small Targets")
    @Config.Comment({"Sim Dragons do not pick fights with mobs at most 0.7 wide and 1 tall (cats, chickens, critters);",
            "players always count, and anything that hurts it is still fought back. Read live."})
    public boolean ignoreSmallTargets = true;

    /**
     * Taken from Max Health when a wing's health is set: 0.15 of 500 is 75 per wing.
     */
    @Config.Name("Wing Health Fraction")
    @Config.Comment("Each wing's own health as a fraction of Max Health. A destroyed wing grounds it for good.")
    @Config.RangeDouble(min = 0.01, max = 1.0)
    public double wingHealthFraction = 0.15;

    /**
     * 0.20 of 500 gives the head 100 health.
     */
    @Config.Name("Head Health Fraction")
    @Config.Comment("The head's own health as a fraction of Max Health. A destroyed head ends its ranged attacks.")
    @Config.RangeDouble(min = 0.01, max = 1.0)
    public double headHealthFraction = 0.20;

    /**
     * 100 ticks is 5 seconds, so the bite is the slowest of the close attacks after the stomp.
     */
    @Config.Name("Bite Cooldown Ticks")
    @Config.Comment("Ticks between two bites; a ready bite comes before every other attack in reach. Read live.")
    @Config.RangeInt(min = 10, max = 1200)
    public int biteCooldownTicks = 100;

    @Config.Name("Stomp Damage")
    @Config.Comment("The stomp's slam, to everything around it on landing. Read live.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double stompDamage = 12.0D;

    @Config.Name("Stomp Knockback")
    @Config.Comment("Knockback strength of the stomp's slam. Read live.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double stompKnockback = 1.8D;

    /**
     * 200 ticks is 10 seconds between stomps.
     */
    @Config.Name("Stomp Cooldown Ticks")
    @Config.Comment("Ticks between two stomps. Read live.")
    @Config.RangeInt(min = 20, max = 6000)
    public int stompCooldownTicks = 200;

    @Config.Name("Claw Damage")
    @Config.Comment("The front strike with a head: a claw lunge at everything in its 140 degree front arc. Read live.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double clawDamage = 10.0D;

    @Config.Name("Lash Damage")
    @Config.Comment({"The front strike without a head: the neck stump's tendrils lash up to three targets in its",
            "front arc. Read live."})
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double lashDamage = 9.0D;

    /**
     * A fraction of damage dealt: a full 9-damage lash heals 4.5, and values above 1 heal more
     * than was dealt.
     */
    @Config.Name("Lash Heal Fraction")
    @Config.Comment("The tendrils' lash heals the dragon by this share of the damage it dealt. Read live.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double lashHealFraction = 0.5D;

    /**
     * At 60 ticks the hold lasts up to 3 seconds, which allows about three squeezes at once a
     * second.
     */
    @Config.Name("Lash Grab Ticks")
    @Config.Comment({"The lash's tendrils seize the nearest victim they hit and hold it before the stump for up to",
            "this many ticks, squeezing it once a second. 0 = no grab. Read live."})
    @Config.RangeInt(min = 0, max = 400)
    public int lashGrabTicks = 60;

    /**
     * With the defaults, three squeezes deal about 9 damage in all, unless the grip breaks first.
     */
    @Config.Name("Lash Grab Squeeze Damage")
    @Config.Comment("Damage of each squeeze while held (it heals the dragon like the lash). Read live.")
    @Config.RangeDouble(min = 0.0, max = 1000.0)
    public double lashGrabDamage = 3.0D;

    /**
     * Counted from the moment of the grab, so damage taken before it does not count toward
     * breaking free.
     */
    @Config.Name("Lash Grab Break Damage")
    @Config.Comment({"The tendrils let go once the dragon has taken this much damage since the grab - the victim",
            "or its friends can fight it free. 0 = only time ends the grip. Read live."})
    @Config.RangeDouble(min = 0.0, max = 10000.0)
    public double lashGrabBreakDamage = 25.0D;

    /**
     * 40 ticks is 2 seconds, the shortest cooldown among its attacks.
     */
    @Config.Name("Front Strike Cooldown Ticks")
    @Config.Comment({"Ticks between two front strikes (claw or lash) - its filler between the bite and the stomp.",
            "Read live."})
    @Config.RangeInt(min = 10, max = 1200)
    public int frontStrikeCooldownTicks = 40;

    /**
     * 100 ticks is 5 seconds unseen.
     */
    @Config.Name("Give Up Unseen Ticks")
    @Config.Comment("On the ground it gives up on a target it has not seen for this many ticks. Read live.")
    @Config.RangeInt(min = 20, max = 6000)
    public int giveUpUnseenTicks = 100;

    /**
     * 300 ticks is 15 seconds without closing 3 blocks or landing a hit.
     */
    @Config.Name("Give Up No Progress Ticks")
    @Config.Comment({"On the ground it gives up on a target out of its reach when for this many ticks it has neither",
            "come 3 blocks closer nor landed a hit on it (a player on a tree, across water, over its head).",
            "Read live."})
    @Config.RangeInt(min = 40, max = 12000)
    public int giveUpNoProgressTicks = 300;

    /**
     * 600 ticks is 30 seconds; 0 lets a given-up target be picked again at once.
     */
    @Config.Name("Give Up Ignore Ticks")
    @Config.Comment({"A target given up is not picked again for this many ticks - unless it hurts the dragon.",
            "Read live."})
    @Config.RangeInt(min = 0, max = 72000)
    public int giveUpIgnoreTicks = 600;

    /**
     * Its comment makes 12 blocks the near edge of the ground charge band. With the default 24, a
     * target must stand between 12 and 24 blocks away.
     */
    @Config.Name("Ground Charge Range")
    @Config.Comment("On the ground it charges a target 12 to this many blocks away, in a clear line. Read live.")
    @Config.RangeDouble(min = 8.0, max = 64.0)
    public double groundChargeRange = 24.0D;

    @Config.Name("Ground Charge Speed")
    @Config.Comment("Blocks a tick of the ground charge. Read live.")
    @Config.RangeDouble(min = 0.1, max = 3.0)
    public double groundChargeSpeed = 0.7D;

    /**
     * 300 ticks is 15 seconds between ground charges.
     */
    @Config.Name("Ground Charge Cooldown Ticks")
    @Config.Comment("Ticks between two ground charges. Read live.")
    @Config.RangeInt(min = 20, max = 6000)
    public int groundChargeCooldownTicks = 300;

    /**
     * Applied before the per-hit cap, so a 40-damage hit on the weak spot becomes 80, then is held
     * to about 60 by the default cap.
     */
    @Config.Name("Weak Spot Multiplier")
    @Config.Comment("Damage multiplier of the weak spot in the hole through the left hip (before the cap). Read live.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double weakSpotMultiplier = 2.0;

    /**
     * Doubles as a multiplier, so a 10-damage frost hit becomes 15 at the default.
     */
    @Config.Name("Frost Multiplier")
    @Config.Comment({"Damage multiplier for frost (EBW frost, Ice and Fire ice dragons). Fire is not configured here:",
            "the scaled body is immune and the wings and head take SRP's own 'Mob Fire Damage Multiplier'."})
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double frostMultiplier = 1.5;

    @Config.Name("Lightning Multiplier")
    @Config.Comment("Damage multiplier for lightning (EBW shock, lightning bolts, Ice and Fire lightning dragons).")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double lightningMultiplier = 1.5;

    @Config.Name("Magic Multiplier")
    @Config.Comment("Damage multiplier for any other magic damage.")
    @Config.RangeDouble(min = 0.0, max = 10.0)
    public double magicMultiplier = 1.5;

    /**
     * In seconds, not ticks like the cooldowns: 5 is 100 ticks.
     */
    @Config.Name("Frost Ground Seconds")
    @Config.Comment("A frost hit stiffens the wings: it lands and cannot take off for this long.")
    @Config.RangeInt(min = 0, max = 60)
    public int frostGroundSeconds = 5;

    /**
     * In blocks around the dragon that the roar reaches.
     */
    @Config.Name("Roar Radius")
    @Config.RangeDouble(min = 1.0, max = 64.0)
    public double roarRadius = 30.0;

    @Config.Name("Roar Buff Seconds")
    @Config.Comment("How long the swarm roar's buffs on parasites and weakness on everyone else last.")
    @Config.RangeInt(min = 1, max = 120)
    public int roarBuffSeconds = 10;

    @Config.Name("Griefing")
    @Config.Comment({"Whether it breaks weak blocks while moving and its fire spreads to blocks. It never touches a",
            "sanctum's blocks either way."})
    public boolean griefing = true;

    /**
     * Counts every harvest together: with 5 in all and 3 from the bloody body, 2 remain for the
     * skeleton.
     */
    @Config.Name("Corpse Harvests")
    @Config.Comment("How many times the dead body can be harvested in all (body, then skeleton).")
    @Config.RangeInt(min = 0, max = 50)
    public int corpseHarvests = 5;

    /**
     * Harvests of the bloody body, counted within Corpse Harvests.
     */
    @Config.Name("Corpse Flesh Harvests")
    @Config.Comment("Harvests from the bloody body before it turns into a skeleton.")
    @Config.RangeInt(min = 0, max = 50)
    public int corpseFleshHarvests = 3;

    /**
     * Off by default, since it logs every hit the dragon takes.
     */
    @Config.Name("Debug Hits")
    @Config.Comment("Log every hit it takes: source, kind, raw and scaled amount, part and its health. Read live.")
    public boolean debugHits = false;

    @Config.Name("Debug AI")
    @Config.Comment("Log take-off, landing, ram, attack choice, stream, fireball and roar. Read live.")
    public boolean debugAI = false;

    @Config.Name("Debug Parts")
    @Config.Comment("Log part positions and the dead-part mask once a second, and every part hit. Read live.")
    public boolean debugParts = false;

    @Config.Name("Debug Sounds")
    @Config.Comment("Log every sound the dragon plays itself. Read live. All four are throttled per dragon.")
    public boolean debugSounds = false;

    /**
     * 600 seconds is 10 minutes.
     */
    @Config.Name("Corpse Lifetime Seconds")
    @Config.Comment("An untouched body disappears after this long.")
    @Config.RangeInt(min = 10, max = 7200)
    public int corpseLifetimeSeconds = 600;

    @Config.Name("Srp Head")
    @Config.Comment({"Version A wears our own head (laid out like SRP's Assimilated Ender Dragon head) instead of",
            "Ice and Fire's. A skeletal corpse keeps the I&F skull. Client side, read live, as are the other",
            "Head values. (The option keeps its old name: until 2026-10-27 the head was SRP's.)"})
    public boolean srpHead = true;

    /**
     * A multiplier on size: 1.4 draws the head 40% larger than the model it is measured against.
     */
    @Config.Name("Head Scale")
    @Config.Comment({"Size of the head against I&F's model. A new option: the old Srp Head Scale / Offset / Pitch",
            "values were for SRP's head and are no longer read."})
    @Config.RangeDouble(min = 0.5, max = 3.0)
    public double headScale = 1.4;

    /**
     * 1.0 follows the jaw one to one; 2.0 opens the mandibles twice as far, and 0 keeps them
     * still.
     */
    @Config.Name("Srp Head Jaw")
    @Config.Comment("How far the head's two mandibles follow I&F's jaw opening; negative flips the direction.")
    @Config.RangeDouble(min = -4.0, max = 4.0)
    public double srpHeadJaw = 1.0;

    /**
     * A multiplier on the texture colour; the floor of 0.1 keeps the head from being drawn fully
     * black.
     */
    @Config.Name("Srp Head Brightness")
    @Config.Comment("Darkens the head's texture (1 = as drawn); the eyes always glow.")
    @Config.RangeDouble(min = 0.1, max = 1.0)
    public double srpHeadBrightness = 1.0;
}

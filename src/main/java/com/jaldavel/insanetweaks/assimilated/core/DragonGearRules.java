package com.jaldavel.insanetweaks.assimilated.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Pure, dependency-free matcher deciding whether a mod item belongs to the dragon
 * family (dragonbone / dragonsteel / dragon armour) by its registry id.
 *
 * <p>Free of any Minecraft/Forge types; every pattern must match the whole id.
 */
public final class DragonGearRules {

    /** What kind of augment set a stack qualifies for. */
    public enum Kind { WEAPON, ARMOR, NONE }

    /** Dragonbone and dragonsteel weapons and tools. */
    public static final String[] DEFAULT_WEAPON_RULES = {
            "iceandfire:dragonbone_(sword|axe|pickaxe|shovel|hoe)",
            "iceandfire:dragonbone_sword_(fire|ice|lightning)",
            "iceandfire:dragonsteel_(fire|ice|lightning)_(sword|axe|pickaxe|shovel|hoe)",
            "spartanfire:[a-z_]+_dragonbone",
            "spartanfire:[a-z_]+_(fire|ice|lightning)_dragonsteel"
    };

    /** Dragon scale and dragonsteel armour sets. */
    public static final String[] DEFAULT_ARMOR_RULES = {
            "iceandfire:armor_(red|bronze|gray|green|blue|white|sapphire|silver|electric|amethyst|copper|black)_(helmet|chestplate|leggings|boots)(_blooded)?",
            "iceandfire:armor_copper_boots_shocked",
            "iceandfire:dragonsteel_(fire|ice|lightning)_(helmet|chestplate|leggings|boots)"
    };

    /**
     * Ids that match the weapon or armour rules but are never tagged: ranged and
     * thrown Spartan weapons and {@code _pulling_*} variants.
     *
     * <p>Checked before both the weapon and the armour rules.
     */
    public static final String[] DEFAULT_EXCLUDE_RULES = {
            "spartanfire:(longbow|crossbow|boomerang|javelin|throwing_axe|throwing_knife)_.*",
            ".*_pulling_[0-9]+"
    };

    private final List<Pattern> weapons;
    private final List<Pattern> armor;
    private final List<Pattern> excludes;
    private final List<String> invalid;

    private DragonGearRules(List<Pattern> weapons, List<Pattern> armor,
                            List<Pattern> excludes, List<String> invalid) {
        this.weapons = weapons;
        this.armor = armor;
        this.excludes = excludes;
        this.invalid = invalid;
    }

    /**
     * Compiles the three config rule tables. A malformed pattern is recorded in
     * {@link #invalidRules()} and skipped rather than throwing, so a typo'd entry
     * can never crash config load.
     */
    public static DragonGearRules compile(String[] weaponRules, String[] armorRules,
                                          String[] excludeRules) {
        // One list collects failures from all three tables, in weapon, armour, exclude order.
        List<String> bad = new ArrayList<>();
        List<Pattern> weapons = compileAll(weaponRules, bad);
        List<Pattern> armor = compileAll(armorRules, bad);
        List<Pattern> excludes = compileAll(excludeRules, bad);
        // Wrapped so callers of invalidRules() cannot alter the recorded failures.
        return new DragonGearRules(weapons, armor, excludes, Collections.unmodifiableList(bad));
    }

    private static List<Pattern> compileAll(String[] rules, List<String> bad) {
        List<Pattern> compiled = new ArrayList<>();
        // A null table compiles to an empty list, so that category never matches.
        if (rules == null) {
            return compiled;
        }
        for (String rule : rules) {
            // Null entries are skipped silently and are not reported as invalid.
            if (rule == null) {
                continue;
            }
            try {
                compiled.add(Pattern.compile(rule));
            } catch (PatternSyntaxException e) {
                bad.add(rule);
            }
        }
        return compiled;
    }

    /** Classifies a registry id. Weapon rules win over armour rules; a null id is {@link Kind#NONE}. */
    public Kind classify(String registryName) {
        if (registryName == null) {
            return Kind.NONE;
        }
        // Exclusions win first and short-circuit both lists.
        if (matchesAny(excludes, registryName)) {
            return Kind.NONE;
        }
        // If an id matches both the weapon and the armour tables, it is classified as WEAPON.
        if (matchesAny(weapons, registryName)) {
            return Kind.WEAPON;
        }
        if (matchesAny(armor, registryName)) {
            return Kind.ARMOR;
        }
        return Kind.NONE;
    }

    /** Rules that failed to compile (skipped); empty in a correctly-configured pack. */
    public List<String> invalidRules() {
        return invalid;
    }

    private static boolean matchesAny(List<Pattern> patterns, String name) {
        // Duplicate patterns are harmless; the first match stops the scan.
        for (Pattern p : patterns) {
            if (p.matcher(name).matches()) {
                return true;
            }
        }
        return false;
    }
}

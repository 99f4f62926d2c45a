package com.jaldavel.insanetweaks.worldgen.sanctum;

/**
 * The three sanctum rituals: for each, an id, a shaped rune pattern, the
 * rune behind each pattern letter, the centrepiece letter and an optional
 * catalyst item.
 */
public final class SanctumRituals {

    /**
     * Ritual numbers index every table below, so all tables keep RITUAL_COUNT entries in this
     * order.
     */
    public static final int REJUVENATION = 0;
    public static final int BONFIRE = 1;
    public static final int CONDENSING = 2;
    public static final int RITUAL_COUNT = 3;

    /**
     * These ids also form the ritual book's translation keys.
     */
    private static final String[] IDS = { "rejuvenation", "bonfire", "condensing" };

    /** Rune patterns, row by row; the centre cell is the centrepiece rune. */
    private static final String[][] PATTERNS = {
            { " M ", "MOM", " M " },
            { " S ", "APN", " W " },
            { "C O N", " D E ", "  I  ", " S N ", "N   G" }
    };
    /** Flat pairs of pattern letter and rune name. */
    private static final String[][] KEYS = {
            { "M", "mannaz", "O", "odal" },
            { "S", "sowilo", "A", "ansuz", "P", "peorth", "N", "naudiz", "W", "wynn" },
            { "C", "kaunan", "O", "odal", "N", "naudiz", "D", "dagaz", "E", "ehwaz", "I", "isaz", "S", "sowilo", "G", "gyfu" }
    };
    /** Centrepiece key letter per ritual. */
    private static final char[] CENTREPIECES = { 'O', 'P', 'I' };
    /** Catalyst a ritual needs, or null. */
    private static final String[] CATALYSTS = { null, null, "ebwizardry:condenser_upgrade" };

    private SanctumRituals() {}

    public static String id(int ritual) {
        // Out-of-range ritual numbers throw rather than returning null.
        return IDS[ritual];
    }

    public static String[] pattern(int ritual) {
        // Only the outer array is copied, which is enough because strings cannot change.
        return PATTERNS[ritual].clone();
    }

    /** Centrepiece key for a ritual. */
    public static char centrepiece(int ritual) {
        return CENTREPIECES[ritual];
    }

    /** Rune item registry id for a key letter, null when the letter is unknown. */
    public static String rune(int ritual, char key) {
        String[] keys = KEYS[ritual];
        // Pairs are a letter then a rune name, so lengths stay even. Pattern spaces have no pair
        // and give null.
        for (int i = 0; i < keys.length; i += 2) {
            if (keys[i].charAt(0) == key) return "ancientspellcraft:rune_" + keys[i + 1];
        }
        return null;
    }

    /** Catalyst item id the ritual needs, or null when none. */
    public static String catalyst(int ritual) {
        return CATALYSTS[ritual];
    }
}

/*
 * Writes opt-in debug lines for the dragon, each tagged with an entity id and a category name.
 * Every category has its own config switch, read on each call, and calls made on the client side
 * are always dropped. The plain per-category methods pass through the dragon's per-category
 * throttle. The key variants skip the throttle for one-off events, and head lines are logged under
 * the head's own id and are never throttled.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonThrottle;

/**
 * Opt-in Simulacra dragon tracing, one config switch per category.
 * Server-side only, per-dragon throttled so an enabled category cannot
 * flood the log.
 */
public final class SimDragonDebug {

    /**
     * Each category is an index into NAMES and into the throttle array, so every value used here
     * must stay below NAMES.length.
     */
    static final int HITS = 0;
    static final int AI = 1;
    static final int PARTS = 2;
    static final int SOUNDS = 3;

    private static final String[] NAMES = {"hits", "ai", "parts", "sounds"};

    /** Lines per category per dragon per second. */
    private static final int LINES_PER_SECOND = 5;

    private SimDragonDebug() {}

    /**
     * The array is sized by NAMES, so each category index gets its own throttle allowing
     * LINES_PER_SECOND lines.
     */
    static SimDragonThrottle[] newThrottles() {
        final SimDragonThrottle[] throttles = new SimDragonThrottle[NAMES.length];
        for (int i = 0; i < throttles.length; i++) {
            throttles[i] = new SimDragonThrottle(LINES_PER_SECOND);
        }
        return throttles;
    }

    /**
     * Any value other than the first three falls to the default branch and reads the sounds
     * switch.
     */
    static boolean on(final int category) {
        switch (category) {
            case HITS:  return EntitySimDragon.cfg().debugHits;
            case AI:    return EntitySimDragon.cfg().debugAI;
            case PARTS: return EntitySimDragon.cfg().debugParts;
            default:    return EntitySimDragon.cfg().debugSounds;
        }
    }

    public static void hit(final EntitySimDragon d, final String format, final Object... args) {
        log(d, HITS, format, args);
    }

    public static void ai(final EntitySimDragon d, final String format, final Object... args) {
        log(d, AI, format, args);
    }

    public static void parts(final EntitySimDragon d, final String format, final Object... args) {
        log(d, PARTS, format, args);
    }

    public static void sounds(final EntitySimDragon d, final String format, final Object... args) {
        log(d, SOUNDS, format, args);
    }

    /**
     * Unthrottled lines for distinct events.
     */
    public static void hitKey(final EntitySimDragon d, final String format, final Object... args) {
        key(d, HITS, format, args);
    }

    public static void aiKey(final EntitySimDragon d, final String format, final Object... args) {
        key(d, AI, format, args);
    }

    public static void partsKey(final EntitySimDragon d, final String format, final Object... args) {
        key(d, PARTS, format, args);
    }

    /**
     * AI traces of a head, attributed by the head's own id and
     * unthrottled.
     */
    public static void head(final EntitySimDragonHead h, final String format, final Object... args) {
        if (h.field_70170_p.field_72995_K || !on(AI)) {
            return;
        }
        // Uses the logger's {} placeholders: a head with id 42, the format "target {} -> {}" and
        // the arguments none and Zombie log "[InsaneTweaks] SimDragonHead#42 ai: target none ->
        // Zombie".
        InsaneTweaksMod.LOGGER.info("[InsaneTweaks] SimDragonHead#" + h.func_145782_y() + " ai: " + format, args);
    }

    private static void log(final EntitySimDragon d, final int category, final String format,
                            final Object... args) {
        // The side and the switch are checked first, so a disabled category or a client call never
        // reaches the throttle. The throttle is fed wall-clock milliseconds, not game ticks.
        if (d.field_70170_p.field_72995_K || !on(category)
                || !d.debugThrottle(category).allow(System.currentTimeMillis())) {
            return;
        }
        write(d, category, format, args);
    }

    private static void key(final EntitySimDragon d, final int category, final String format,
                            final Object... args) {
        if (d.field_70170_p.field_72995_K || !on(category)) {
            return;
        }
        write(d, category, format, args);
    }

    private static void write(final EntitySimDragon d, final int category, final String format,
                              final Object... args) {
        // Example: hit on dragon 42 with "took {}" and 5 logs "[InsaneTweaks] SimDragon#42 hits:
        // took 5".
        InsaneTweaksMod.LOGGER.info("[InsaneTweaks] SimDragon#" + d.func_145782_y() + " "
                + NAMES[category] + ": " + format, args);
    }

}

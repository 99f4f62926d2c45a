package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A brewing recipe: distinct vanilla effects, optionally one of the mod's own
 * effects and optionally one Wizardry effect.
 */
public final class SanctumElixirs {

    /**
     * Callers pass at least 15 values; indices 4, 8 and 15 are not read.
     */
    public static final int NOISE_VALUES = 16;

    private static final String[] VANILLA = {
            "minecraft:speed", "minecraft:strength", "minecraft:regeneration",
            "minecraft:resistance", "minecraft:fire_resistance", "minecraft:haste",
            "minecraft:jump_boost", "minecraft:absorption", "minecraft:night_vision"};

    private static final String[] INSANE = {"insanetweaks:cleanse", "insanetweaks:nourished"};

    /** Amplifier for each entry of {@link #INSANE}. */
    private static final int[] INSANE_AMPLIFIER = {0, 1};

    private static final String[] WIZARDRY = {
            "ebwizardry:ward", "ebwizardry:empowerment", "ebwizardry:font_of_mana",
            "ebwizardry:fireskin", "ebwizardry:ice_shroud", "ebwizardry:static_aura",
            "ebwizardry:sixth_sense", "ebwizardry:frost_step"};

    private SanctumElixirs() {
    }

    /**
     * Two to five effects, each {@code [id, amplifierText, ticksText]}.
     *
     * <pre>
     *   0     vanilla count (2 or 3)
     *   1-3   vanilla picks
     *   5-7   vanilla durations
     *   9     mod effect gate
     *   10    mod effect pick
     *   11    mod effect duration
     *   12    wizardry gate
     *   13    wizardry pick
     *   14    wizardry duration
     * </pre>
     */
    public static List<String[]> recipe(double[] n) {
        List<String[]> out = new ArrayList<>();
        List<String> pool = new ArrayList<>(Arrays.asList(VANILLA));
        int count = n[0] < 0.5 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            // The picked id is removed, so vanilla effects never repeat. The pool shrinks from 9
            // to 8 to 7.
            String id = pool.remove(pick(n[1 + i], pool.size()));
            // Fire resistance and night vision get amplifier 0, all other vanilla picks amplifier
            // 1.
            boolean single = id.equals("minecraft:fire_resistance") || id.equals("minecraft:night_vision");
            out.add(entry(id, single ? 0 : 1, ticks(n[5 + i], 3600, 8400)));
        }
        // The mod effect and the Wizardry effect each appear half the time, giving 2 to 5 effects
        // in all.
        if (n[9] < 0.5) {
            int k = pick(n[10], INSANE.length);
            out.add(entry(INSANE[k], INSANE_AMPLIFIER[k], ticks(n[11], 1200, 3600)));
        }
        if (n[12] < 0.5) {
            out.add(entry(WIZARDRY[pick(n[13], WIZARDRY.length)], 0, ticks(n[14], 1200, 3600)));
        }
        return out;
    }

    private static int pick(double v, int size) {
        return Math.min(size - 1, (int) (v * size));
    }

    private static int ticks(double v, int min, int max) {
        // With min 3600 and max 8400, v = 0.5 gives 3600 + 2400 = 6000. v = 1.0 would give 8401,
        // so it is clamped to 8400.
        return Math.min(max, min + (int) (v * (max - min + 1)));
    }

    private static String[] entry(String id, int amplifier, int ticks) {
        return new String[] {id, Integer.toString(amplifier), Integer.toString(ticks)};
    }
}

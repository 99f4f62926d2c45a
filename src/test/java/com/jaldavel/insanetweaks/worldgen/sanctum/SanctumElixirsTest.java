/*
 * Checks SanctumElixirs.recipe, which turns an array of noise values into entries made of an id, a
 * number and a tick count. text flattens a recipe into space-joined entries, each ended by |, so
 * that whole recipes compare as strings. Fixed inputs pin exact recipes, and the seeded random run
 * checks bounds, unique ids and which indices are ignored.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

public class SanctumElixirsTest {

    private static String text(double[] n) {
        StringBuilder sb = new StringBuilder();
        for (String[] e : SanctumElixirs.recipe(n)) sb.append(String.join(" ", e)).append('|');
        return sb.toString();
    }

    private static double[] all(double v) {
        double[] n = new double[SanctumElixirs.NOISE_VALUES];
        Arrays.fill(n, v);
        return n;
    }

    @Test
    public void workedExamples() {
        assertEquals("minecraft:speed 1 3600|minecraft:strength 1 3600|insanetweaks:cleanse 0 1200|ebwizardry:ward 0 1200|",
                text(all(0)));
        assertEquals("minecraft:fire_resistance 0 6000|minecraft:haste 1 6000|minecraft:resistance 1 6000|",
                text(all(0.5)));
        assertEquals("minecraft:night_vision 0 8400|minecraft:absorption 1 8400|minecraft:jump_boost 1 8400|",
                text(all(1.0)));
        double[] n = all(0);
        // Setting only indices 10 and 11 adds nourished, with 1 and 3600, to the all(0) recipe.
        n[10] = 0.5;
        n[11] = 1.0;
        assertTrue(text(n).contains("|insanetweaks:nourished 1 3600|"));
    }

    @Test
    public void randomRecipesStayInBoundsWithoutRepeats() {
        // Seed 42 makes the 2000 trials use the same inputs on every run.
        Random r = new Random(42);
        for (int t = 0; t < 2000; t++) {
            double[] n = new double[15];
            for (int i = 0; i < n.length; i++) n[i] = r.nextDouble();
            List<String[]> recipe = SanctumElixirs.recipe(n);
            assertTrue(recipe.size() >= 2 && recipe.size() <= 5);
            Set<String> ids = new HashSet<>();
            for (String[] e : recipe) {
                assertTrue(ids.add(e[0]));
                int ticks = Integer.parseInt(e[2]);
                boolean vanilla = e[0].startsWith("minecraft:");
                assertTrue(ticks >= (vanilla ? 3600 : 1200) && ticks <= (vanilla ? 8400 : 3600));
            }
            // Indices 4 and 8 and an added sixteenth slot get one shared new value; the recipe
            // must not change, so it ignores them.
            double[] m = Arrays.copyOf(n, 16);
            m[4] = m[8] = m[15] = r.nextDouble();
            assertEquals(text(n), text(m));
        }
    }
}

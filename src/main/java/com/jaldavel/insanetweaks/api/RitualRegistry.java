/*
 * Keeps altar rituals in one static list in registration order. A recipe registered twice appears
 * twice, and readers get a read-only view.
 */
package com.jaldavel.insanetweaks.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The registered altar rituals, in registration order.
 */
public final class RitualRegistry {

    private static final List<RitualRecipe> RECIPES = new ArrayList<>();

    private RitualRegistry() {
    }

    public static void register(RitualRecipe recipe) {
        RECIPES.add(recipe);
    }

    public static List<RitualRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }
}

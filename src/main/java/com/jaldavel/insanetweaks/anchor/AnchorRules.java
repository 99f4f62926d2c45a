package com.jaldavel.insanetweaks.anchor;

/**
 * The small pure decisions behind the petrified anchor, kept free of Forge.
 */
public final class AnchorRules {

    private AnchorRules() {
    }

    /**
     * Whether an anchor mob should call reinforcements from a hit that brings it to
     * {@code healthAfter}: true when that is below {@code fraction} of {@code maxHealth}.
     *
     * <p>{@code fraction <= 0} disables it; a mob with no max health never calls.</p>
     */
    public static boolean shouldCall(float healthAfter, float maxHealth, double fraction) {
        if (fraction <= 0 || maxHealth <= 0f) {
            return false;
        }
        // Strict less-than, so landing exactly on the threshold does not call: with max 20 and
        // fraction 0.5, 9.5 calls and 10 does not.
        return healthAfter < maxHealth * fraction;
    }

    /**
     * Chance that a petrified anchor's mob carries an artefact: none outside the Sanctum,
     * {@code roomChance} for a pinned anchor inside it, {@code chamberChance} otherwise.
     *
     * @param inSanctum whether the anchor sits in the Sanctum
     * @param pinned whether it stands on a chamber pin
     */
    public static double artefactChance(boolean inSanctum, boolean pinned, double roomChance, double chamberChance) {
        if (!inSanctum) {
            return 0.0;
        }
        return pinned ? roomChance : chamberChance;
    }
}

package com.jaldavel.insanetweaks.util;

/**
 * Pure roll policy of the Living Fragment drop: a kill drops the fragment when the
 * independent chance roll succeeds, OR the kill in progress is the {@code pityKills}-th dry
 * kill since the last drop. A pity threshold of 0 disables the guarantee (chance-only);
 * negative thresholds are treated as disabled.
 */
public final class FragmentPity {

    private FragmentPity() {}

    /**
     * @param roll the kill's independent chance roll
     * @param chance configured drop chance in [0,1]
     * @param drySpellBefore fragment-less kills since the last drop, before this kill
     * @param pityKills configured guarantee threshold; 0 or negative disables the guarantee
     * @return whether this kill drops the fragment
     */
    public static boolean drops(double roll, double chance, int drySpellBefore, int pityKills) {
        if (roll < chance) {
            return true;
        }
        // Example: with pityKills 5 and drySpellBefore 4, 4 + 1 >= 5, so the fifth dry kill drops.
        // With pityKills 1, every kill drops.
        return pityKills > 0 && drySpellBefore + 1 >= pityKills;
    }

    /** The dry-spell counter after a kill: reset on a drop, else one dry kill longer. */
    public static int nextDryKills(int drySpellBefore, boolean dropped) {
        // Pass the result of drops() here, so a chance drop also resets the counter.
        return dropped ? 0 : drySpellBefore + 1;
    }
}

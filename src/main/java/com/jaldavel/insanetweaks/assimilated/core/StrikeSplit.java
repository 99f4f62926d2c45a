package com.jaldavel.insanetweaks.assimilated.core;

/**
 * Pure split of a strike into an ordinary component and a bypass component (a
 * clamped fraction of the amount, only against parasites).
 *
 * Kept tiny and float-only so the arithmetic can be tested without Minecraft.
 */
public final class StrikeSplit {

    private StrikeSplit() {}

    /** The portion of {@code amount} still resolved ordinarily. */
    public static float ordinary(float amount, float fraction, boolean parasite) {
        // Computed as the remainder, so ordinary plus bypass always adds up to the amount.
        return amount - bypass(amount, fraction, parasite);
    }

    /** The bypassing portion. Zero when not a parasite; fraction clamped to [0,1]. */
    public static float bypass(float amount, float fraction, boolean parasite) {
        if (!parasite) {
            return 0.0f;
        }
        // For amount 10 and fraction 0.25, bypass is 2.5 and ordinary is 7.5. A fraction of 1.5
        // clamps to 1, which gives bypass 10 and ordinary 0.
        float frac = fraction < 0.0f ? 0.0f : (fraction > 1.0f ? 1.0f : fraction);
        return amount * frac;
    }
}

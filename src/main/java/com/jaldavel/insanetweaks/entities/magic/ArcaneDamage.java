package com.jaldavel.insanetweaks.entities.magic;

/**
 * Single place that answers "how much does this hit do?" for the Magic Parasites.
 * The magic and fire channels stack multiplicatively:
 *
 * <pre>
 *   amount x (magic ? magicMult : 1) x (fire ? fireMult : 1)
 * </pre>
 *
 * so a hit carrying both flags is multiplied by both.
 *
 * <p>Pure Java: the caller extracts the source flags and the config multipliers, so this
 * carries no Minecraft dependency. A hit from neither channel is untouched.
 */
public final class ArcaneDamage {

    private ArcaneDamage() {
    }

    /**
     * Scale an incoming amount by the channels carried on the source.
     *
     * @param amount          raw damage about to be taken
     * @param isMagic         whether the hit counts as magic damage
     * @param isFire          whether the hit counts as fire damage
     * @param magicMultiplier damage multiplier for a magic hit
     * @param fireMultiplier  damage multiplier for a fire hit
     * @return the scaled amount, or {@code amount} unchanged when neither flag is set
     */
    public static float scale(float amount, boolean isMagic, boolean isFire,
                              double magicMultiplier, double fireMultiplier) {
        // The factor is built in double and narrowed to float once at the end. For example, 10
        // damage with magic 1.5 and fire 2.0 gives 10 x 3.0 = 30.
        double factor = 1.0D;
        if (isMagic)
            factor *= magicMultiplier;
        if (isFire)
            factor *= fireMultiplier;
        // With neither flag set the factor stays 1.0, so the amount comes back unchanged.
        return (float) (amount * factor);
    }
}

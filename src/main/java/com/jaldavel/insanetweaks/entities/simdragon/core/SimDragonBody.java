package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Health of the parts a dragon is made of: two wings and a head.
 *
 * <p>Loss of a wing costs flight, loss of the head costs the ranged attack. Pure.
 */
public final class SimDragonBody {
    public static final int LEFT_WING = 0;
    public static final int RIGHT_WING = 1;
    public static final int HEAD = 2;
    private static final int PARTS = 3;

    /** Remaining hp per part, 0 once destroyed. */
    private final float[] health = new float[PARTS];

    /**
     * @param wingFraction share of max health each wing gets
     * @param headFraction share of max health the head gets
     */
    public SimDragonBody(float maxHealth, double wingFraction, double headFraction) {
        // Both wings share one fraction. The three parts need not add up to maxHealth.
        health[LEFT_WING] = (float) (maxHealth * wingFraction);
        health[RIGHT_WING] = (float) (maxHealth * wingFraction);
        health[HEAD] = (float) (maxHealth * headFraction);
    }

    public float health(int part) { return health[part]; }

    public boolean alive(int part) { return health[part] > 0; }

    /** Damage one region. Returns true the hit that destroyed it. */
    public boolean damage(int part, float amount) {
        // A destroyed part or a non-positive amount changes nothing, so only the destroying hit
        // returns true.
        if (!alive(part) || amount <= 0) return false;
        // Floored at 0.
        health[part] = Math.max(0, health[part] - amount);
        return !alive(part);
    }

    /** Flight needs both wings. */
    public boolean canFly() { return alive(LEFT_WING) && alive(RIGHT_WING); }

    /** A beheaded dragon cannot use its ranged attack. */
    public boolean canUseRanged() { return alive(HEAD); }

    /**
     * Returns a copy, so writing into it never touches the live values.
     */
    public float[] save() { return health.clone(); }

    public void load(float[] saved) {
        // A null or wrong-length array leaves current health untouched.
        if (saved != null && saved.length == PARTS) System.arraycopy(saved, 0, health, 0, PARTS);
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * When a dragon roars at a target.
 */
public final class SimDragonRoar {
    /** A fresh target earns a roar only after this much quiet. */
    public static final int FRESH_ROAR_GAP = 200;

    private SimDragonRoar() {}

    /**
     * Never while airborne or charging a breath.
     *
     * @param fresh true for a newly acquired target
     * @param awakeCooldown otherwise a roar is allowed when this is 0
     */
    public static boolean shouldRoar(boolean fresh, int awakeCooldown, int ticksSinceLastRoar,
                                     boolean airborne, boolean breathCharging) {
        // These block fresh and ordinary roars alike.
        if (airborne || breathCharging) return false;
        // A fresh target ignores awakeCooldown; any other target needs it at exactly 0.
        return fresh ? ticksSinceLastRoar >= FRESH_ROAR_GAP : awakeCooldown == 0;
    }
}

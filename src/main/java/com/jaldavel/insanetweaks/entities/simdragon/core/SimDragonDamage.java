package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Where a hit lands and how hard, decided before anything is subtracted. */
public final class SimDragonDamage {
    private final double fireOnParts;
    private final double frost;
    private final double lightning;
    private final double magic;

    public SimDragonDamage(double fireOnParts, double frost, double lightning, double magic) {
        this.fireOnParts = fireOnParts;
        this.frost = frost;
        this.lightning = lightning;
        this.magic = magic;
    }

    /**
     * Bucket a hit by its elemental type, or else by the damage-type id and the source's flags.
     *
     * <p>An elemental type, when present, decides alone; an unknown one counts as magic.
     *
     * @param damageType damage type id
     * @param isFire     whether the source is fire
     * @param isMagic    whether the source is magic
     * @param elementalType the source's elemental type name, or null
     */
    public static SimDragonDamageKind classify(String damageType, boolean isFire, boolean isMagic,
            String elementalType) {
        // An elemental type overrides the id and both flags, isFire included.
        if (elementalType != null) {
            if ("FIRE".equals(elementalType)) return SimDragonDamageKind.FIRE;
            if ("FROST".equals(elementalType)) return SimDragonDamageKind.FROST;
            if ("SHOCK".equals(elementalType)) return SimDragonDamageKind.LIGHTNING;
            // Any other name counts as magic.
            return SimDragonDamageKind.MAGIC;
        }
        // Ids match exactly and case-sensitively. A null id matches none of them.
        if (isFire || "dragon_fire".equals(damageType) || "lava".equals(damageType)
                || "inFire".equals(damageType) || "onFire".equals(damageType)) {
            return SimDragonDamageKind.FIRE;
        }
        if ("dragon_ice".equals(damageType)) return SimDragonDamageKind.FROST;
        if ("dragon_lightning".equals(damageType) || "lightningBolt".equals(damageType)) {
            return SimDragonDamageKind.LIGHTNING;
        }
        // An unrecognised hit that isn't magic passes through unscaled as OTHER.
        return isMagic ? SimDragonDamageKind.MAGIC : SimDragonDamageKind.OTHER;
    }

    /** What reaches the body HP pool. A fire hit on no region damages nothing; anything else is
     *  body damage. */
    public float bodyAmount(SimDragonDamageKind kind, boolean hitsAnyRegion, boolean friendlyFire,
            float raw) {
        // Friendly fire is checked first, so it zeroes every kind.
        if (friendlyFire) return 0f;
        if (kind == SimDragonDamageKind.FIRE) {
            // Fire that lands on a wing or the head reaches the body at the parts multiplier. Fire
            // elsewhere is ignored.
            return hitsAnyRegion ? (float) (raw * fireOnParts) : 0f;
        }
        // Non-fire kinds reach the body and the parts with the same multiplier.
        return scaled(kind, raw);
    }

    /** What reaches one wing/head pool. Fire uses the parts multiplier; other kinds their own. */
    public float partAmount(SimDragonDamageKind kind, boolean friendlyFire, float raw) {
        if (friendlyFire) return 0f;
        if (kind == SimDragonDamageKind.FIRE) {
            return (float) (raw * fireOnParts);
        }
        return scaled(kind, raw);
    }

    private float scaled(SimDragonDamageKind kind, float raw) {
        switch (kind) {
            case FROST: return (float) (raw * frost);
            case LIGHTNING: return (float) (raw * lightning);
            case MAGIC: return (float) (raw * magic);
            // OTHER keeps the raw amount.
            default: return raw;
        }
    }
}

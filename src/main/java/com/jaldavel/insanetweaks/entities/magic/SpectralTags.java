/*
 * Records a spectral flag and an expiry world time in the entity's custom data, and answers
 * spectral and expiry queries from it.
 */
package com.jaldavel.insanetweaks.entities.magic;

import net.minecraft.entity.Entity;

/** Entity data keys marking spectral entities and their expiry time. */
public final class SpectralTags {

    public static final String SPECTRAL = "InsaneTweaksSpectral";
    public static final String UNTIL = "InsaneTweaksSpectralUntil";

    private SpectralTags() {}

    public static boolean isSpectral(Entity entity) {
        return entity.getEntityData().func_74767_n(SPECTRAL);
    }

    public static void mark(Entity entity, long expiresAt) {
        entity.getEntityData().func_74757_a(SPECTRAL, true);
        entity.getEntityData().func_74772_a(UNTIL, expiresAt);
    }

    public static boolean isExpired(Entity entity, long worldTime) {
        // Expiry is inclusive. An unmarked entity reads an expiry of 0, so it counts as expired at
        // any non-negative world time.
        return worldTime >= entity.getEntityData().func_74763_f(UNTIL);
    }
}

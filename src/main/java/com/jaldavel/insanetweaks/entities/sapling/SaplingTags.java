/*
 * Reads and writes two sapling keys in an entity's Forge custom data: a bound flag and a
 * world-time deadline for being provoked.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import net.minecraft.entity.Entity;

/** Sapling flags stored in an entity's Forge custom data. */
public final class SaplingTags {

    /** Boolean flag; set once and never cleared here. */
    public static final String BOUND = "InsaneTweaksSaplingBound";

    public static final String PROVOKED_UNTIL = "InsaneTweaksSaplingProvokedUntil";

    private SaplingTags() {
    }

    public static boolean isBound(Entity entity) {
        return entity.getEntityData().func_74767_n(BOUND);
    }

    public static void markBound(Entity entity) {
        if (!isBound(entity)) {
            entity.getEntityData().func_74757_a(BOUND, true);
        }
    }

    public static boolean isProvoked(Entity entity, long worldTime) {
        // A missing key reads as 0. The deadline is exclusive, so at exactly that tick the entity
        // is no longer provoked.
        return entity.getEntityData().func_74763_f(PROVOKED_UNTIL) > worldTime;
    }

    public static void markProvoked(Entity entity, long untilWorldTime) {
        // This overwrites any earlier deadline, so a later call can shorten it as well as extend
        // it.
        entity.getEntityData().func_74772_a(PROVOKED_UNTIL, untilWorldTime);
    }
}

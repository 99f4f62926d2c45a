/*
 * Holds, per thread, one entity set between begin and end; isActiveFor matches that exact instance
 * only and is false for null or once end has cleared it.
 */
package com.jaldavel.insanetweaks.assimilated;

import net.minecraft.entity.Entity;

public final class AssimilatedFlameBurn {
    private static final ThreadLocal<Entity> TARGET = new ThreadLocal<Entity>();

    private AssimilatedFlameBurn() {}

    public static boolean isActiveFor(Entity entity) {
        return entity != null && TARGET.get() == entity;
    }

    public static void begin(Entity target) {
        TARGET.set(target);
    }

    public static void end() {
        TARGET.remove();
    }
}

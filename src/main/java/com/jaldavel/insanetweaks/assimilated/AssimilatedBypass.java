/*
 * Marks, per thread, the one entity receiving a bypass hit, so event handlers can recognise it by
 * identity; every begin must be followed by end, which AssimilatedStrike does in a finally block.
 */
package com.jaldavel.insanetweaks.assimilated;

import net.minecraft.entity.Entity;

public final class AssimilatedBypass {
    private static final ThreadLocal<Entity> TARGET = new ThreadLocal<Entity>();

    private AssimilatedBypass() {}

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

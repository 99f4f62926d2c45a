package com.jaldavel.insanetweaks.assimilated;

import net.minecraft.entity.Entity;

/**
 * Thread-local marker set while a scale-shard hit is being applied to a specific
 * target. Per-thread by construction; callers clear it with {@link #end()}.
 */
public final class ScaleShardHit {

    private static final ThreadLocal<Entity> TARGET = new ThreadLocal<>();

    private ScaleShardHit() {}

    /**
     * Compares by identity, not equals(); a null entity is never active, even when no target is
     * set.
     */
    public static boolean isActiveFor(Entity entity) {
        return entity != null && TARGET.get() == entity;
    }

    public static void begin(Entity target) { TARGET.set(target); }

    /**
     * remove() drops this thread's entry instead of leaving a null value behind.
     */
    public static void end() { TARGET.remove(); }
}

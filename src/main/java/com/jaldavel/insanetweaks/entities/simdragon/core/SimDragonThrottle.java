package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * A wall-clock window allowing {@code perSecond} uses per second. Pure; the caller passes time.
 */
public final class SimDragonThrottle {
    private final int perSecond;
    private long windowStart = Long.MIN_VALUE;
    private int used;

    public SimDragonThrottle(int perSecond) {
        this.perSecond = perSecond;
    }

    public boolean allow(long nowMillis) {
        // A zero or negative rate refuses every use.
        if (perSecond <= 0) return false;
        // Windows are fixed, not sliding. Uses just before and just after a boundary can total
        // twice perSecond.
        if (windowStart == Long.MIN_VALUE || nowMillis - windowStart >= 1000L) {
            windowStart = nowMillis;
            used = 0;
        }
        if (used >= perSecond) return false;
        used++;
        return true;
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Sound clock. The first play may start immediately; later plays wait out the interval. */
public final class SimDragonSoundTimer {
    private final int interval;
    /**
     * MIN_VALUE marks a timer that has never played.
     */
    private long last = Long.MIN_VALUE;
    private int plays;

    public SimDragonSoundTimer(int interval) {
        this.interval = interval;
    }

    public boolean tryPlay(long nowTicks) {
        // A time earlier than the last play is let through and restarts the interval.
        if (last != Long.MIN_VALUE && nowTicks >= last && nowTicks - last < interval) return false;
        last = nowTicks;
        plays++;
        return true;
    }

    public int plays() {
        return plays;
    }
}

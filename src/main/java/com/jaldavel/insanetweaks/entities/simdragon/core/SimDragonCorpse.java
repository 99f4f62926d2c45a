package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * The corpse of a dead dragon, as counters and a clock.
 *
 * <p>It decays over {@link #lifetime} ticks, or once every harvest is taken.
 */
public final class SimDragonCorpse {
    /** Total harvests the corpse has to give. */
    private final int harvests;
    /** Harvests that still find meat; past this only bone remains. */
    private final int fleshHarvests;
    /** Age at which it rots away entirely. */
    private final int lifetime;

    /**
     * Harvests taken so far; harvest() never raises it past harvests.
     */
    private int done;
    private int age;

    public SimDragonCorpse(int harvests, int fleshHarvests, int lifetime) {
        this.harvests = harvests;
        this.fleshHarvests = fleshHarvests;
        this.lifetime = lifetime;
    }

    /** Take one. Returns false when the corpse has no more to give. */
    public boolean harvest() {
        // Once every harvest is taken, later calls return false without counting.
        if (done >= harvests) return false;
        done++;
        return true;
    }

    /** Meat gone, bone left. */
    public boolean skeletal() { return done >= fleshHarvests; }

    /** Advance the clock. Returns true once it has rotted away or been fully harvested. */
    public boolean tick() {
        age++;
        // Keeps returning true on every later tick while age keeps growing.
        return age >= lifetime || done >= harvests;
    }

    /** A corpse is never alive. */
    public boolean alive() { return false; }

    /** {@code [done, age]} */
    public int[] save() { return new int[] { done, age }; }

    public void load(int[] d) {
        // Anything but a two-element array is ignored, and the counters stay as they are.
        if (d != null && d.length == 2) { done = d[0]; age = d[1]; }
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Whether the hunt is still live: it ends once the target has been unseen too long, or no
 * progress toward it has been made for too long.
 */
public final class SimDragonPursuit {
    /** Progress worth counting: three blocks. */
    public static final double PROGRESS = 3.0;

    public enum Verdict {
        KEEP, UNSEEN, UNREACHABLE
    }

    /**
     * Starts at MAX_VALUE, so the first tick with any finite distance counts as progress.
     */
    private double best = Double.MAX_VALUE;
    private int noProgress;
    private int unseen;

    public void reset() {
        best = Double.MAX_VALUE;
        noProgress = 0;
        unseen = 0;
    }

    /**
     * @param seen       whether the target is still seen
     * @param inReach    whether the target is within reach
     * @param justHurt   whether it landed a hit
     */
    public Verdict tick(int intervalTicks, double dist, boolean seen, boolean inReach, boolean justHurt,
                        int unseenLimit, int noProgressLimit) {
        // Counts in intervalTicks, so both limits are in ticks, not calls.
        unseen = seen ? 0 : unseen + intervalTicks;
        // Unseen is checked first, so reach or a hit cannot save a hunt once the target is unseen
        // past the limit.
        if (unseen >= unseenLimit) return Verdict.UNSEEN;

        // Being in reach or landing a hit counts as progress.
        if (inReach || justHurt || dist <= best - PROGRESS) {
            best = dist;
            noProgress = 0;
            return Verdict.KEEP;
        }

        noProgress += intervalTicks;
        return noProgress >= noProgressLimit ? Verdict.UNREACHABLE : Verdict.KEEP;
    }

    public int noProgressTicks() {
        return noProgress;
    }
}

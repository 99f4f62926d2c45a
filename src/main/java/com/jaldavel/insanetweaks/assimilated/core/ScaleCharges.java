package com.jaldavel.insanetweaks.assimilated.core;

/**
 * Rolling hit counter deciding when a charged proc should discharge: the n-th hit
 * in a sequence triggers it.
 *
 * <p>The counter resets when the gap since the last charge exceeds
 * {@code resetAfter}, so sporadic hits never accumulate. Callers pass an explicit
 * {@code now} so the behaviour is deterministic under test.
 */
public final class ScaleCharges {

    private int charges;
    private long lastHit;

    /**
     * Registers a successful charge.
     *
     * @param now        current time (caller-supplied)
     * @param needed     charges needed to discharge (>=1); &lt;=0 disables and never triggers
     * @param resetAfter gap after which a stale charge is discarded
     * @return true exactly when this hit completes a burst (and the counter resets)
     */
    public synchronized boolean onHit(long now, int needed, long resetAfter) {
        // Clearing here keeps the count from carrying over if the feature is later turned back on.
        if (needed <= 0) {
            charges = 0;
            return false;
        }
        // On the first charge lastHit is stale, so the gap is only checked once a charge is held.
        // A gap exactly equal to resetAfter keeps the count. For needed 3 and resetAfter 20, hits
        // at 0, 10 and 15 discharge on the third. Hits at 0 and 30 restart at 1.
        if (charges > 0 && now - lastHit > resetAfter) {
            charges = 0;
        }
        charges++;
        lastHit = now;
        if (charges >= needed) {
            charges = 0;
            return true;
        }
        return false;
    }

    /** Live charge count (a discharged burst has already reset to 0). */
    public synchronized int charges() {
        return charges;
    }

    /** Drops the counter without a discharge. */
    public synchronized void clear() {
        // lastHit is left as is. That is harmless, since the gap check only runs while charges >
        // 0.
        charges = 0;
    }
}

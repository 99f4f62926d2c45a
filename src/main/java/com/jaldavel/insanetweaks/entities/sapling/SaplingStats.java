package com.jaldavel.insanetweaks.entities.sapling;

/**
 * Pure maths for the Corrupted Sapling, kept separate from the entity and free of
 * Minecraft dependencies.
 */
public final class SaplingStats {

    // Size range across growth progress.
    public static final float WIDTH_START = 0.6f;
    public static final float WIDTH_END = 1.2f;
    public static final float HEIGHT_START = 0.8f;
    public static final float HEIGHT_END = 2.5f;

    /** Fixed-point scale for the synced progress field (1000 = 100%, ~0.1% resolution). */
    public static final int SYNC_SCALE = 1000;

    private SaplingStats() {
    }

    /** Generic linear interpolation with the progress clamped to [0, 1]. */
    public static double lerp(double start, double end, double progress) {
        double p = Math.max(0.0, Math.min(1.0, progress));
        // Width at progress 0.5 is 0.6 + 0.6 * 0.5 = 0.9.
        return start + (end - start) * p;
    }

    public static float width(double progress) {
        return (float) lerp(WIDTH_START, WIDTH_END, progress);
    }

    public static float height(double progress) {
        return (float) lerp(HEIGHT_START, HEIGHT_END, progress);
    }

    /** Encodes progress as a 0-1000 integer suitable for a DataManager int field. */
    public static int toSynced(double progress) {
        double p = Math.max(0.0, Math.min(1.0, progress));
        // Rounding maps 0.4996 to 500, and the clamp keeps results in 0 to 1000.
        return (int) Math.round(p * SYNC_SCALE);
    }

    /** Decodes a synced 0-1000 value back to progress in [0, 1]. */
    public static double fromSynced(int synced) {
        // Out-of-range synced values clamp instead of decoding to progress outside [0, 1].
        return Math.max(0, Math.min(SYNC_SCALE, synced)) / (double) SYNC_SCALE;
    }

    /**
     * How many parasites to spawn in a wave: {@code base} plus one per two phases, minus
     * those already nearby, capped at {@code max} and never negative.
     */
    public static int waveSpawnCount(int base, int phase, int alreadyNearby, int max) {
        // With base 2, phase 5, 1 nearby and max 6: wanted is 2 + 2 = 4, so 3 spawn. A negative
        // phase adds nothing.
        int wanted = base + Math.max(0, phase) / 2;
        return Math.max(0, Math.min(max, wanted - alreadyNearby));
    }

    /** Free slots left for new attackers under the simultaneous-attacker cap. */
    public static int freeAttackerSlots(int maxAttackers, int currentlyAttacking) {
        // A negative current count is treated as zero. At or over the cap the result is 0.
        return Math.max(0, maxAttackers - Math.max(0, currentlyAttacking));
    }
}

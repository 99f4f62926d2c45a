package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * Detect a dragon spinning in place without ever moving off its spot.
 *
 * <p>If a dragon turns a full 360 degrees in one window and ends it less than one block from
 * where it started, it counts as spinning. Pure, so the verdict is checkable without a world.
 */
public final class SimDragonSpinWatch {
    /** Window length in ticks. */
    public static final int WINDOW = 60;
    public static final float TURN = 360.0f;
    public static final double MOVED = 1.0;

    private boolean open;
    private int ticks;
    private float turned;
    private double startX;
    private double startZ;
    private float lastTurned;
    private double lastMoved;

    public void reset() {
        open = false;
    }

    /**
     * Feed one tick.
     *
     * @param yawDelta signed degrees of the yaw change this tick
     * @return true once the window closes and the dragon turned the full circle without
     *     moving a block
     */
    public boolean tick(float yawDelta, double x, double z) {
        // The first tick only records the start point, and its yawDelta is not counted.
        if (!open) {
            open = true;
            ticks = 0;
            turned = 0.0f;
            startX = x;
            startZ = z;
            return false;
        }
        // Absolute values are summed, so turning back and forth adds up too.
        turned += Math.abs(yawDelta);
        ticks++;
        // Closes after WINDOW counted ticks, which is 61 calls from opening.
        if (ticks < WINDOW) return false;

        double dx = x - startX;
        double dz = z - startZ;
        lastTurned = turned;
        lastMoved = Math.sqrt(dx * dx + dz * dz);
        // The window reopens on the next call, starting from wherever the dragon is then.
        open = false;
        return lastTurned >= TURN && lastMoved < MOVED;
    }

    /** The totals behind the last verdict. */
    public float lastTurned() { return lastTurned; }

    public double lastMoved() { return lastMoved; }

    /** Signed yaw delta folded to [-180, 180). */
    public static float yawDelta(float from, float to) {
        float d = (to - from) % 360.0f;
        // Going from 170 to -170, the raw -340 folds to 20.
        if (d >= 180.0f) d -= 360.0f;
        if (d < -180.0f) d += 360.0f;
        return d;
    }
}

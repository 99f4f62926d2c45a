package com.jaldavel.insanetweaks.entities.simdragon.core;

/** Decisions behind a SimDragon's takeoff, glide and landing. */
public final class SimDragonFlight {
    /** Minimum grounded time before the beast is allowed to take off again. */
    public static final int MIN_GROUND_TICKS = 40;
    /** Beyond this distance to the target it takes to the air. */
    public static final double FLEE_DISTANCE = 16.0;
    /** Longest a flight lasts before it lands. */
    public static final int MAX_FLIGHT_TICKS = 300;

    private SimDragonFlight() {}

    /** Take off once able to fly and breathe, not grounded, on the ground long enough, and either
     *  hurt or far from the target. */
    public static boolean shouldTakeOff(boolean canFly, boolean canUseRanged, int groundedLeft,
            int ticksOnGround, boolean hurt, double targetDistance) {
        // Ability, grounding and ground time all gate takeoff. After that, either being hurt or a
        // target beyond 16 blocks is enough.
        return canFly && canUseRanged && groundedLeft == 0 && ticksOnGround >= MIN_GROUND_TICKS
                && (hurt || targetDistance > FLEE_DISTANCE);
    }

    /** Flight ends when the dragon touches down, enters liquid, or has flown too long. */
    public static boolean glideEnds(boolean onGround, boolean inFluid, int airTicks) {
        // Uses the same limit as shouldLand, so at 300 ticks the flight both ends and forces a
        // landing.
        return onGround || inFluid || airTicks >= MAX_FLIGHT_TICKS;
    }

    /** Force a landing: a wing or the head is gone, it is grounded, or it has flown too long. */
    public static boolean shouldLand(boolean canFly, boolean canUseRanged, int groundedLeft,
            int airTicks) {
        // Any single condition is enough.
        return !canFly || !canUseRanged || groundedLeft > 0 || airTicks >= MAX_FLIGHT_TICKS;
    }

    /** Never shorten an existing longer grounding. */
    public static int ground(int current, int requested) {
        // With current 100, requesting 40 keeps 100, while requesting 200 raises it.
        return Math.max(current, requested);
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * What a dragon swings at, and what hitting something gives back. Pure, so the arcs are
 * checkable without a world.
 */
public final class SimDragonMelee {
    /** Half-width of the front cone, in degrees off the facing. */
    public static final float FRONT_HALF_ARC = 70f;
    /** Beyond this many degrees off the facing a point counts as behind. */
    public static final float BEHIND_ANGLE = 110f;

    public enum Attack {
        NONE, STOMP, BITE, TAIL, CLAW, LASH
    }

    private SimDragonMelee() {}

    /**
     * Which weapon to swing.
     *
     * <p>A ready stomp wins when crowded or the target is close; otherwise nothing happens out of
     * reach. Then bite, tail for a target behind, claw (or lash without a head) when the front
     * attack is ready, and finally tail for anyone else behind.
     */
    public static Attack choose(boolean stompReady, int enemiesAround, boolean targetClose, boolean inReach,
                                boolean biteReady, boolean hasHead, boolean targetBehind, boolean someoneBehind,
                                boolean frontReady) {
        // Stomp is checked before reach, so a crowded dragon can stomp with its target out of
        // reach.
        if (stompReady && (enemiesAround >= 2 || targetClose)) return Attack.STOMP;
        if (!inReach) return Attack.NONE;
        if (biteReady && hasHead) return Attack.BITE;
        // A target behind gets the tail even when the front attack is ready.
        if (targetBehind) return Attack.TAIL;
        if (frontReady) return hasHead ? Attack.CLAW : Attack.LASH;
        return someoneBehind ? Attack.TAIL : Attack.NONE;
    }

    /** How many degrees the point at {@code (dx, dz)} is off the facing line, folded into 0..180. */
    public static float offFacing(float yaw, double dx, double dz) {
        // With yaw 0, a point at dz 1 is 0 degrees off the facing and one at dz -1 is 180.
        float toward = (float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90f;
        // Java's remainder keeps the sign, so the result lies in (-360, 360) and must be folded
        // both ways.
        float off = (toward - yaw) % 360f;
        if (off >= 180f) off -= 360f;
        if (off < -180f) off += 360f;
        return Math.abs(off);
    }

    public static boolean inFront(float yaw, double dx, double dz) {
        return offFacing(yaw, dx, dz) <= FRONT_HALF_ARC;
    }

    public static boolean behind(float yaw, double dx, double dz) {
        // Between 70 and 110 degrees, a point is neither in front nor behind.
        return offFacing(yaw, dx, dz) > BEHIND_ANGLE;
    }

    /** The lash heals a fraction of the damage it dealt. */
    public static float lashHeal(float dealt, double fraction) {
        // Nothing dealt means nothing healed.
        return dealt <= 0 ? 0 : (float) (dealt * fraction);
    }
}

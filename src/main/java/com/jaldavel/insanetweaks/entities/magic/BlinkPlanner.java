package com.jaldavel.insanetweaks.entities.magic;

/**
 * Pure maths for picking a teleport destination around the boss, split out of the
 * entities so it needs no {@code World}.
 *
 * <p>Directions use Minecraft convention: with yaw 0 the entity faces +Z, yaw 90 faces -X,
 * and "behind" is -forward. Y-up.
 */
public final class BlinkPlanner {

    private BlinkPlanner() {
    }

    /**
     * Candidate offsets behind the boss (relative to its yaw): the rear, the two
     * rear diagonals and the two sides, all at {@code distance}.
     */
    public static double[][] behind(float yawDegrees, double distance) {
        double yaw = Math.toRadians(yawDegrees);
        // At yaw 0 this gives (0, -1), which is -Z, the opposite of the +Z facing, so {fx, fz} is
        // the unit vector pointing behind.
        double fx = Math.sin(yaw);
        double fz = -Math.cos(yaw);
        double[][] rel = {
                {fx, fz},                 // straight behind
                rotate(fx, fz, 45.0D),    // diagonal
                rotate(fx, fz, -45.0D),
                rotate(fx, fz, 90.0D),    // side
                rotate(fx, fz, -90.0D)
        };
        // Rotation keeps length, so every entry is a unit vector and each offset ends up exactly
        // distance blocks from the boss.
        for (double[] v : rel) {
            v[0] *= distance;
            v[1] *= distance;
        }
        return rel;
    }

    /**
     * Sidestep candidates perpendicular to the incoming shot, listed left-then-right (or
     * the reverse) to match the caller's preference. Falls back to the boss's forward axis
     * when there is no motion to deflect from.
     */
    public static double[][] sidestep(double motionX, double motionZ, double distance,
                                      boolean leftFirst, float fallbackYawDegrees) {
        double mx = motionX;
        double mz = motionZ;
        double len = Math.sqrt(mx * mx + mz * mz);
        // Near-zero motion would make the division below blow up. The fallback (-sin, cos) is the
        // facing vector, already unit length, so len is set to 1.
        if (len < 1.0E-4D) {
            double yaw = Math.toRadians(fallbackYawDegrees);
            mx = -Math.sin(yaw);
            mz = Math.cos(yaw);
            len = 1.0D;
        }
        double nx = mx / len;
        double nz = mz / len;
        // The normal is turned by +/-90 degrees, so both offsets are perpendicular to the shot.
        // For example, motion (1, 0) at distance 4 gives left (0, 4) and right (0, -4).
        double[] left = {-nz * distance, nx * distance};
        double[] right = {nz * distance, -nx * distance};
        return leftFirst ? new double[][]{left, right} : new double[][]{right, left};
    }

    /** Linear interpolation used to draw a distance within min..max. */
    public static double lerp(double min, double max, double fraction) {
        // A fraction of 0 gives min. For example, lerp(3, 5, 0.5) = 4.
        return min + (max - min) * fraction;
    }

    private static double[] rotate(double x, double z, double degrees) {
        double r = Math.toRadians(degrees);
        double c = Math.cos(r);
        double s = Math.sin(r);
        // This is a plain 2D rotation in the x/z plane and preserves vector length.
        return new double[]{x * c - z * s, x * s + z * c};
    }
}

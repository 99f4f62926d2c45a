// Stand-in for Minecraft 1.12.2's MathHelper, written from this mod's calls.
package net.minecraft.util.math;

public class MathHelper {
    private MathHelper() {
    }

    /** sin of an angle in radians. */
    public static float func_76126_a(float radians) {
        return (float) Math.sin(radians);
    }

    /** cos of an angle in radians. */
    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }

    /** sqrt */
    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /** floor to an int. */
    public static int func_76128_c(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    /** clamp between min and max. */
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /** wrapDegrees: the same angle in [-180, 180). */
    public static float func_76142_g(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** atan2(y, x) in radians. */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}

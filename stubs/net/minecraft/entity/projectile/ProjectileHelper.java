// Stand-in for Minecraft 1.12.2's ProjectileHelper, written from this mod's calls: what a projectile
// touches on this tick's stretch of flight (its motion), the nearest entity before the first block.
package net.minecraft.entity.projectile;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
    private ProjectileHelper() {
    }

    /** forwardsRaycast: the block or entity hit between the position and position + motion, or null.
     *  excluded (the shooter) is skipped unless hitExcluded is true. */
    public static RayTraceResult func_188802_a(Entity projectile, boolean includeEntities, boolean hitExcluded,
            Entity excluded) {
        Vec3d start = new Vec3d(projectile.field_70165_t, projectile.field_70163_u, projectile.field_70161_v);
        Vec3d end = new Vec3d(projectile.field_70165_t + projectile.field_70159_w,
                projectile.field_70163_u + projectile.field_70181_x, projectile.field_70161_v + projectile.field_70179_y);
        RayTraceResult block = projectile.field_70170_p.func_147447_a(start, end, false, true, false);
        if (block != null) {
            end = block.field_72307_f;
        }
        if (!includeEntities) {
            return block;
        }
        AxisAlignedBB own = projectile.func_174813_aQ();
        AxisAlignedBB swept = new AxisAlignedBB(
                Math.min(own.field_72340_a, own.field_72340_a + projectile.field_70159_w),
                Math.min(own.field_72338_b, own.field_72338_b + projectile.field_70181_x),
                Math.min(own.field_72339_c, own.field_72339_c + projectile.field_70179_y),
                Math.max(own.field_72336_d, own.field_72336_d + projectile.field_70159_w),
                Math.max(own.field_72337_e, own.field_72337_e + projectile.field_70181_x),
                Math.max(own.field_72334_f, own.field_72334_f + projectile.field_70179_y)).func_186662_g(1.0D);
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : projectile.field_70170_p.func_72872_a(Entity.class, swept)) {
            if (e == projectile || !e.func_70067_L() || (e == excluded && !hitExcluded)) {
                continue;
            }
            double t = entry(start, end, e.func_174813_aQ().func_186662_g(0.3D));
            if (t >= 0.0D && t < best) {
                best = t;
                nearest = e;
            }
        }
        return nearest != null ? new RayTraceResult(nearest) : block;
    }

    /** Stand-in helper for shoot: the unit vector along (x, y, z), each part spread by a Gaussian times
     *  0.0075 * inaccuracy; null when (x, y, z) has no length. */
    static double[] aim(Random rand, double x, double y, double z, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0D) {
            return null;
        }
        return new double[] {x / length + rand.nextGaussian() * 0.0075D * inaccuracy,
                y / length + rand.nextGaussian() * 0.0075D * inaccuracy,
                z / length + rand.nextGaussian() * 0.0075D * inaccuracy};
    }

    /** Stand-in helper for a projectile's tick: moves it by its motion, then slows the motion by drag
     *  (waterDrag in water) and pulls it down by gravity. */
    static void fly(Entity projectile, float drag, float waterDrag, double gravity) {
        double x = projectile.field_70165_t + projectile.field_70159_w;
        double y = projectile.field_70163_u + projectile.field_70181_x;
        double z = projectile.field_70161_v + projectile.field_70179_y;
        float d = projectile.func_70090_H() ? waterDrag : drag;
        projectile.field_70159_w *= d;
        projectile.field_70181_x = projectile.field_70181_x * d - gravity;
        projectile.field_70179_y *= d;
        projectile.func_70107_b(x, y, z);
    }

    /** Where (0..1 along the segment) the segment enters the box, or -1 when it misses it. */
    static double entry(Vec3d a, Vec3d b, AxisAlignedBB box) {
        double[] from = {a.field_72450_a, a.field_72448_b, a.field_72449_c};
        double[] to = {b.field_72450_a, b.field_72448_b, b.field_72449_c};
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c};
        double[] max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double enter = 0.0D;
        double leave = 1.0D;
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (Math.abs(d) < 1.0E-9D) {
                if (from[i] < min[i] || from[i] > max[i]) {
                    return -1.0D;
                }
                continue;
            }
            double t1 = (min[i] - from[i]) / d;
            double t2 = (max[i] - from[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
            if (enter > leave) {
                return -1.0D;
            }
        }
        return enter;
    }
}

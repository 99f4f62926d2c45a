// Stand-in for Minecraft 1.12.2's PathNavigate, written from this mod's calls. No A*: a path is the
// straight line of blocks from the entity to the goal. Each tick the navigator skips the points the
// entity has reached and orders the move helper to the next one; a path that makes no progress for
// 100 ticks is dropped.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class PathNavigate {
    /** entity. */
    protected final EntityLiving field_75515_a;
    /** world. */
    protected final World field_75513_b;
    /** currentPath. */
    protected Path field_75514_c;
    /** speed. */
    protected double field_75511_d;
    private int totalTicks;
    private int ticksAtLastPos;
    private Vec3d lastPosCheck;

    public PathNavigate(EntityLiving entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /** canNavigate: may the entity follow a path right now? */
    protected abstract boolean func_75485_k();

    /** Whether a point counts as reached from where the entity stands. */
    protected boolean reached(Vec3d point) {
        return distanceSq(point, position()) < reach() * reach();
    }

    /** The block a path to this goal ends on, or null when there is none. */
    protected BlockPos goal(BlockPos target) {
        return target;
    }

    /** getPathToXYZ. */
    public Path func_75488_a(double x, double y, double z) {
        return func_179680_a(new BlockPos(x, y, z));
    }

    /** getPathToPos. */
    public Path func_179680_a(BlockPos target) {
        BlockPos end = goal(target);
        if (end == null) {
            return null;
        }
        BlockPos start = new BlockPos(field_75515_a);
        int dx = end.func_177958_n() - start.func_177958_n();
        int dy = end.func_177956_o() - start.func_177956_o();
        int dz = end.func_177952_p() - start.func_177952_p();
        int steps = Math.max(1, Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))));
        PathPoint[] points = new PathPoint[steps];
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            points[i - 1] = new PathPoint(start.func_177958_n() + (int) Math.round(dx * t),
                    start.func_177956_o() + (int) Math.round(dy * t), start.func_177952_p() + (int) Math.round(dz * t));
        }
        return new Path(points);
    }

    /** getPathToEntityLiving. */
    public Path func_75494_a(Entity target) {
        return func_179680_a(new BlockPos(target));
    }

    /** tryMoveToXYZ. */
    public boolean func_75492_a(double x, double y, double z, double speed) {
        return func_75484_a(func_75488_a(x, y, z), speed);
    }

    /** tryMoveToEntityLiving. */
    public boolean func_75497_a(Entity target, double speed) {
        return func_75484_a(func_75494_a(target), speed);
    }

    /** setPath: false (and no path) for a null or empty one. */
    public boolean func_75484_a(Path path, double speed) {
        if (path == null || path.func_75874_d() == 0) {
            field_75514_c = null;
            return false;
        }
        field_75514_c = path;
        field_75511_d = speed;
        ticksAtLastPos = totalTicks;
        lastPosCheck = position();
        return true;
    }

    /** getPath. */
    public Path func_75505_d() {
        return field_75514_c;
    }

    /** clearPath. */
    public void func_75499_g() {
        field_75514_c = null;
    }

    /** noPath: no path, or its end reached. */
    public boolean func_75500_f() {
        return field_75514_c == null || field_75514_c.func_75879_b();
    }

    /** onUpdateNavigation: one tick. */
    public void func_75501_e() {
        totalTicks++;
        if (func_75500_f()) {
            return;
        }
        if (func_75485_k()) {
            while (!field_75514_c.func_75879_b() && reached(field_75514_c.func_75878_a(field_75515_a))) {
                field_75514_c.func_75875_a();
            }
            if (totalTicks - ticksAtLastPos > 100) {
                Vec3d here = position();
                if (distanceSq(here, lastPosCheck) < 2.25D) {
                    func_75499_g();
                }
                ticksAtLastPos = totalTicks;
                lastPosCheck = here;
            }
        }
        if (!func_75500_f()) {
            Vec3d next = field_75514_c.func_75878_a(field_75515_a);
            field_75515_a.func_70605_aq().func_75642_a(next.field_72450_a, next.field_72448_b, next.field_72449_c,
                    field_75511_d);
        }
    }

    /** How close (sideways) a point must be to count as reached. */
    protected double reach() {
        return Math.max(0.5D, field_75515_a.field_70130_N / 2.0D);
    }

    static double distanceSq(Vec3d a, Vec3d b) {
        double dx = a.field_72450_a - b.field_72450_a;
        double dy = a.field_72448_b - b.field_72448_b;
        double dz = a.field_72449_c - b.field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    protected Vec3d position() {
        return new Vec3d(field_75515_a.field_70165_t, field_75515_a.field_70163_u, field_75515_a.field_70161_v);
    }
}

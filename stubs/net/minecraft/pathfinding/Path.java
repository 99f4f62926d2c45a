// Stand-in for Minecraft 1.12.2's Path, written from this mod's calls: a list of points and the
// index of the next one to reach.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class Path {
    private final PathPoint[] points;
    private int currentPathIndex;

    public Path(PathPoint[] points) {
        this.points = points;
    }

    /** incrementPathIndex. */
    public void func_75875_a() {
        currentPathIndex++;
    }

    /** isFinished: every point reached. */
    public boolean func_75879_b() {
        return currentPathIndex >= points.length;
    }

    /** getFinalPathPoint. */
    public PathPoint func_75870_c() {
        return points.length > 0 ? points[points.length - 1] : null;
    }

    /** getPathPointFromIndex. */
    public PathPoint func_75877_a(int index) {
        return points[index];
    }

    /** getCurrentPathLength. */
    public int func_75874_d() {
        return points.length;
    }

    /** getCurrentPathIndex. */
    public int func_75873_e() {
        return currentPathIndex;
    }

    /** setCurrentPathIndex. */
    public void func_75872_c(int index) {
        currentPathIndex = index;
    }

    /** getVectorFromIndex: the middle of that point's block, at its bottom (the straight-line
     *  navigator's points are the blocks the entity's centre passes). */
    public Vec3d func_75881_a(Entity entity, int index) {
        PathPoint p = points[index];
        return new Vec3d(p.field_75839_a + 0.5D, p.field_75837_b, p.field_75838_c + 0.5D);
    }

    /** getPosition: the point to reach next. */
    public Vec3d func_75878_a(Entity entity) {
        return func_75881_a(entity, currentPathIndex);
    }
}

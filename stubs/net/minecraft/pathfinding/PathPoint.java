// Stand-in for Minecraft 1.12.2's PathPoint, written from this mod's calls: one block of a path.
package net.minecraft.pathfinding;

public class PathPoint {
    /** x, y, z. */
    public final int field_75839_a;
    public final int field_75837_b;
    public final int field_75838_c;

    public PathPoint(int x, int y, int z) {
        this.field_75839_a = x;
        this.field_75837_b = y;
        this.field_75838_c = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathPoint && ((PathPoint) o).field_75839_a == field_75839_a
                && ((PathPoint) o).field_75837_b == field_75837_b && ((PathPoint) o).field_75838_c == field_75838_c;
    }

    @Override
    public int hashCode() {
        return (field_75839_a * 31 + field_75837_b) * 31 + field_75838_c;
    }

    @Override
    public String toString() {
        return field_75839_a + ", " + field_75837_b + ", " + field_75838_c;
    }
}

// Stand-in for Minecraft 1.12.2's EnumFacing, written from this mod's calls: the six sides with
// their unit offsets, in the game's order (down, up, north, south, west, east), and the yaw a
// mob faces when it looks that way (south 0, west 90, north 180, east 270).
package net.minecraft.util;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, -1, 0, 270.0F, -1),
    UP(0, 1, 0, 270.0F, -1),
    NORTH(0, 0, -1, 180.0F, 2),
    SOUTH(0, 0, 1, 0.0F, 0),
    WEST(-1, 0, 0, 90.0F, 1),
    EAST(1, 0, 0, 270.0F, 3);

    /** By horizontal index: south, west, north, east. */
    private static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int dx;
    private final int dy;
    private final int dz;
    private final float yaw;
    private final int horizontalIndex;

    EnumFacing(int dx, int dy, int dz, float yaw, int horizontalIndex) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.yaw = yaw;
        this.horizontalIndex = horizontalIndex;
    }

    /** getIndex: the ordinal, down 0 to east 5. */
    public int func_176745_a() {
        return ordinal();
    }

    /** getFront: the side with this index, taken modulo 6. */
    public static EnumFacing func_82600_a(int index) {
        return values()[Math.floorMod(index, 6)];
    }

    /** getHorizontalIndex: south 0, west 1, north 2, east 3; -1 for up and down. */
    public int func_176736_b() {
        return horizontalIndex;
    }

    /** getHorizontal: the horizontal side with this index, taken modulo 4. */
    public static EnumFacing func_176731_b(int index) {
        return HORIZONTALS[Math.floorMod(index, 4)];
    }

    /** getAxis */
    public Axis func_176740_k() {
        return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z;
    }

    /** getFrontOffsetX */
    public int func_82601_c() {
        return dx;
    }

    /** getFrontOffsetY */
    public int func_96559_d() {
        return dy;
    }

    /** getFrontOffsetZ */
    public int func_82599_e() {
        return dz;
    }

    /** getHorizontalAngle: the yaw in degrees (up and down give 270, as in the game). */
    public float func_185119_l() {
        return yaw;
    }

    /** getName: the lower-case name, as block state properties show it. */
    @Override
    public String func_176610_l() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    public enum Axis {
        X, Y, Z
    }

    /** The horizontal and the vertical sides, each a test and a list of its sides. */
    public enum Plane implements com.google.common.base.Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        @Override
        public boolean apply(EnumFacing facing) {
            return facing != null && (facing.func_176740_k() == Axis.Y) == (this == VERTICAL);
        }

        @Override
        public java.util.Iterator<EnumFacing> iterator() {
            return java.util.Arrays.asList(this == HORIZONTAL ? HORIZONTALS : new EnumFacing[] {DOWN, UP}).iterator();
        }
    }
}

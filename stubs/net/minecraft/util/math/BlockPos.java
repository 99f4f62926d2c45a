// Stand-in for Minecraft 1.12.2's BlockPos, written from this mod's calls: an immutable block
// position, packed into a long as 26 bits of x, 12 of y and 26 of z (two's complement each).
package net.minecraft.util.math;

import java.util.Iterator;
import java.util.NoSuchElementException;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
    private static final int BITS_X = 26;
    private static final int BITS_Y = 12;
    private static final int BITS_Z = 26;
    private static final int SHIFT_Y = BITS_Z;
    private static final int SHIFT_X = BITS_Y + BITS_Z;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(x, y, z);
    }

    /** The block the entity's feet are in. */
    public BlockPos(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public BlockPos(Vec3i v) {
        this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
    }

    /** add */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** up */
    public BlockPos func_177984_a() {
        return func_177981_b(1);
    }

    /** up by n */
    public BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    /** down */
    public BlockPos func_177977_b() {
        return func_177979_c(1);
    }

    /** down by n */
    public BlockPos func_177979_c(int n) {
        return func_177982_a(0, -n, 0);
    }

    /** offset one block towards the side */
    public BlockPos func_177972_a(EnumFacing side) {
        return func_177982_a(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
    }

    /** toImmutable */
    public BlockPos func_185334_h() {
        return this;
    }

    /** toLong */
    public long func_177986_g() {
        return ((long) func_177958_n() & ((1L << BITS_X) - 1)) << SHIFT_X
                | ((long) func_177956_o() & ((1L << BITS_Y) - 1)) << SHIFT_Y
                | ((long) func_177952_p() & ((1L << BITS_Z) - 1));
    }

    /** fromLong: the inverse of toLong, signs restored. */
    public static BlockPos func_177969_a(long packed) {
        int x = (int) (packed >> SHIFT_X);
        int y = (int) (packed << (64 - SHIFT_X) >> (64 - BITS_Y));
        int z = (int) (packed << (64 - BITS_Z) >> (64 - BITS_Z));
        return new BlockPos(x, y, z);
    }

    /**
     * getAllInBoxMutable: every position of the box between two corners (inclusive), x fastest,
     * then y, then z. The iterator hands out one MutableBlockPos, moved at each step.
     */
    public static Iterable<MutableBlockPos> func_177975_b(BlockPos a, BlockPos b) {
        final int x0 = Math.min(a.func_177958_n(), b.func_177958_n()), x1 = Math.max(a.func_177958_n(), b.func_177958_n());
        final int y0 = Math.min(a.func_177956_o(), b.func_177956_o()), y1 = Math.max(a.func_177956_o(), b.func_177956_o());
        final int z0 = Math.min(a.func_177952_p(), b.func_177952_p()), z1 = Math.max(a.func_177952_p(), b.func_177952_p());
        return () -> new Iterator<MutableBlockPos>() {
            private final MutableBlockPos pos = new MutableBlockPos();
            private int x = x0, y = y0, z = z0;
            private boolean done;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public MutableBlockPos next() {
                if (done) throw new NoSuchElementException();
                pos.func_181079_c(x, y, z);
                if (++x > x1) {
                    x = x0;
                    if (++y > y1) {
                        y = y0;
                        if (++z > z1) done = true;
                    }
                }
                return pos;
            }
        };
    }

    /** A position that can be moved in place. */
    public static class MutableBlockPos extends BlockPos {
        private int x;
        private int y;
        private int z;

        public MutableBlockPos() {
            super(0, 0, 0);
        }

        @Override
        public int func_177958_n() {
            return x;
        }

        @Override
        public int func_177956_o() {
            return y;
        }

        @Override
        public int func_177952_p() {
            return z;
        }

        /** setPos */
        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        @Override
        public BlockPos func_185334_h() {
            return new BlockPos(this);
        }
    }
}

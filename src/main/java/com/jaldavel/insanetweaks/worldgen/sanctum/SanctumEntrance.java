package com.jaldavel.insanetweaks.worldgen.sanctum;

import java.util.function.IntPredicate;

/**
 * Entrance height searches, written as pure functions over block predicates
 * so they can be tested without a running world.
 */
public final class SanctumEntrance {

    private SanctumEntrance() {
    }

    /**
     * The lowest y from {@code street} to {@code measured} that is solid with
     * two non-solid blocks above it, or {@code measured} if there is none.
     */
    public static int topY(int street, int measured, IntPredicate solid) {
        for (int y = street; y <= measured; y++) {
            // The predicate is also asked about y + 1 and y + 2, up to measured + 2, so it must
            // answer above the range too.
            if (solid.test(y) && !solid.test(y + 1) && !solid.test(y + 2)) {
                return y;
            }
        }
        // measured is returned even when it is not a solid floor.
        return measured;
    }

    /**
     * The lowest y from {@code from} to {@code limit} that is solid or liquid
     * with two open blocks above it, or {@link Integer#MIN_VALUE} if there is
     * none.
     */
    public static int cavernFloor(int from, int limit, IntPredicate solid, IntPredicate liquid) {
        for (int y = from; y <= limit; y++) {
            // A liquid block can serve as the floor, but the two blocks above must be neither
            // solid nor liquid.
            if ((solid.test(y) || liquid.test(y)) && open(y + 1, solid, liquid) && open(y + 2, solid, liquid)) {
                return y;
            }
        }
        // MIN_VALUE means no floor was found, which is also the result when from is above limit.
        // Check for it before doing arithmetic with the result.
        return Integer.MIN_VALUE;
    }

    private static boolean open(int y, IntPredicate solid, IntPredicate liquid) {
        return !solid.test(y) && !liquid.test(y);
    }
}

package com.jaldavel.insanetweaks.worldgen.sanctum;

/** Pure decision for the hull skin, separated from the builder so it can be reasoned about
 *  without a world: built only when recorded and not yet cleansed. */
public final class SanctumHull {

    private SanctumHull() {}

    /**
     * A cleansed Sanctum never gets its hull, even when one was recorded.
     */
    public static boolean shouldBuild(boolean hullRecorded, boolean cleansed) {
        return hullRecorded && !cleansed;
    }
}

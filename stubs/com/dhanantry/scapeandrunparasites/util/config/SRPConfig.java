// Stand-in for Scape and Run Parasites' SRPConfig, written from this mod's calls: the general
// settings it reads, with their defaults (a test may change them).
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfig {
    /** Parasites attack other mobs, not only players. */
    public static boolean mobattacking = true;
    /** Fire damage taken by parasites is multiplied by this. */
    public static double firemultyplier = 2.0D;
}

// Stand-in for Scape and Run Parasites' SRPConfigSystems, written from this mod's calls: the
// evolution and dislocation settings it reads, with their defaults (a test may change them).
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigSystems {
    /** Evolution phases are tracked per dimension (SRPSaveData). */
    public static boolean useEvolution = true;
    /** From this phase on, parasites drop no experience. */
    public static int evolutionPArasitesWithoutXP = 8;
    /** A dislocated head regrows its body when its dimension's code 20 is set. */
    public static boolean disloGiveBodies = true;
}

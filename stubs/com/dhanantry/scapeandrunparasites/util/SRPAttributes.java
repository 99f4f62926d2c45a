// Stand-in for Scape and Run Parasites' SRPAttributes, written from this mod's calls: base stats of
// SRP mobs, as SRP loads them from its config (here the defaults).
package com.dhanantry.scapeandrunparasites.util;

public class SRPAttributes {
    public static double FERCOW_HEALTH = 30.0D;
    public static double FERCOW_ARMOR = 4.0D;
    public static double FERCOW_KD_RESISTANCE = 0.3D;
    public static double FERCOW_ATTACK_DAMAGE = 7.0D;
    /** The Rupter's internal name is Mudo. */
    public static double MUDO_HEALTH = 20.0D;
    public static double MUDO_ARMOR = 2.0D;
    public static double MUDO_KD_RESISTANCE = 0.2D;
    public static double MUDO_ATTACK_DAMAGE = 5.0D;
}

// Stand-in for Scape and Run Parasites' SRPPotions, written from this mod's calls: SRP's harmful
// effects (COTH the infection, VIRA the viral poison, DEBAR that withholds a parasite's experience).
package com.dhanantry.scapeandrunparasites.init;

import net.minecraft.potion.Potion;

public class SRPPotions {
    public static final Potion COTH_E = new SRPPotion("coth", 0x5B1A1A);
    public static final Potion VIRA_E = new SRPPotion("vira", 0x3A5F22);
    public static final Potion DEBAR_E = new SRPPotion("debar", 0x2B2B2B);

    /** Every effect above, for registration. */
    public static final Potion[] ALL = { COTH_E, VIRA_E, DEBAR_E };

    private static final class SRPPotion extends Potion {
        SRPPotion(String name, int colour) {
            super(true, colour);
            setRegistryName("srparasites", name);
            func_76390_b("effect.srparasites." + name);
        }
    }
}

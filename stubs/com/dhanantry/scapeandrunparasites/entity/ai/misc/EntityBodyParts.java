// Stand-in for Scape and Run Parasites' EntityBodyParts, written from this mod's calls: a parasite
// made of EntityBody parts, which pass their hits to it.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.util.DamageSource;

public interface EntityBodyParts {
    /** A hit on part partId, already scaled by the part's multiplier. */
    boolean attackEntityBodyFrom(DamageSource source, float amount, int partId, boolean directHit);

    void setBodyPartDead(int index);
}

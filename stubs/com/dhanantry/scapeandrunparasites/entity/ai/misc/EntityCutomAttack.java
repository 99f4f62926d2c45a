// Stand-in for Scape and Run Parasites' EntityCutomAttack, written from this mod's calls: a
// parasite with an area attack.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.entity.Entity;

public interface EntityCutomAttack {
    boolean attackEntityAsMobAOE(Entity target);
}

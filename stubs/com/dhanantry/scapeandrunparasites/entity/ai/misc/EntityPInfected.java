// Stand-in for Scape and Run Parasites' EntityPInfected, written from this mod's calls: the base of
// the infected (assimilated) parasites.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import net.minecraft.world.World;

public class EntityPInfected extends EntityParasiteBase {
    public EntityPInfected(World world) {
        super(world);
    }
}

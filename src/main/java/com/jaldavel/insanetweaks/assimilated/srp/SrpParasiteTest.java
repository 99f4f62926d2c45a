package com.jaldavel.insanetweaks.assimilated.srp;

import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import net.minecraft.entity.Entity;

/**
 * Entity tests for Scape and Run: Parasites: whether an entity is a parasite, and
 * the father of a parasite body.
 */
public final class SrpParasiteTest {

    private SrpParasiteTest() {}

    /** True if {@code entity} is an S&R parasite. */
    public static boolean isParasite(Entity entity) {
        // A null entity fails instanceof and yields false.
        return entity instanceof EntityParasiteBase;
    }

    /**
     * The father of {@code entity} if it is a parasite body, else null.
     */
    public static Entity bodyParent(Entity entity) {
        // Only EntityBody has a father. Any other entity, including null, yields null.
        if (entity instanceof EntityBody) {
            return ((EntityBody) entity).getFather();
        }
        return null;
    }
}

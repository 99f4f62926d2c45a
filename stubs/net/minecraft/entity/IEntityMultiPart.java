// Stand-in for Minecraft 1.12.2's IEntityMultiPart: an entity made of several hit boxes.
package net.minecraft.entity;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public interface IEntityMultiPart {
    /** getWorld. */
    World func_82194_d();

    /** attackEntityFromPart: a hit on one of the parts. */
    boolean func_70965_a(MultiPartEntityPart part, DamageSource source, float damage);
}

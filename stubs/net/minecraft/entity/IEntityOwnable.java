// Stand-in for Minecraft 1.12.2's IEntityOwnable: an entity with an owner.
package net.minecraft.entity;

import java.util.UUID;

public interface IEntityOwnable {
    /** getOwnerId. */
    UUID func_184753_b();

    /** getOwner. */
    Entity func_70902_q();
}

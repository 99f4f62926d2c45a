// Stand-in for Minecraft 1.12.2's EntityJumpHelper, written from this mod's calls: a jump asked for
// by a task is handed to the entity on its next AI update.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper {
    private final EntityLiving entity;
    protected boolean field_75662_b;

    public EntityJumpHelper(EntityLiving entity) {
        this.entity = entity;
    }

    /** setJumping. */
    public void func_75660_a() {
        field_75662_b = true;
    }

    /** doJump: sets the entity's jumping flag for this tick. */
    public void func_75661_b() {
        entity.func_70637_d(field_75662_b);
        field_75662_b = false;
    }
}

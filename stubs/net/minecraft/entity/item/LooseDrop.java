// Stand-in helper (no class of the game): the fall shared by the stand-ins for Minecraft 1.12.2's EntityItem
// and EntityXPOrb, a drop that sinks, slides to a stop on the ground and bounces.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;

final class LooseDrop {
    private LooseDrop() {
    }

    /** One tick: gravity, the move, air drag (and ground friction), then the bounce on the ground. */
    static void fall(Entity drop, double gravity, double bounce) {
        drop.field_70181_x -= gravity;
        drop.func_70091_d(MoverType.SELF, drop.field_70159_w, drop.field_70181_x, drop.field_70179_y);
        double friction = drop.field_70122_E ? 0.6D * 0.98D : 0.98D;
        drop.field_70159_w *= friction;
        drop.field_70181_x *= 0.98D;
        drop.field_70179_y *= friction;
        if (drop.field_70122_E) {
            drop.field_70181_x *= bounce;
        }
    }
}

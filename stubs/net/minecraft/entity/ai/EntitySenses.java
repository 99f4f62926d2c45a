// Stand-in for Minecraft 1.12.2's EntitySenses, written from this mod's calls: line of sight from
// eye to eye through the world's blocks, remembered for the rest of the tick.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.Vec3d;

public class EntitySenses {
    private final EntityLiving entity;
    private final List<Entity> seen = new ArrayList<>();
    private final List<Entity> unseen = new ArrayList<>();

    public EntitySenses(EntityLiving entity) {
        this.entity = entity;
    }

    /** clearSensingCache: called by the entity once per tick. */
    public void func_75523_a() {
        seen.clear();
        unseen.clear();
    }

    /** canSee. */
    public boolean func_75522_a(Entity target) {
        if (seen.contains(target)) {
            return true;
        }
        if (unseen.contains(target)) {
            return false;
        }
        boolean visible = target.field_70170_p == entity.field_70170_p && entity.field_70170_p.func_147447_a(
                new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v),
                new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v),
                false, true, false) == null;
        (visible ? seen : unseen).add(target);
        return visible;
    }
}

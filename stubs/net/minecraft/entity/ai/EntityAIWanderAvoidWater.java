// Stand-in for Minecraft 1.12.2's EntityAIWanderAvoidWater, written from this mod's calls: wanders
// to dry spots, and heads for land when in water.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWanderAvoidWater extends EntityAIWander {
    /** probability: the chance of a plain (possibly wet) spot instead of a dry one. */
    protected final float field_190865_h;

    public EntityAIWanderAvoidWater(EntityCreature creature, double speed) {
        this(creature, speed, 0.001F);
    }

    public EntityAIWanderAvoidWater(EntityCreature creature, double speed, float probability) {
        super(creature, speed);
        this.field_190865_h = probability;
    }

    @Override
    protected Vec3d func_190864_f() {
        if (field_75457_a.func_70090_H()) {
            Vec3d land = RandomPositionGenerator.func_191377_b(field_75457_a, 15, 7);
            return land == null ? super.func_190864_f() : land;
        }
        return field_75457_a.func_70681_au().nextFloat() >= field_190865_h
                ? RandomPositionGenerator.func_191377_b(field_75457_a, 10, 7)
                : super.func_190864_f();
    }
}

// Stand-in for Scape and Run Parasites' EntityAISwimmingDiving, written from this mod's calls: in
// water or lava the mob swims toward its target, diving when the target is below, else rising.
package com.dhanantry.scapeandrunparasites.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;

public class EntityAISwimmingDiving extends EntityAIBase {
    private final EntityLiving entity;
    private final double speed;

    public EntityAISwimmingDiving(EntityLiving entity, double speed) {
        this.entity = entity;
        this.speed = speed;
        func_75248_a(4);
    }

    @Override
    public boolean func_75250_a() {
        return entity.func_70090_H() || entity.func_180799_ab();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = entity.func_70638_az();
        boolean dive = target != null && target.field_70163_u < entity.field_70163_u - 0.5D;
        entity.field_70181_x = Math.max(-speed * 2.0D, Math.min(speed * 2.0D,
                entity.field_70181_x + (dive ? -speed : speed) * 0.5D));
        if (target != null) {
            double dx = target.field_70165_t - entity.field_70165_t;
            double dz = target.field_70161_v - entity.field_70161_v;
            double d = Math.sqrt(dx * dx + dz * dz);
            if (d > 1.0D) {
                entity.field_70159_w += dx / d * speed * 0.5D;
                entity.field_70179_y += dz / d * speed * 0.5D;
            }
        }
    }
}

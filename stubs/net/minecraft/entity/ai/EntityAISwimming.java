// Stand-in for Minecraft 1.12.2's EntityAISwimming, written from this mod's calls: keeps jumping
// (swimming up) while in water or lava.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateGround;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving entity;

    public EntityAISwimming(EntityLiving entity) {
        this.entity = entity;
        func_75248_a(4);
        if (entity.func_70661_as() instanceof PathNavigateGround) {
            ((PathNavigateGround) entity.func_70661_as()).func_179693_d(true);
        }
    }

    @Override
    public boolean func_75250_a() {
        return entity.func_70090_H() || entity.func_180799_ab();
    }

    @Override
    public void func_75246_d() {
        if (entity.func_70681_au().nextFloat() < 0.8F) {
            entity.func_70683_ar().func_75660_a();
        }
    }
}

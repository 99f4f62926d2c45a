// Stand-in for Minecraft 1.12.2's EntityLookHelper, written from this mod's calls: turns the head
// (and pitch) toward a point, a limited number of degrees per tick.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityLookHelper {
    private final EntityLiving entity;
    private float deltaLookYaw;
    private float deltaLookPitch;
    private boolean isLooking;
    private double posX;
    private double posY;
    private double posZ;

    public EntityLookHelper(EntityLiving entity) {
        this.entity = entity;
    }

    /** setLookPositionWithEntity: at a living entity's eyes, or the middle of another's box. */
    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch) {
        double y = target instanceof EntityLivingBase
                ? target.field_70163_u + target.func_70047_e()
                : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D;
        func_75650_a(target.field_70165_t, y, target.field_70161_v, deltaYaw, deltaPitch);
    }

    /** setLookPosition. */
    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch) {
        posX = x;
        posY = y;
        posZ = z;
        deltaLookYaw = deltaYaw;
        deltaLookPitch = deltaPitch;
        isLooking = true;
    }

    /** onUpdateLook: one tick; without a look order the head returns to the body's yaw. */
    public void func_75649_a() {
        entity.field_70125_A = 0.0F;
        if (isLooking) {
            isLooking = false;
            double dx = posX - entity.field_70165_t;
            double dy = posY - (entity.field_70163_u + entity.func_70047_e());
            double dz = posZ - entity.field_70161_v;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
            entity.field_70125_A = turn(entity.field_70125_A, pitch, deltaLookPitch);
            entity.field_70759_as = turn(entity.field_70759_as, yaw, deltaLookYaw);
        } else {
            entity.field_70759_as = turn(entity.field_70759_as, entity.field_70761_aq, 10.0F);
        }
        // While walking a path the head stays within 75 degrees of the body.
        if (!entity.func_70661_as().func_75500_f()) {
            float off = EntityMoveHelper.wrap(entity.field_70759_as - entity.field_70761_aq);
            if (off > 75.0F) {
                entity.field_70759_as = entity.field_70761_aq + 75.0F;
            } else if (off < -75.0F) {
                entity.field_70759_as = entity.field_70761_aq - 75.0F;
            }
        }
    }

    private static float turn(float from, float to, float max) {
        float delta = EntityMoveHelper.wrap(to - from);
        return from + Math.max(-max, Math.min(max, delta));
    }
}

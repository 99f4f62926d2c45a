// Stand-in for Minecraft 1.12.2's EntityAILeapAtTarget, written from this mod's calls: from the
// ground, now and then leaps at an attack target 2 to 4 blocks away.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

public class EntityAILeapAtTarget extends EntityAIBase {
    private final EntityLiving leaper;
    private final float leapMotionY;
    private EntityLivingBase target;

    public EntityAILeapAtTarget(EntityLiving leaper, float leapMotionY) {
        this.leaper = leaper;
        this.leapMotionY = leapMotionY;
        func_75248_a(5);
    }

    @Override
    public boolean func_75250_a() {
        target = leaper.func_70638_az();
        if (target == null || !leaper.field_70122_E) {
            return false;
        }
        double distSq = leaper.func_70068_e(target);
        return distSq >= 4.0D && distSq <= 16.0D && leaper.func_70681_au().nextInt(5) == 0;
    }

    @Override
    public boolean func_75253_b() {
        return !leaper.field_70122_E;
    }

    /** The leap: 0.4 blocks per tick toward the target plus a fifth of the old motion, and up. */
    @Override
    public void func_75249_e() {
        double dx = target.field_70165_t - leaper.field_70165_t;
        double dz = target.field_70161_v - leaper.field_70161_v;
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length >= 1.0E-4D) {
            leaper.field_70159_w = dx / length * 0.4D + leaper.field_70159_w * 0.2D;
            leaper.field_70179_y = dz / length * 0.4D + leaper.field_70179_y * 0.2D;
        }
        leaper.field_70181_x = leapMotionY;
    }
}

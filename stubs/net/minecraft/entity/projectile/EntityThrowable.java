// Stand-in for Minecraft 1.12.2's EntityThrowable, written from this mod's calls: a small thrown
// thing that falls (0.03 per tick), slows by air (0.99) or water (0.8), and calls onImpact for the
// first entity or block on each tick's stretch of flight. Its thrower can be hit only after 5 ticks.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity {
    /** thrower. */
    protected EntityLivingBase field_70192_c;
    private int ticksInAir;

    public EntityThrowable(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
    }

    /** Starts just below the thrower's eyes. */
    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
        this.field_70192_c = thrower;
    }

    @Override
    protected void func_70088_a() {
    }

    /** shoot: along (x, y, z) at velocity blocks per tick, spread by inaccuracy. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double[] d = ProjectileHelper.aim(field_70146_Z, x, y, z, inaccuracy);
        if (d == null) {
            return;
        }
        x = d[0];
        y = d[1];
        z = d[2];
        field_70159_w = x * velocity;
        field_70181_x = y * velocity;
        field_70179_y = z * velocity;
        double horizontal = Math.sqrt(x * x + z * z);
        field_70177_z = (float) (Math.atan2(x, z) * (180.0D / Math.PI));
        field_70125_A = (float) (Math.atan2(y, horizontal) * (180.0D / Math.PI));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        ticksInAir++;
        RayTraceResult hit = ProjectileHelper.func_188802_a(this, true, ticksInAir > 5, field_70192_c);
        if (hit != null) {
            func_70184_a(hit);
            if (field_70128_L) {
                return;
            }
        }
        ProjectileHelper.fly(this, 0.99F, 0.8F, func_70185_h());
    }

    /** getGravityVelocity. */
    protected float func_70185_h() {
        return 0.03F;
    }

    /** onImpact. */
    protected abstract void func_70184_a(RayTraceResult result);

    /** getThrower. */
    public EntityLivingBase func_85052_h() {
        return field_70192_c;
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("TicksInAir", ticksInAir);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        ticksInAir = tag.func_74762_e("TicksInAir");
    }
}

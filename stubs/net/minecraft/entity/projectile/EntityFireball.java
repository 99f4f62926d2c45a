// Stand-in for Minecraft 1.12.2's EntityFireball, written from this mod's calls: flies along its
// motion, which its acceleration keeps adding to (slowed by 0.95 per tick, 0.8 in water), and calls
// onImpact for the first entity or block on each tick's stretch of flight. The shooter can be hit
// only after 25 ticks in the air. It dies once its shooter is dead.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    /** shootingEntity. */
    public EntityLivingBase field_70235_a;
    private int ticksInAir;
    /** accelerationX, Y, Z: added to the motion every tick. */
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;

    public EntityFireball(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }

    /** At a position, accelerating by 0.1 blocks per tick per tick along (ax, ay, az). */
    public EntityFireball(World world, double x, double y, double z, double ax, double ay, double az) {
        this(world);
        this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
        this.func_70107_b(x, y, z);
        double length = Math.sqrt(ax * ax + ay * ay + az * az);
        if (length > 0.0D) {
            this.field_70232_b = ax / length * 0.1D;
            this.field_70233_c = ay / length * 0.1D;
            this.field_70230_d = az / length * 0.1D;
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        boolean shooterGone = field_70235_a != null && field_70235_a.field_70128_L;
        if (!field_70170_p.field_72995_K && (shooterGone || !field_70170_p.func_175667_e(new BlockPos(this)))) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        ticksInAir++;
        RayTraceResult hit = ProjectileHelper.func_188802_a(this, true, ticksInAir >= 25, field_70235_a);
        if (hit != null) {
            func_70227_a(hit);
        }
        double x = field_70165_t + field_70159_w;
        double y = field_70163_u + field_70181_x;
        double z = field_70161_v + field_70179_y;
        float inertia = func_70090_H() ? 0.8F : func_82341_c();
        field_70159_w = (field_70159_w + field_70232_b) * inertia;
        field_70181_x = (field_70181_x + field_70233_c) * inertia;
        field_70179_y = (field_70179_y + field_70230_d) * inertia;
        func_70107_b(x, y, z);
    }

    /** onImpact. */
    protected abstract void func_70227_a(RayTraceResult result);

    /** getMotionFactor: the share of motion kept each tick out of water. */
    protected float func_82341_c() {
        return 0.95F;
    }

    /** getParticleType: the trail particle (drawing only). */
    protected EnumParticleTypes func_184563_j() {
        return EnumParticleTypes.SMOKE_NORMAL;
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74780_a("AccelX", field_70232_b);
        tag.func_74780_a("AccelY", field_70233_c);
        tag.func_74780_a("AccelZ", field_70230_d);
        tag.func_74768_a("TicksInAir", ticksInAir);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        field_70232_b = tag.func_74769_h("AccelX");
        field_70233_c = tag.func_74769_h("AccelY");
        field_70230_d = tag.func_74769_h("AccelZ");
        ticksInAir = tag.func_74762_e("TicksInAir");
    }
}

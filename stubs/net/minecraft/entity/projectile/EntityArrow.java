// Stand-in for Minecraft 1.12.2's EntityArrow, written from this mod's calls: flies under gravity
// (0.05 per tick, drag 0.99, 0.6 in water), damages the first entity on its path by its speed times
// its damage and is used up, or bounces back (motion x -0.1, turned round) when the hit is refused;
// sticks in the first block and vanishes after a minute there. Its shooter can be hit after 5 ticks.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {
    /** shootingEntity: credited with the hit. */
    public Entity field_70250_c;
    /** inGround. */
    protected boolean field_70254_i;
    private int ticksInAir;
    private int ticksInGround;
    private double damage = 2.0D;

    public EntityArrow(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityArrow(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
    }

    public EntityArrow(World world, EntityLivingBase shooter) {
        this(world, shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1D, shooter.field_70161_v);
        this.field_70250_c = shooter;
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
        field_70159_w = d[0] * velocity;
        field_70181_x = d[1] * velocity;
        field_70179_y = d[2] * velocity;
        turnToMotion();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70254_i) {
            if (++ticksInGround >= 1200) {
                func_70106_y();
            }
            return;
        }
        ticksInAir++;
        RayTraceResult hit = ProjectileHelper.func_188802_a(this, true, ticksInAir > 5, field_70250_c);
        if (hit != null) {
            if (hit.field_72308_g != null) {
                hitEntity(hit.field_72308_g);
            } else if (hit.field_72313_a == RayTraceResult.Type.BLOCK) {
                func_70107_b(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
                field_70159_w = field_70181_x = field_70179_y = 0.0D;
                field_70254_i = true;
                return;
            }
            if (field_70128_L) {
                return;
            }
        }
        ProjectileHelper.fly(this, 0.99F, 0.6F, 0.05D);
    }

    private void hitEntity(Entity target) {
        double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
        float amount = (float) Math.ceil(speed * damage);
        DamageSource source = DamageSource.func_76353_a(this, field_70250_c == null ? this : field_70250_c);
        if (target.func_70097_a(source, amount)) {
            func_70106_y();
        } else {
            field_70159_w *= -0.1D;
            field_70181_x *= -0.1D;
            field_70179_y *= -0.1D;
            turnToMotion();
            ticksInAir = 0;
        }
    }

    private void turnToMotion() {
        double horizontal = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
        field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * (180.0D / Math.PI));
        field_70125_A = (float) (Math.atan2(field_70181_x, horizontal) * (180.0D / Math.PI));
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74780_a("damage", damage);
        tag.func_74757_a("inGround", field_70254_i);
        tag.func_74768_a("life", ticksInGround);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        damage = tag.func_74769_h("damage");
        field_70254_i = tag.func_74767_n("inGround");
        ticksInGround = tag.func_74762_e("life");
    }
}

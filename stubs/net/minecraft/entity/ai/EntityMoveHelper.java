// Stand-in for Minecraft 1.12.2's EntityMoveHelper, written from this mod's calls: turns the entity
// toward the point it was told to move to and sets its walking input for this tick (EntityLiving
// turns the input into motion). A move order lasts one update, so callers renew it every tick.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

public class EntityMoveHelper {
    /** entity. */
    protected final EntityLiving field_75648_a;
    /** posX, posY, posZ: the point moved to. */
    protected double field_75646_b;
    protected double field_75647_c;
    protected double field_75644_d;
    /** speed: a factor on the entity's movement speed attribute. */
    protected double field_75645_e;
    /** moveForward, moveStrafe: strafing input. */
    protected float field_188489_f;
    protected float field_188490_g;
    /** action. */
    protected EntityMoveHelper.Action field_188491_h = EntityMoveHelper.Action.WAIT;

    public EntityMoveHelper(EntityLiving entity) {
        this.field_75648_a = entity;
        this.field_75646_b = entity.field_70165_t;
        this.field_75647_c = entity.field_70163_u;
        this.field_75644_d = entity.field_70161_v;
    }

    /** isUpdating: a move order is pending. */
    public boolean func_75640_a() {
        return field_188491_h == EntityMoveHelper.Action.MOVE_TO;
    }

    /** getSpeed. */
    public double func_75638_b() {
        return field_75645_e;
    }

    /** setMoveTo. */
    public void func_75642_a(double x, double y, double z, double speed) {
        field_75646_b = x;
        field_75647_c = y;
        field_75644_d = z;
        field_75645_e = speed;
        field_188491_h = EntityMoveHelper.Action.MOVE_TO;
    }

    /** strafe: forward and sideways input (each -1..1), at a quarter of the movement speed. */
    public void func_188488_a(float forward, float strafe) {
        field_188491_h = EntityMoveHelper.Action.STRAFE;
        field_188489_f = forward;
        field_188490_g = strafe;
        field_75645_e = 0.25D;
    }

    /** onUpdateMoveHelper: one tick. */
    public void func_75641_c() {
        EntityLiving e = field_75648_a;
        if (field_188491_h == EntityMoveHelper.Action.STRAFE) {
            float speed = (float) (field_75645_e * movementSpeed());
            float length = (float) Math.sqrt(field_188489_f * field_188489_f + field_188490_g * field_188490_g);
            float scale = speed / Math.max(1.0F, length);
            e.func_70659_e(speed);
            e.func_191989_p(field_188489_f * scale);
            e.func_184646_p(field_188490_g * scale);
            field_188491_h = EntityMoveHelper.Action.WAIT;
        } else if (field_188491_h == EntityMoveHelper.Action.MOVE_TO) {
            field_188491_h = EntityMoveHelper.Action.WAIT;
            double dx = field_75646_b - e.field_70165_t;
            double dy = field_75647_c - e.field_70163_u;
            double dz = field_75644_d - e.field_70161_v;
            double horizontalSq = dx * dx + dz * dz;
            if (horizontalSq + dy * dy < 2.5E-7D) {
                e.func_191989_p(0.0F);
                return;
            }
            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
            e.field_70177_z = func_75639_a(e.field_70177_z, yaw, 90.0F);
            e.func_70659_e((float) (field_75645_e * movementSpeed()));
            // A point higher than a step, right beside the entity, is jumped at.
            if (dy > e.field_70138_W && horizontalSq < Math.max(1.0F, e.field_70130_N)) {
                e.func_70683_ar().func_75660_a();
                field_188491_h = EntityMoveHelper.Action.JUMPING;
            }
        } else if (field_188491_h == EntityMoveHelper.Action.JUMPING) {
            e.func_70659_e((float) (field_75645_e * movementSpeed()));
            if (e.field_70122_E) {
                field_188491_h = EntityMoveHelper.Action.WAIT;
            }
        } else {
            e.func_191989_p(0.0F);
        }
    }

    private double movementSpeed() {
        IAttributeInstance speed = field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d);
        return speed == null ? 0.0D : speed.func_111126_e();
    }

    /** limitAngle: turns from one yaw toward another by at most maxTurn degrees. */
    protected float func_75639_a(float from, float to, float maxTurn) {
        float delta = wrap(to - from);
        if (delta > maxTurn) {
            delta = maxTurn;
        }
        if (delta < -maxTurn) {
            delta = -maxTurn;
        }
        float result = from + delta;
        if (result < 0.0F) {
            result += 360.0F;
        } else if (result > 360.0F) {
            result -= 360.0F;
        }
        return result;
    }

    static float wrap(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    /** getX, getY, getZ: the point last ordered. */
    public double func_179917_d() {
        return field_75646_b;
    }

    public double func_179919_e() {
        return field_75647_c;
    }

    public double func_179918_f() {
        return field_75644_d;
    }

    public static enum Action {
        WAIT, MOVE_TO, STRAFE, JUMPING
    }
}

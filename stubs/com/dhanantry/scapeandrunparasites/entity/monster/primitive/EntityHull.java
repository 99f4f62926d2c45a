// Stand-in for Scape and Run Parasites' EntityHull (the Manducater), written from this mod's calls:
// a primitive parasite that seizes its target from afar with a tendril and pulls it in. The seized
// entity's id is synced so both sides know it.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public class EntityHull extends EntityParasiteBase {
    private static final DataParameter<Integer> TARGETED =
            EntityDataManager.func_187226_a(EntityHull.class, DataSerializers.field_187192_b);
    private static final int PULL_TICKS = 60;
    private static final int PULL_COOLDOWN = 100;

    private int pullTicks;
    private int pullCooldown;

    public EntityHull(World world) {
        super(world);
        func_70105_a(1.0F, 1.5F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(TARGETED, -1);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(7.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23D);
    }

    /** Whether the tendril holds an entity. */
    public boolean hasTargetedEntity() {
        return field_70180_af.func_187225_a(TARGETED) >= 0;
    }

    /** The entity the tendril holds, or null. */
    public EntityLivingBase getTargetedEntity() {
        if (!hasTargetedEntity()) {
            return null;
        }
        Entity e = field_70170_p.func_73045_a(field_70180_af.func_187225_a(TARGETED));
        return e instanceof EntityLivingBase ? (EntityLivingBase) e : null;
    }

    /** Seizes a seen target 3 to 12 blocks away, then pulls it in for up to 3 s, every 5 s at most. */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p.field_72995_K) {
            return;
        }
        EntityLivingBase pulled = getTargetedEntity();
        if (pulled != null) {
            double d2 = func_70068_e(pulled);
            if (!pulled.func_70089_S() || ++pullTicks > PULL_TICKS || d2 > 256.0D || d2 < 6.25D) {
                release();
                return;
            }
            double d = Math.sqrt(d2);
            pulled.field_70159_w += (field_70165_t - pulled.field_70165_t) / d * 0.2D;
            pulled.field_70181_x += (field_70163_u - pulled.field_70163_u) / d * 0.1D;
            pulled.field_70179_y += (field_70161_v - pulled.field_70161_v) / d * 0.2D;
            pulled.field_70133_I = true;
        } else if (hasTargetedEntity()) {
            release();
        } else if (pullCooldown > 0) {
            pullCooldown--;
        } else {
            EntityLivingBase target = func_70638_az();
            if (target != null && target.func_70089_S() && func_70068_e(target) >= 9.0D
                    && func_70068_e(target) <= 144.0D && func_70635_at().func_75522_a(target)) {
                field_70180_af.func_187227_b(TARGETED, target.func_145782_y());
                pullTicks = 0;
            }
        }
    }

    private void release() {
        field_70180_af.func_187227_b(TARGETED, -1);
        pullCooldown = PULL_COOLDOWN;
    }
}

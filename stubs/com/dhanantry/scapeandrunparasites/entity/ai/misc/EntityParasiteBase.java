// Stand-in for Scape and Run Parasites' EntityParasiteBase, written from this mod's calls: the base
// of every parasite, a hostile mob that hunts players and (when SRP allows it) other mobs, never
// parasites. It keeps a timed target lock, a status byte, SRP's kill count and its per-hit cap.
package com.dhanantry.scapeandrunparasites.entity.ai.misc;

import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntityParasiteBase extends EntityMob {
    private static final DataParameter<Byte> STATUS =
            EntityDataManager.func_187226_a(EntityParasiteBase.class, DataSerializers.field_187191_a);

    /** Ticks left of the current target lock: while above 0 the target is kept. */
    public int targetNewCool;
    /** SRP's evolution points from kills. */
    public double killcount;
    /** Divisor of the per-hit cap: no hit takes more than max health / damageCap (plus half the
     *  remainder). 0 means no cap. */
    public int damageCap;
    private boolean cannotDespawn;

    public EntityParasiteBase(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(STATUS, (byte) 0);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.0D, true));
        field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false) {
            @Override
            protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
                return !(target instanceof EntityParasiteBase) && super.func_75296_a(target, includeInvincibles);
            }
        });
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
        field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget<>(this, EntityLivingBase.class, 10, true,
                false, t -> SRPConfig.mobattacking && !(t instanceof EntityParasiteBase) && !(t instanceof EntityPlayer)));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(32.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    /** Targets a for the next ticks ticks, unless a lock on another living target still runs. */
    public void setAttackTarget(EntityLivingBase target, int ticks) {
        if (locked(target)) {
            return;
        }
        func_70624_b(target);
        targetNewCool = target != null && func_70638_az() == target ? ticks : 0;
    }

    /** Refuses other targets (and none) while a lock on a living target runs. */
    @Override
    public void func_70624_b(EntityLivingBase target) {
        if (!locked(target)) {
            super.func_70624_b(target);
        }
    }

    private boolean locked(EntityLivingBase next) {
        EntityLivingBase current = func_70638_az();
        return targetNewCool > 0 && current != null && current.func_70089_S() && next != current;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (targetNewCool > 0) {
            targetNewCool--;
        }
    }

    /** Parasites take fire damage times SRP's fire multiplier, and no more than their cap per hit. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (source.func_76347_k()) {
            amount *= (float) SRPConfig.firemultyplier;
        }
        if (damageCap > 0 && source != DamageSource.field_76380_i) {
            float max = func_110138_aP();
            amount = Math.min(amount, max / damageCap + (max % damageCap) * 0.5F);
        }
        return super.func_70097_a(source, amount);
    }

    /** The parasite's animation status (0 idle); other values are set by skills, e.g. while casting. */
    public void setParasiteStatus(int status) {
        field_70180_af.func_187227_b(STATUS, (byte) status);
    }

    public byte getParasiteStatus() {
        return field_70180_af.func_187225_a(STATUS);
    }

    /** true keeps the parasite from despawning; false lets it despawn like any monster (persistence
     *  set with func_110163_bv still keeps it). */
    public void cannotDespawn(boolean value) {
        this.cannotDespawn = value;
    }

    @Override
    protected boolean func_70692_ba() {
        return !cannotDespawn;
    }

    /** SRP's numeric id of this kind of parasite. */
    public int getParasiteIDRegister() {
        return 0;
    }

    /** The id whose spawn data gates this parasite's natural spawns; -1 for none. */
    public int canSpawnByIDData() {
        return -1;
    }
}

/*
 * Defines a wing mob on SRP's infected-mob base whose side is kept in a synced data flag and saved
 * along with its remaining lifetime. It hunts non-parasite prey and never strikes back at
 * parasites. Each landed melee hit gives a non-parasite target an SRP potion effect. On the server
 * its lifetime counts down once per living update and, at zero, the wing kills itself with
 * out-of-world damage; it is also excluded from natural despawning.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfig;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Simulacra wing: a left or right melee part with a limited lifetime,
 * whose hits infect non-parasite targets.
 */
public class EntitySimDragonWing extends EntityPInfected {

    /**
     * Registered in func_70088_a with true as its default; the data manager keeps it in step
     * between server and client.
     */
    private static final DataParameter<Boolean> LEFT = EntityDataManager.func_187226_a(EntitySimDragonWing.class,
            DataSerializers.field_187198_h);
    private static final int PARASITE_ID = 202;
    /** Lifetime range in ticks. */
    private static final int MIN_LIFE = 20 * 60 * 3;
    /**
     * At 20 ticks per second, MIN_LIFE is 3600 ticks and MAX_LIFE is 6000 ticks.
     */
    private static final int MAX_LIFE = 20 * 60 * 5;
    private static final String NBT_LEFT = "SimWingLeft";
    private static final String NBT_LIFE = "SimWingLife";

    private static final ResourceLocation SOUND_LIVING = new ResourceLocation("srparasites", "flesh.growl");
    private static final ResourceLocation SOUND_HURT = new ResourceLocation("srparasites", "flesh.hurt");
    private static final ResourceLocation SOUND_DEATH = new ResourceLocation("srparasites", "flesh.death");

    /**
     * Ticks left before the wing kills itself; the count only goes down on the server.
     */
    private int life;

    public EntitySimDragonWing(final World world) {
        super(world);
        this.func_70105_a(3.0F, 0.8F);
        this.field_70728_aV = 10;
        this.killcount = -10.0D;
        // nextInt(2400) yields 0 to 2399, so life is 3600 to 5999 ticks and the upper bound is
        // never drawn. A wing loaded from a save is constructed first, so a saved value replaces
        // this roll.
        this.life = EntitySimDragonWing.MIN_LIFE + this.field_70146_Z.nextInt(EntitySimDragonWing.MAX_LIFE - EntitySimDragonWing.MIN_LIFE);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(LEFT, Boolean.valueOf(true));
    }

    public boolean isLeft() {
        return this.field_70180_af.func_187225_a(LEFT);
    }

    /**
     * Package-private, so only code in this package chooses the side.
     */
    void setLeft(final boolean left) {
        this.field_70180_af.func_187227_b(LEFT, Boolean.valueOf(left));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Set after the parent's attributes so these base values, such as 40 health and 6 attack
        // damage, replace the parent's defaults.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.22D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, true));
        this.field_70714_bg.func_75776_a(5, new EntityAIWanderAvoidWater(this, 0.6D));
        // Retaliation that never turns on a parasite, even when a parasite hits the wing.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[0]) {
            @Override
            protected boolean func_75296_a(@Nullable final EntityLivingBase target, final boolean includeInvincibles) {
                return !(target instanceof EntityParasiteBase) && super.func_75296_a(target, includeInvincibles);
            }
        });
        // Searches all living entities but keeps only those isPrey accepts, with line of sight
        // required.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityLivingBase.class,
                5, true, false, target -> isPrey((EntityLivingBase) target)));
    }

    /**
     * Prey rules: players qualify unless creative or spectator, any
     * other living mob only when SRP's mob attacking is enabled.
     * Parasites are never prey.
     */
    private static boolean isPrey(final EntityLivingBase target) {
        // Missing and dead targets fail first, then parasites, before the player and config rules
        // apply.
        if (target == null || !target.func_70089_S() || target instanceof EntityParasiteBase) {
            return false;
        }
        if (target instanceof EntityPlayer) {
            return !((EntityPlayer) target).func_184812_l_() && !((EntityPlayer) target).func_175149_v();
        }
        return SRPConfig.mobattacking;
    }

    @Override
    public boolean func_70652_k(final Entity target) {
        final boolean hit = super.func_70652_k(target);
        // The potion only follows a hit the parent reports as landed; it lasts 300 ticks at
        // amplifier 0, and parasites never receive it.
        if (hit && target instanceof EntityLivingBase && !(target instanceof EntityParasiteBase)) {
            ((EntityLivingBase) target).func_70690_d(new PotionEffect(SRPPotions.COTH_E, 300, 0));
        }
        return hit;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        this.killcount = -10.0D;
        // The wing dies once its lifetime runs out.
        if (!this.field_70170_p.field_72995_K && this.func_70089_S() && --this.life <= 0) {
            this.func_70097_a(DamageSource.field_76366_f, Float.MAX_VALUE);
        }
    }

    /**
     * Reports any positive hit on a part as landed.
     */
    public boolean func_70965_a(final MultiPartEntityPart part, final DamageSource source, final float amount) {
        // Applies no damage itself; it only answers whether the amount was positive.
        return amount > 0.0F;
    }

    public World func_82194_d() {
        return this.field_70170_p;
    }

    @Override
    public int getParasiteIDRegister() {
        return PARASITE_ID;
    }

    public int canSpawnByIDData() {
        return -1;
    }

    @Override
    protected boolean func_70692_ba() {
        // Opts out of natural despawning, so only the lifetime running out or damage removes the
        // wing.
        return false;
    }

    @Override
    protected SoundEvent func_184639_G() {
        // Each sound is looked up in the sound registry by its SRP resource name on every call.
        return SoundEvent.field_187505_a.func_82594_a(EntitySimDragonWing.SOUND_LIVING);
    }

    @Override
    protected SoundEvent func_184601_bQ(final DamageSource source) {
        return SoundEvent.field_187505_a.func_82594_a(EntitySimDragonWing.SOUND_HURT);
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvent.field_187505_a.func_82594_a(EntitySimDragonWing.SOUND_DEATH);
    }

    @Override
    public void func_70014_b(final NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Both the side and the remaining life are saved, so a reloaded wing keeps its side and
        // does not roll a fresh lifetime.
        compound.func_74757_a(EntitySimDragonWing.NBT_LEFT, this.isLeft());
        compound.func_74768_a(EntitySimDragonWing.NBT_LIFE, this.life);
    }

    @Override
    public void func_70037_a(final NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A missing side key reads as false, turning such a wing into a right wing; a missing life
        // key keeps the random life from the constructor.
        this.setLeft(compound.func_74767_n(EntitySimDragonWing.NBT_LEFT));
        if (compound.func_74764_b(EntitySimDragonWing.NBT_LIFE)) {
            this.life = compound.func_74762_e(EntitySimDragonWing.NBT_LIFE);
        }
    }

}

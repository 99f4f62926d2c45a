/*
 * Defines a summoned melee minion that hunts EntityMob targets, poisons living targets it hits and
 * walks back toward an anchor or its caster when it has no target. Its stats reuse the
 * SRPAttributes MUDO values through a helper that first registers any attribute the entity lacks,
 * and its sounds reuse SRPSounds. Each tick, when the world flag is false, the infection-safety
 * and targeting helpers run first, and then the return-to-anchor check runs. The anchor is
 * optional; set it through setSummonerAnchor, and the caster is used when no live anchor is set.
 */
package com.jaldavel.insanetweaks.entities;

import com.dhanantry.scapeandrunparasites.init.SRPSounds;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;
import com.jaldavel.insanetweaks.entities.ai.SummonTargetingHelper;

import electroblob.wizardry.entity.living.EntitySummonedCreature;
import electroblob.wizardry.util.ParticleBuilder;

import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILeapAtTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityRupterMinion extends EntitySummonedCreature {

    /** Optional caster reference used for return/follow behavior. */
    private EntityLivingBase summonerAnchor;

    public EntityRupterMinion(World world) {
        super(world);
        this.func_70105_a(0.85F, 1F);
        this.field_70728_aV = 0;
    }

    /** Sets the summoner anchor used by return/follow behavior. Optional. */
    public void setSummonerAnchor(EntityLivingBase summonerAnchor) {
        this.summonerAnchor = summonerAnchor;
    }

    @Override
    protected void func_184651_r() {
        // Two targeting tasks share one list: retaliation at priority 1 outranks picking the
        // nearest EntityMob at priority 2, so an attacker is chosen over a nearby mob.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityMob.class, true));

        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAILeapAtTarget(this, 0.4f));
        this.field_70714_bg.func_75776_a(3, new EntityAIAttackMelee(this, 1.35D, false));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        // The super call comes first so the inherited attributes exist; setBaseAttribute then only
        // has to register the ones still missing.
        super.func_110147_ax();
        setBaseAttribute(SharedMonsterAttributes.field_111267_a, SRPAttributes.MUDO_HEALTH);
        setBaseAttribute(SharedMonsterAttributes.field_188791_g, SRPAttributes.MUDO_ARMOR);
        setBaseAttribute(SharedMonsterAttributes.field_111263_d, 0.33D);
        setBaseAttribute(SharedMonsterAttributes.field_111266_c, SRPAttributes.MUDO_KD_RESISTANCE);
        setBaseAttribute(SharedMonsterAttributes.field_111264_e, SRPAttributes.MUDO_ATTACK_DAMAGE);
        setBaseAttribute(SharedMonsterAttributes.field_111265_b, 24.0D);
    }

    /** Sets the base value, registering the attribute first if the entity lacks it. */
    private void setBaseAttribute(IAttribute attribute, double value) {
        IAttributeInstance instance = this.func_110148_a(attribute);
        // When the lookup returns null, the attribute is registered and its new instance is used
        // instead, so the base value is never written to a null instance.
        if (instance == null) {
            instance = this.func_110140_aT().func_111150_b(attribute);
        }
        instance.func_111128_a(value);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The two helpers run only when this world flag is false, while the return-to-anchor check
        // below runs whatever the flag is.
        if (!this.field_70170_p.field_72995_K) {
            SummonInfectionSafetyHelper.onSummonServerTick(this);
            SummonTargetingHelper.syncCasterPriorityTarget(this);
        }
        // With no target, walk back to the anchor (or caster) once farther than 6 blocks away.
        if (this.func_70638_az() == null) {
            // A stored anchor is used only if it is non-null and passes the func_70089_S check;
            // otherwise the caster is used, and if both are null the minion stays put.
            EntityLivingBase anchor = summonerAnchor != null && summonerAnchor.func_70089_S()
                    ? summonerAnchor : getCaster();
            // The distance is compared against 36 because 6 × 6 = 36: at 7 blocks, 49 > 36 and the
            // minion moves; at 5 blocks, 25 does not.
            if (anchor != null && this.func_70068_e(anchor) > 36.0D) {
                this.func_70661_as().func_75497_a(anchor, 1.35D);
            }
        }
    }

    @Override
    public boolean func_70652_k(@Nonnull Entity entityIn)
    {
        // Damage is read from the current attack-damage attribute value, modifiers included, and
        // cast to float for the damage call.
        float damageVal = (float) (this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e());
        final boolean attack = entityIn.func_70097_a(DamageSource.func_76358_a(this), damageVal);
        // The follow-up effects apply only when the hit lands and the target is living; the
        // returned flag still reports whether damage was dealt.
        if (attack) {
            if (entityIn instanceof EntityLivingBase) {
                EntityLivingBase entity = (EntityLivingBase) entityIn;
                func_174815_a(this, entityIn);
                SummonInfectionSafetyHelper.onSuccessfulSummonHit(entity);
                // Applies poison for 60 ticks (three seconds at 20 ticks per second) at amplifier
                // 0, which is level I, with particles shown.
                entity.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 60, 0, false, true));
            }
        }
        return attack;
    }

    @Override
    public UUID func_184753_b() {
        return super.func_184753_b();
    }

    @Override
    public Entity func_70902_q() {
        // Returns the inherited caster, so this is null whenever getCaster is null.
        return getCaster();
    }

    @Override
    public boolean hasRangedAttack() {
        return false;
    }

    @Override
    public void onSpawn() {
        spawnParticleEffect();
    }

    @Override
    public void onDespawn() {
        spawnParticleEffect();
    }

    @Override
    public boolean hasParticleEffect() {
        return true;
    }

    @Override
    public boolean func_82150_aj() {
        return false;
    }

    private void spawnParticleEffect() {
        // This is the reverse of the tick's gate, so particles appear only when the world flag is
        // true.
        if (!this.field_70170_p.field_72995_K) {
            return;
        }
        // Spawns ten particles, each offset by a separate random value in [0, 1) on every axis, so
        // they fill the block-sized cube above and beside the entity's position.
        for (int i = 0; i < 10; i++) {
            ParticleBuilder.create(ParticleBuilder.Type.DARK_MAGIC)
                    .pos(this.field_70165_t + this.field_70146_Z.nextFloat(),
                            this.field_70163_u + this.field_70146_Z.nextFloat(),
                            this.field_70161_v + this.field_70146_Z.nextFloat())
                    .clr(0.45f, 0.15f, 0.15f)
                    .spawn(this.field_70170_p);
        }
    }

    @Override
    protected SoundEvent func_184639_G() {
        return SRPSounds.MUDO_GROWL;
    }

    @Override
    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SRPSounds.MUDO_HURT;
    }

    @Override
    protected SoundEvent func_184615_bR() {
        return SRPSounds.MUDO_DEATH;
    }

    @Override
    protected void func_180429_a(BlockPos pos, Block blockIn) {
        // Plays the same quiet step sound (volume 0.15, pitch 1.0) no matter which block is
        // stepped on.
        this.func_184185_a(SRPSounds.SMALL_STEPS, 0.15F, 1.0F);
    }
}

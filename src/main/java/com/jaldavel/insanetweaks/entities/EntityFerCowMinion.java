/*
 * Defines a summoned minion that fights for its caster, taking stat values and sounds from another
 * mod. Setup registers AI tasks and base attributes. On each tick, server-side helpers handle
 * infection safety and target syncing, and a minion with no target that is far from its caster
 * paths back to it. Landed melee hits on living targets trigger the infection helper and the
 * summon-hit callback.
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
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityFerCowMinion extends EntitySummonedCreature {
    public EntityFerCowMinion(World world) {
        super(world);
        this.func_70105_a(0.9F, 1.4F);
        this.field_70728_aV = 0;
    }

    /**
     * CONFIGURAÇÃO DA IA DE COMBATE (ATACA APENAS INIMIGOS E SE DEFENDE)
     */
    protected void func_184651_r() {
        // Retaliating against an attacker (priority 1) outranks the priority-2 search for the
        // nearest EntityMob when both apply.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]));

        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityMob.class, true));

        // Swimming sits at 0. Melee chasing at speed factor 2.025 outranks wandering at 1.35 and
        // idle looking.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 2.025D, false));
        this.field_70714_bg.func_75776_a(7, new EntityAIWanderAvoidWater(this, 1.35D));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    /**
     * ATRIBUTOS BASEADOS NO FERCOW ORIGINAL DA MOD SCAPE AND RUN
     */
    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();

        // Vida, armadura, velocidade, resistência a knockback, dano de ataque, alcance de visão
        setBaseAttribute(SharedMonsterAttributes.field_111267_a, SRPAttributes.FERCOW_HEALTH);
        setBaseAttribute(SharedMonsterAttributes.field_188791_g, SRPAttributes.FERCOW_ARMOR);
        // Speed and follow range are literal values, while the other four stats come from
        // SRPAttributes constants.
        setBaseAttribute(SharedMonsterAttributes.field_111263_d, 0.3105000040233135D);
        setBaseAttribute(SharedMonsterAttributes.field_111266_c, SRPAttributes.FERCOW_KD_RESISTANCE);
        setBaseAttribute(SharedMonsterAttributes.field_111264_e, SRPAttributes.FERCOW_ATTACK_DAMAGE);
        setBaseAttribute(SharedMonsterAttributes.field_111265_b, 24.0D); 
    }

    /**
     * Registers the attribute when this entity lacks it, then sets its base value, so each of the
     * six stats can be set whether or not the parent registered it.
     */
    private void setBaseAttribute(IAttribute attribute, double value) {
        IAttributeInstance attributeInstance = func_110148_a(attribute);
        if (attributeInstance == null) {
            attributeInstance = func_110140_aT().func_111150_b(attribute);
        }
        attributeInstance.func_111128_a(value);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Runs only when the world's client flag is false.
        if (!this.field_70170_p.field_72995_K) {
            SummonInfectionSafetyHelper.onSummonServerTick(this);
            SummonTargetingHelper.syncCasterPriorityTarget(this);
        }

        // Runs on both sides after the helpers. When there is a caster, no attack target, and a
        // caster distance value above 64.0, the minion moves toward the caster at 1.62.
        EntityLivingBase caster = getCaster();
        if (caster != null && func_70638_az() == null && func_70068_e(caster) > 64.0D) {
            func_70661_as().func_75497_a(caster, 1.62D);
        }
    }

    public boolean func_70652_k(@Nonnull Entity entityIn) {
        // Damage is the attack attribute's current value, so modifiers on it change the hit
        // strength.
        float damage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        boolean attacked = entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);

        // Follow-ups need a reported success and a living target. The infection helper runs before
        // onSuccessfulAttack, and a failed hit returns false unchanged.
        if (attacked && entityIn instanceof EntityLivingBase) {
            func_174815_a(this, entityIn);
            EntityLivingBase target = (EntityLivingBase)entityIn;
            SummonInfectionSafetyHelper.onSuccessfulSummonHit(target);
            onSuccessfulAttack(target);
        }

        return attacked;
    }

    @Override
    public UUID func_184753_b() {
        return super.func_184753_b();
    }

    @Override
    public Entity func_70902_q() { return getCaster(); }

    public boolean hasRangedAttack() { return false; }

    public void onSpawn() { spawnParticleEffect(); }

    public void onDespawn() { spawnParticleEffect(); }

    public boolean hasParticleEffect() { return true; }

    @Override
    public boolean func_82150_aj() { return false; }

    private void spawnParticleEffect() {
        // Particles appear only where the client flag is set, the reverse of the tick helpers.
        // There are 15 of them, each offset randomly by 0 to 1 on every axis.
        if (!this.field_70170_p.field_72995_K) return;
        for (int i = 0; i < 15; i++) {
            ParticleBuilder.create(ParticleBuilder.Type.DARK_MAGIC)
                    .pos(this.field_70165_t + this.field_70146_Z.nextFloat(), this.field_70163_u + this.field_70146_Z.nextFloat(), this.field_70161_v + this.field_70146_Z.nextFloat())
                    .clr(0.1f, 0.2f, 0.0f).spawn(this.field_70170_p);
        }
    }

    /* ======================================================================================
     * SONS ORIGINAIS DA MOD SCAPE AND RUN
     * ====================================================================================== */

    protected SoundEvent func_184639_G() {
        return SRPSounds.INFECTEDCOW_GROWL;
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SRPSounds.INFECTEDCOW_HURT;
    }

    protected SoundEvent func_184615_bR() {
        return SRPSounds.INFECTEDCOW_DEATH;
    }

    protected float func_70647_i() {
		// For random floats 0.9 and 0.4, the pitch is (0.5)*0.2+0.5 = 0.6. The full range is (0.3,
		// 0.7).
		return (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 0.5F;
    }

    protected void func_180429_a(BlockPos pos, Block blockIn) {
		// Ignores the block and always plays the step sound at volume 0.15 and pitch 1.0.
		this.func_184185_a(SRPSounds.MONSTER_STEP, 0.15F, 1.0F);
    }
}

/*
 * Defines a summoned melee minion for Wizardry's summoning system. On the server side, each tick
 * first strips SRP's COTH_E infection from it and copies its caster's priority target through
 * SummonTargetingHelper; then, with no target and too far from its caster, it paths back. Its
 * melee hit reads damage from its own attribute, and a landed hit on a living entity also cures
 * the victim and runs the summon's hit hook.
 */
package com.jaldavel.insanetweaks.entities;

import com.jaldavel.insanetweaks.entities.ai.SummonTargetingHelper;

import electroblob.wizardry.entity.living.EntitySummonedCreature;

import javax.annotation.Nonnull;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * The Beckon Siv that Call of Demise summons: a melee minion that fights monsters and its caster's
 * priority target and walks back to its caster when idle, like the Fer Cow.
 */
public class EntityBeckonSivMinion extends EntitySummonedCreature {

    public EntityBeckonSivMinion(World world) {
        super(world);
        this.func_70105_a(0.9F, 1.9F);
        this.field_70728_aV = 0;
    }

    @Override
    protected void func_184651_r() {
        // Retaliation at priority 1 outranks seeking the nearest EntityMob at 2; the caster's own
        // target is pushed in separately each tick from func_70071_h_.
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityMob.class, true));

        // Swimming at 0 outranks melee at 2 and idle looking at 8; there is no wandering task, so
        // idle movement comes from the return-to-caster step in func_70071_h_.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2D, false));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        // The superclass attributes come first; setBaseAttribute then overrides six base values,
        // adding any the superclass did not register.
        super.func_110147_ax();
        setBaseAttribute(SharedMonsterAttributes.field_111267_a, 60.0D);
        setBaseAttribute(SharedMonsterAttributes.field_188791_g, 8.0D);
        setBaseAttribute(SharedMonsterAttributes.field_111263_d, 0.28D);
        setBaseAttribute(SharedMonsterAttributes.field_111266_c, 0.6D);
        setBaseAttribute(SharedMonsterAttributes.field_111264_e, 10.0D);
        setBaseAttribute(SharedMonsterAttributes.field_111265_b, 24.0D);
    }

    /** Sets the base value, registering the attribute first if the entity lacks it. */
    private void setBaseAttribute(IAttribute attribute, double value) {
        IAttributeInstance instance = this.func_110148_a(attribute);
        // A null instance means the map lacks this attribute; registering it gives an instance to
        // set, where going through the null would throw.
        if (instance == null) {
            instance = this.func_110140_aT().func_111150_b(attribute);
        }
        instance.func_111128_a(value);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // The infection cure and target sync run only where field_72995_K is false, and before the
        // check below, so a freshly copied target stops the walk home.
        if (!this.field_70170_p.field_72995_K) {
            SummonInfectionSafetyHelper.onSummonServerTick(this);
            SummonTargetingHelper.syncCasterPriorityTarget(this);
        }
        EntityLivingBase caster = getCaster();
        // Needs a known caster and no current target, and starts only once func_70068_e to the
        // caster passes 64, so small drifts near the caster are left alone.
        if (caster != null && func_70638_az() == null && func_70068_e(caster) > 64.0D) {
            func_70661_as().func_75497_a(caster, 1.2D);
        }
    }

    @Override
    public boolean func_70652_k(@Nonnull Entity entityIn) {
        // Damage is read from the attribute whose base func_110147_ax sets to 10, at the moment of
        // each hit.
        float damage = (float) this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        boolean attacked = entityIn.func_70097_a(DamageSource.func_76358_a(this), damage);
        // A rejected hit returns false with no cure and no hook.
        if (attacked && entityIn instanceof EntityLivingBase) {
            func_174815_a(this, entityIn);
            EntityLivingBase target = (EntityLivingBase) entityIn;
            // The cure follows the damage, so COTH_E the victim holds once the hit resolves is
            // gone before onSuccessfulAttack runs.
            SummonInfectionSafetyHelper.onSuccessfulSummonHit(target);
            onSuccessfulAttack(target);
        }
        return attacked;
    }

    @Override
    public boolean hasRangedAttack() {
        return false;
    }
}

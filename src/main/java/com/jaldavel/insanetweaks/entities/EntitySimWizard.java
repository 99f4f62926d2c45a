/*
 * Defines a hostile melee mob that wanders, watches and hunts players, carrying a tier as an
 * integer data parameter. The tier starts at 0, is rolled once for a new wizard in func_180482_a,
 * saved to NBT as a byte under "Tier" and read back into the parameter; getTier clamps the stored
 * integer into the Tier range before any use.
 */
package com.jaldavel.insanetweaks.entities;

import javax.annotation.Nullable;

import net.minecraft.entity.IEntityLivingData;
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
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

/**
 * An assimilated wizard: a hostile sanctum guard that fights players. Parasites spare it
 * (SimWizardFactionHandler). Its tier shows in its hat.
 */
public class EntitySimWizard extends EntityMob {

    /**
     * Ordinals are what gets stored: NOVICE 0, ADEPT 1, MASTER 2, so reordering or inserting
     * constants changes the tier of every saved wizard.
     */
    public enum Tier { NOVICE, ADEPT, MASTER }

    /**
     * Kept in the entity data manager rather than a plain field, so the value Minecraft syncs to
     * clients is available where the hat is drawn.
     */
    private static final DataParameter<Integer> TIER = EntityDataManager.func_187226_a(EntitySimWizard.class, DataSerializers.field_187192_b);

    public EntitySimWizard(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Registers the default 0, so a wizard that is neither rolled nor loaded stays a novice.
        field_70180_af.func_187214_a(TIER, 0);
    }

    @Override
    protected void func_184651_r() {
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.0D, false));
        field_70714_bg.func_75776_a(7, new EntityAIWanderAvoidWater(this, 0.8D));
        field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
        field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityPlayer.class, true));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    /** A new wizard rolls its tier: half are novices, a third adepts, the rest masters. */
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData data) {
        IEntityLivingData result = super.func_180482_a(difficulty, data);
        float roll = field_70146_Z.nextFloat();
        // Example: a roll of 0.7 fails the first test and passes the second, giving 1 (ADEPT); 0.9
        // passes neither and gives 2 (MASTER).
        field_70180_af.func_187227_b(TIER, roll < 0.5F ? 0 : roll < 0.83F ? 1 : 2);
        return result;
    }

    public Tier getTier() {
        Tier[] tiers = Tier.values();
        // The clamp turns out-of-range values into valid tiers, e.g. a loaded 5 becomes MASTER and
        // -1 becomes NOVICE, instead of an array index exception.
        return tiers[Math.max(0, Math.min(field_70180_af.func_187225_a(TIER), tiers.length - 1))];
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // Writes the clamped ordinal, so a saved tier always lies from 0 to 2.
        compound.func_74774_a("Tier", (byte) getTier().ordinal());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // The byte goes in unchecked; getTier's clamp deals with anything outside 0 to 2.
        field_70180_af.func_187227_b(TIER, (int) compound.func_74771_c("Tier"));
    }
}

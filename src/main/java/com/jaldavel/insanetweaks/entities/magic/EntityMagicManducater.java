package com.jaldavel.insanetweaks.entities.magic;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.ai.EntityAIArcaneWard;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Arcane Warden: a Hull that slows the prey it pulls in and, while its ward
 * ({@link IMagicParasite#STATE_WARD}) is up, takes reduced damage and reflects
 * projectiles.
 */
public class EntityMagicManducater extends EntityHull implements IMagicParasite {

    private static final DataParameter<Byte> ARCANE_STATE =
            EntityDataManager.func_187226_a(EntityMagicManducater.class, DataSerializers.field_187191_a);

    /** Velocity factor for arrows, which then apply their own rebound on the failed hit. */
    private static final double ARROW_PRE_REFLECT = 8.0D;
    /** Reverse + slow on reflect. */
    private static final double REFLECT = -0.8D;

    /**
     * This holds the previous tick's pull state, so slowness is applied once per pull, on its
     * first tick, not every tick.
     */
    private boolean wasPulling;

    public EntityMagicManducater(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(ARCANE_STATE, IMagicParasite.STATE_IDLE);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();
        // Highest priority (1) for the ward task.
        this.field_70714_bg.func_75776_a(1, new EntityAIArcaneWard(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111267_a, cfg.wardenHealthMultiplier);
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_188791_g, cfg.wardenArmorMultiplier);
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111264_e, cfg.wardenDamageMultiplier);
    }

    @Override
    public byte getArcaneState() {
        return this.field_70180_af.func_187225_a(ARCANE_STATE);
    }

    @Override
    public void setArcaneState(byte state) {
        this.field_70180_af.func_187227_b(ARCANE_STATE, state);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70170_p.field_72995_K) {
            MagicParasiteTraits.clientAura(this, this.getArcaneState() != IMagicParasite.STATE_IDLE);
            return;
        }

        // On the first tick of a pull, slow the pulled target.
        boolean pulling = this.hasTargetedEntity();
        if (pulling && !this.wasPulling && MagicParasiteTraits.enabled()) {
            // Seconds are converted at 20 ticks each. A value of 0 or less applies no effect.
            int ticks = MagicParasiteTraits.cfg().pullSlownessSeconds * 20;
            EntityLivingBase pulled = this.getTargetedEntity();
            if (pulled != null && ticks > 0) {
                pulled.func_70690_d(new PotionEffect(MobEffects.field_76421_d, ticks, 0));
            }
        }
        // This updates every server tick, even while disabled, so enabling the feature mid-pull
        // does not fire on a pull already under way.
        this.wasPulling = pulling;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        float dealt = amount;
        // The ward acts only server-side, only in STATE_WARD, and only while Magic Parasites are
        // enabled.
        if (!this.field_70170_p.field_72995_K && this.getArcaneState() == IMagicParasite.STATE_WARD
                && MagicParasiteTraits.enabled()) {
            if (source.func_76352_a()) {
                // Projectiles are reflected and deal no damage.
                reflect(source.func_76364_f());
                return false;
            }
            // All other damage is scaled by the ward multiplier.
            dealt = (float) (dealt * MagicParasiteTraits.cfg().wardDamageTaken);
        }
        // The ward factor and the ArcaneDamage scaling multiply. For example, 10 damage with ward
        // 0.5 and magic 1.5 gives 7.5.
        return super.func_70097_a(source, MagicParasiteTraits.scaleIncoming(source, dealt));
    }

    /**
     * Reflect a projectile's velocity. Arrows are credited to this entity as their
     * shooter and get {@code ARROW_PRE_REFLECT}; anything else is reversed and slowed
     * by {@code REFLECT}.
     */
    private void reflect(Entity projectile) {
        // With no direct projectile entity the hit is still cancelled, but nothing is moved.
        if (projectile == null) {
            return;
        }
        // Non-arrows simply reverse and slow. For example, motion (1, 0, 0) becomes (-0.8, 0, 0).
        double factor = REFLECT;
        if (projectile instanceof EntityArrow) {
            ((EntityArrow) projectile).field_70250_c = this;
            // The vanilla arrow's failed-hit rebound is x-0.1, so 8 x -0.1 gives the same net -0.8
            // as other projectiles.
            factor = ARROW_PRE_REFLECT;
        }
        projectile.field_70159_w *= factor;
        projectile.field_70181_x *= factor;
        projectile.field_70179_y *= factor;
        projectile.field_70133_I = true;
        MagicParasiteTraits.burst(this.field_70170_p, projectile.field_70165_t, projectile.field_70163_u,
                projectile.field_70161_v, 8, 0.2D);
        MagicParasiteTraits.sound(this, SoundEvents.field_187767_eL, 1.3F);
    }

}

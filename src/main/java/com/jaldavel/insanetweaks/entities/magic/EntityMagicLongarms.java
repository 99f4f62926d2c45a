/*
 * Stands up a Shyco variant whose base health and attack damage are multiplied by config values,
 * which carries a synced arcane-state byte for the client aura and which runs the blink-strike AI
 * at priority 1. A blink bonus is a multiplicative attack-damage modifier under a fixed UUID. It
 * lasts until a stored world tick, or until the first successful melee hit if that comes sooner.
 * On the server, a projectile hit may instead be dodged: BlinkPlanner supplies sidestep offsets,
 * MagicParasiteTraits.tryTeleport probes them, and a successful teleport cancels the damage and
 * starts a cooldown. Any damage that is not dodged is scaled by MagicParasiteTraits.scaleIncoming.
 */
package com.jaldavel.insanetweaks.entities.magic;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.ai.EntityAIBlinkStrike;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Arcane Blinker: a Shyco that blinks to its target for a bonus strike
 * ({@link EntityAIBlinkStrike}) and phase-dodges incoming projectiles.
 */
public class EntityMagicLongarms extends EntityShyco implements IMagicParasite {

    /**
     * Synced byte holding the arcane state, registered with STATE_IDLE as its default during
     * entity init so that clients can read it to decide on the aura.
     */
    private static final DataParameter<Byte> ARCANE_STATE =
            EntityDataManager.func_187226_a(EntityMagicLongarms.class, DataSerializers.field_187191_a);

    /**
     * A fixed id lets grantBlinkBonus remove the previous modifier before adding a new one, so
     * repeated grants replace the bonus instead of stacking it.
     */
    private static final UUID BLINK_BONUS_ID =
            UUID.fromString("5f3c9a1e-7b2d-4c8e-9a61-2d4f8b0c6e13");
    /**
     * Attribute operation 2 multiplies the final value by (1 + amount): a blinkBonusDamage of 0.5
     * turns 6 attack damage into 9.
     */
    private static final int OP_MULTIPLY_TOTAL = 2;

    /**
     * World tick after which the blink bonus lapses; 0 means no bonus is pending.
     */
    private long blinkBonusUntil;
    /**
     * Earliest world tick for the next dodge; it starts at 0, so the first dodge is gated only by
     * the chance roll.
     */
    private long nextDodgeTime;

    public EntityMagicLongarms(World world) {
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
        // High priority for the blink strike.
        this.field_70714_bg.func_75776_a(1, new EntityAIBlinkStrike(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111267_a, cfg.blinkerHealthMultiplier);
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111264_e, cfg.blinkerDamageMultiplier);
    }

    @Override
    public byte getArcaneState() {
        return this.field_70180_af.func_187225_a(ARCANE_STATE);
    }

    @Override
    public void setArcaneState(byte state) {
        this.field_70180_af.func_187227_b(ARCANE_STATE, state);
    }

    public void grantBlinkBonus(long expiresAt) {
        IAttributeInstance dmg = this.func_110148_a(SharedMonsterAttributes.field_111264_e);
        // Removing first means a second grant refreshes both the amount and the expiry rather than
        // adding a duplicate modifier.
        dmg.func_188479_b(BLINK_BONUS_ID);
        dmg.func_111121_a(new AttributeModifier(BLINK_BONUS_ID, "Blink Strike",
                MagicParasiteTraits.cfg().blinkBonusDamage, OP_MULTIPLY_TOTAL));
        this.blinkBonusUntil = expiresAt;
    }

    private void clearBlinkBonus() {
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_188479_b(BLINK_BONUS_ID);
        this.blinkBonusUntil = 0L;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // The client only draws the aura while the state is not idle; expiry and the other logic
        // run only on the server.
        if (this.field_70170_p.field_72995_K) {
            MagicParasiteTraits.clientAura(this, this.getArcaneState() != IMagicParasite.STATE_IDLE);
            return;
        }
        // The bonus is cleared only when the modifier is actually present, so ticks with no bonus
        // do no removal work.
        if (this.field_70170_p.func_82737_E() > this.blinkBonusUntil
                && this.func_110148_a(SharedMonsterAttributes.field_111264_e)
                        .func_111127_a(BLINK_BONUS_ID) != null) {
            clearBlinkBonus();
        }
    }

    @Override
    public boolean func_70652_k(Entity entity) {
        boolean hit = super.func_70652_k(entity);
        // A landed hit consumes the bonus, so only one strike benefits from it; a missed attack
        // keeps it until it expires.
        if (hit && this.blinkBonusUntil != 0L) {
            clearBlinkBonus();
        }
        return hit;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The dodge is tried before any scaling; returning false means the hit is cancelled
        // outright.
        if (!this.field_70170_p.field_72995_K && tryPhaseDodge(source)) {
            return false;
        }
        return super.func_70097_a(source, MagicParasiteTraits.scaleIncoming(source, amount));
    }

    private boolean tryPhaseDodge(DamageSource source) {
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        // Dodging needs the feature enabled, a projectile source, and a source this entity is not
        // already invulnerable to.
        if (!cfg.enableMagicParasites || !source.func_76352_a() || this.func_180431_b(source)) {
            return false;
        }
        long now = this.field_70170_p.func_82737_E();
        // The cooldown is checked before the roll; with a dodgeChance of 0.3, a draw below 0.3
        // dodges, about 30% of hits.
        if (now < this.nextDodgeTime || this.field_70146_Z.nextDouble() >= cfg.dodgeChance) {
            return false;
        }

        Entity projectile = source.func_76364_f();
        // A source with no projectile entity gives zero motion, so sidestep falls back to the
        // entity's facing yaw.
        double motionX = projectile != null ? projectile.field_70159_w : 0.0D;
        double motionZ = projectile != null ? projectile.field_70179_y : 0.0D;
        double distance = BlinkPlanner.lerp(3.0D, 5.0D, this.field_70146_Z.nextDouble());

        // Pure geometry -> a list of offsets; the World-bound "which is free" probe stays here.
        double[][] offsets = BlinkPlanner.sidestep(motionX, motionZ, distance, this.field_70146_Z.nextBoolean(),
                this.field_70177_z);
        // If no offset is free, the hit goes through and no cooldown is started.
        if (!MagicParasiteTraits.tryTeleport(this, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                offsets)) {
            return false;
        }
        // Seconds become ticks: a 4 s cooldown at tick 1000 allows the next dodge from tick 1080.
        this.nextDodgeTime = now + cfg.dodgeCooldownSeconds * 20L;
        return true;
    }
}

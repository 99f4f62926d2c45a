/*
 * Stands up a Canra variant that takes over special skill 1 while magic parasites are enabled,
 * turning it into a multi-call summon cast; other skill ids, or skill 1 while the feature is off,
 * go to the base class. The first call of a cast prunes dead spectrals, then either aborts
 * (because of the cooldown, the spectral cap or the lack of a target) or enters the casting status
 * and the telegraph state. Each call advances swarmTicks, and the fifteenth call summons minions
 * from the configured pool, marks them with a lifetime, aims them at the target, and resets the
 * cast and its cooldown. Spawned minions are tracked in a list and dispelled when the conjurer
 * dies.
 */
package com.jaldavel.insanetweaks.entities.magic;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.ai.EntityAIWardAllies;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.SoundEvents;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Arcane Conjurer: a Canra that, on its special skill, telegraphs and then summons
 * spectral minions from a configured pool and sends them at its target.
 *
 * <p>Summons are marked via {@link SpectralTags} and dispelled when the Conjurer dies.
 */
public class EntityMagicSummoner extends EntityCanra implements IMagicParasite {

    /**
     * Synced arcane state; it is STATE_TELEGRAPH during a cast, which makes clients draw the aura.
     */
    private static final DataParameter<Byte> ARCANE_STATE =
            EntityDataManager.func_187226_a(EntityMagicSummoner.class, DataSerializers.field_187191_a);

    /** Canra special-skill id (see {@link #doSpecialSkill}). */
    private static final byte SKILL_SUMMON = 1;
    /** Telegraph window before the summon. */
    private static final int TELEGRAPH_TICKS = 15;
    /** Parasite status set while casting. */
    private static final int STATUS_CASTING = 10;
    /** Misconfigured spectral ids already warned about, so a bad pool entry logs once. */
    private static final Set<String> WARNED_IDS = new HashSet<>();

    /**
     * Spectrals this conjurer spawned on the server. Dead entries are pruned before each new cast,
     * and the list is emptied on death.
     */
    private final List<Entity> spectrals = new ArrayList<Entity>();
    /**
     * Calls made into the current cast; 0 means no cast is running, so the next call starts one.
     */
    private int swarmTicks;
    /**
     * Reported through getFinished for skill 1; castSwarm sets it true both when it aborts and
     * when it completes.
     */
    private boolean swarmFinished;
    /**
     * World tick before which a new cast aborts at its first call.
     */
    private long nextSwarmTime;

    public EntityMagicSummoner(World world) {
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
        // Adds the ally-warding task at priority 5.
        this.field_70714_bg.func_75776_a(5, new EntityAIWardAllies(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        // Base health and attack damage are multiplied by the conjurer config values.
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111267_a, cfg.conjurerHealthMultiplier);
        MagicParasiteTraits.multiplyBase(this, SharedMonsterAttributes.field_111264_e, cfg.conjurerDamageMultiplier);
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
    public void doSpecialSkill(byte id) {
        // The enabled() gate is repeated in getFinished and setFinished, so the finished flag
        // always comes from whichever implementation is running.
        if (id == SKILL_SUMMON && MagicParasiteTraits.enabled()) {
            castSwarm();
            return;
        }
        super.doSpecialSkill(id);
    }

    @Override
    public boolean getFinished(byte id) {
        if (id == SKILL_SUMMON && MagicParasiteTraits.enabled()) {
            return this.swarmFinished;
        }
        return super.getFinished(id);
    }

    @Override
    public void setFinished(byte id, boolean finished) {
        if (id == SKILL_SUMMON && MagicParasiteTraits.enabled()) {
            this.swarmFinished = finished;
            return;
        }
        super.setFinished(id, finished);
    }

    /** Drives the telegraph window, then summons the spectrals. */
    private void castSwarm() {
        // Only the server casts; on the client swarmTicks is left untouched.
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        long now = this.field_70170_p.func_82737_E();

        if (this.swarmTicks == 0) {
            pruneSpectrals();
            // An abort reports the skill as finished without a telegraph and leaves the cooldown
            // unchanged.
            if (now < this.nextSwarmTime || this.spectrals.size() >= cfg.spectralLimit
                    || this.func_70638_az() == null) {
                this.swarmFinished = true;
                return;
            }
            // Navigation is cleared so the conjurer stands still while it telegraphs.
            this.setParasiteStatus(STATUS_CASTING);
            this.func_70661_as().func_75499_g();
            this.setArcaneState(IMagicParasite.STATE_TELEGRAPH);
            MagicParasiteTraits.sound(this, SoundEvents.field_191248_br, 1.2F);
        }

        this.swarmTicks++;
        // Particles appear on calls 3, 6, 9, 12 and 15 of a cast.
        if (this.swarmTicks % 3 == 0) {
            MagicParasiteTraits.telegraph(this);
        }
        // The counter is incremented before this check, so calls 1 to 14 return here and the 15th
        // call summons.
        if (this.swarmTicks < TELEGRAPH_TICKS) {
            return;
        }

        summonSpectrals(now);
        this.swarmTicks = 0;
        this.swarmFinished = true;
        this.setParasiteStatus(0);
        this.setArcaneState(IMagicParasite.STATE_IDLE);
        // The cooldown runs from the completing call: 30 s from tick 2000 blocks new casts until
        // tick 2600.
        this.nextSwarmTime = now + cfg.spectralCooldownSeconds * 20L;
    }

    private void summonSpectrals(long now) {
        EntitiesCategory.MagicParasites cfg = MagicParasiteTraits.cfg();
        String[] pool = cfg.spectralPool;
        // An empty pool summons nothing, yet castSwarm still completes the cast and applies the
        // cooldown.
        if (pool.length == 0) {
            return;
        }

        // Rolled count, limited by how many spectrals are still alive against the cap.
        int count = SpectralBudget.toSummon(cfg.spectralMin, cfg.spectralMax,
                this.field_70146_Z.nextDouble(), this.spectrals.size(), cfg.spectralLimit);

        EntityLivingBase target = this.func_70638_az();
        // Every summon searches for its own standable spot around the conjurer's block.
        BlockPos origin = new BlockPos(this);
        for (int i = 0; i < count; i++) {
            BlockPos spot = MagicParasiteTraits.findStandable(this.field_70170_p, origin, this.field_70146_Z, 2, 4);
            // When no spot is found that summon is skipped, so count is an upper bound on what
            // actually appears.
            if (spot == null) {
                continue;
            }
            // Each summon picks its pool id uniformly at random, so duplicates are possible.
            String id = pool[this.field_70146_Z.nextInt(pool.length)];
            Entity candidate = EntityList.func_188429_b(new ResourceLocation(id), this.field_70170_p);
            if (!(candidate instanceof EntityLiving)) {
                // A stale or mistyped pool id would otherwise summon nothing, silently: warn once.
                if (WARNED_IDS.add(id)) {
                    InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Arcane Conjurer: '{}' is not a living entity id - skipped. Check 'Conjurer: Spectral Pool'.", id);
                }
                continue;
            }
            EntityLiving spectral = (EntityLiving) candidate;
            // Placed at the centre of the block, with a random yaw.
            spectral.func_70012_b(spot.func_177958_n() + 0.5D, spot.func_177956_o(), spot.func_177952_p() + 0.5D,
                    this.field_70146_Z.nextFloat() * 360.0F, 0.0F);
            spectral.func_180482_a(this.field_70170_p.func_175649_E(spot), null);
            // Marked before it joins the world, with an expiry of now plus the lifetime in ticks,
            // e.g. 20 s gives now+400.
            SpectralTags.mark(spectral, now + cfg.spectralLifetimeSeconds * 20L);
            // A spawn the world refuses is not tracked and so does not count against the cap.
            if (!this.field_70170_p.func_72838_d(spectral)) {
                continue;
            }
            this.spectrals.add(spectral);
            MagicParasiteTraits.burst(this.field_70170_p, spectral.field_70165_t,
                    spectral.field_70163_u + spectral.field_70131_O * 0.5D, spectral.field_70161_v,
                    12, 0.3D);
            // The target was captured before the loop. Parasite-based minions use their own
            // two-argument setter; other minions use the standard setter.
            if (target != null) {
                if (spectral instanceof EntityParasiteBase) {
                    ((EntityParasiteBase) spectral).setAttackTarget(target, 60);
                } else {
                    spectral.func_70624_b(target);
                }
            }
        }
    }

    /**
     * Removes dead minions so that the cap check and the budget count only living spectrals.
     */
    private void pruneSpectrals() {
        Iterator<Entity> it = this.spectrals.iterator();
        while (it.hasNext()) {
            if (!it.next().func_70089_S()) {
                it.remove();
            }
        }
    }

    @Override
    public void func_70645_a(DamageSource source) {
        super.func_70645_a(source);
        // After the base death handling on the server, each still-living spectral is dispelled and
        // the list is forgotten.
        if (!this.field_70170_p.field_72995_K) {
            for (Entity spectral : spectrals) {
                if (spectral.func_70089_S()) {
                    MagicParasiteTraits.dispel(spectral);
                }
            }
            this.spectrals.clear();
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (this.field_70170_p.field_72995_K) {
            MagicParasiteTraits.clientAura(this, this.getArcaneState() != IMagicParasite.STATE_IDLE);
        }
    }

    /** Incoming damage scaling: see {@link ArcaneDamage}. */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Magic and fire hits are scaled by their config multipliers before the base damage
        // handling.
        return super.func_70097_a(source, MagicParasiteTraits.scaleIncoming(source, amount));
    }
}

/*
 * Runs a stationary entity that an owner must defend until it matures into a fruit drop. On the
 * server, every 20 ticks it strips effects, regenerates, lures nearby mobs and works out whether
 * growth is paused (owner away, no qualifying ring, or a site problem). When not paused, it
 * advances defenseTicks, fires any waves the SaplingDefensePlan says are due, and scales stats to
 * the plan's progress, which it publishes through the synced PROGRESS value. Both sides resize
 * from that value, and the client only draws particles. Owner, defense ticks, waves fired and
 * regen ticks persist in NBT, and an older growth key is migrated on load.
 */
package com.jaldavel.insanetweaks.entities;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.BaubleFruitsCategory;
import com.jaldavel.insanetweaks.entities.sapling.SaplingDefensePlan;
import com.jaldavel.insanetweaks.entities.sapling.SaplingSiteCheck;
import com.jaldavel.insanetweaks.entities.sapling.SaplingStats;
import com.jaldavel.insanetweaks.entities.sapling.SaplingWaveSpawner;
import com.jaldavel.insanetweaks.entities.sapling.SiteProblem;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.util.EnigmaticLegacyCompat;
import com.jaldavel.insanetweaks.util.SrpPhaseHelper;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityCorruptedSapling extends EntityLiving {

    /**
     * Progress in synced integer form, converted by SaplingStats.toSynced and fromSynced. Each
     * change reaches func_184206_a, which resizes the entity, so client and server sizes follow
     * the same value.
     */
    private static final DataParameter<Integer> PROGRESS =
            EntityDataManager.func_187226_a(EntityCorruptedSapling.class, DataSerializers.field_187192_b);

    /**
     * Integer key in the entity's persistent data that keepImmune holds at 0 on every server
     * check.
     */
    private static final String SRP_COTH_IMMUNITY = "srpcothimmunity";
    private static final double BOSS_BAR_RANGE = 32.0D;
    /**
     * With a re-lure every 40 ticks, a 100-tick lock leaves 60 ticks of overlap, so a missed or
     * late check does not free the targets.
     */
    private static final int LURE_LOCK_TICKS = 100;
    /**
     * The block scan runs once per 5 passes through the site step. At one server check per 20
     * ticks, that is at most once every 100 ticks, and the cached result is reused in between.
     */
    private static final int SITE_CHECK_STEPS = 5;

    private static final String NBT_OWNER = "SaplingOwner";
    private static final String NBT_DEFENSE_TICKS = "SaplingDefenseTicks";
    private static final String NBT_WAVES_FIRED = "SaplingWavesFired";
    private static final String NBT_REGEN_TICKS = "SaplingRegenTicks";
    /**
     * Only read, in func_70037_a, to convert saves that predate defense ticks.
     */
    private static final String NBT_LEGACY_GROWTH = "SaplingGrowth";

    /**
     * Viewers are managed by refreshBossBarViewers and removed in clearBossBar on both removal
     * paths, so no player keeps a stale bar.
     */
    private final BossInfoServer bossInfo = new BossInfoServer(
            func_145748_c_(), BossInfo.Color.PURPLE, BossInfo.Overlay.PROGRESS);

    /**
     * Null means no owner. pauseReason then always reports OWNER_AWAY, so progress never advances,
     * and nobody can uproot the entity.
     */
    private UUID ownerId;
    /**
     * Game ticks spent unpaused, added in steps of 20. The defense plan derives progress, due
     * waves and completion from this alone.
     */
    private int defenseTicks;
    private int wavesFired;
    private int regenTicks;
    /**
     * Starts at 0 and is not saved, so the first site step after creation or loading decrements it
     * to -1 and scans at once.
     */
    private int siteCheckCooldown;
    @Nullable private SiteProblem cachedSiteProblem;
    /**
     * Last pause state announced to the owner. Its initial null means a first check with no
     * problem sends no "resumed" message.
     */
    @Nullable private SiteProblem lastPause;

    public EntityCorruptedSapling(World world) {
        super(world);
        func_70105_a(SaplingStats.WIDTH_START, SaplingStats.HEIGHT_START);
        func_94061_f(true);
    }

    public void setOwnerId(UUID id) {
        this.ownerId = id;
    }

    @Nullable
    public UUID getOwnerId() {
        return ownerId;
    }

    /**
     * Works on both sides, because it reads the synced value rather than defenseTicks, which only
     * the server advances.
     */
    public double getProgress() {
        return SaplingStats.fromSynced(field_70180_af.func_187225_a(PROGRESS));
    }

    /**
     * Built from the live config each call, so changed lure, wave count or interval settings apply
     * at the next check. defenseTicks is reinterpreted against the new plan.
     */
    private static SaplingDefensePlan plan(BaubleFruitsCategory cfg) {
        return new SaplingDefensePlan(cfg.saplingLureSeconds, cfg.saplingWaveCount, cfg.saplingWaveIntervalSeconds);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(PROGRESS, 0);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Starting max health comes from config. applyProgress later moves it toward saplingHpEnd
        // as progress grows.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(ModConfig.baubleFruits.saplingHpStart);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.0D);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        super.func_184206_a(key);
        // Resizes only for PROGRESS, leaving other synced keys to the superclass handling above.
        if (PROGRESS.equals(key)) {
            applySize();
        }
    }

    private void applySize() {
        double progress = getProgress();
        float w = SaplingStats.width(progress);
        float h = SaplingStats.height(progress);
        // Sets the size only when either dimension differs from the stored values, so a repeated
        // sync of the same progress does no work.
        if (w != field_70130_N || h != field_70131_O) {
            func_70105_a(w, h);
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
    }

    @Override
    protected boolean func_70692_ba() {
        return false;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public boolean func_70687_e(@Nonnull PotionEffect effect) {
        return false;
    }

    @Override
    public boolean func_70097_a(@Nonnull DamageSource source, float amount) {
        // Both entities the source reports are checked, so either one being a player is enough to
        // refuse the damage when the config flag is on.
        if (ModConfig.baubleFruits.saplingIgnorePlayerDamage
                && (source.func_76346_g() instanceof EntityPlayer
                || source.func_76364_f() instanceof EntityPlayer)) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    @Override
    protected boolean func_184645_a(@Nonnull EntityPlayer player, @Nonnull EnumHand hand) {
        // Uprooting needs all four conditions: main hand, sneaking, empty held stack, and a
        // matching owner UUID. Anyone else falls through to the default interaction.
        if (hand == EnumHand.MAIN_HAND && player.func_70093_af()
                && player.func_184586_b(hand).func_190926_b()
                && ownerId != null && ownerId.equals(player.func_110124_au())) {
            // Removal happens only on the server. Returning true on both sides still marks the
            // click as handled on the client.
            if (!field_70170_p.field_72995_K) {
                player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sapling.uprooted"));
                field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v,
                        SoundEvents.field_187571_bR, SoundCategory.NEUTRAL, 1.0F, 0.8F);
                func_70106_y();
            }
            return true;
        }
        return super.func_184645_a(player, hand);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Horizontal motion is zeroed after the superclass update every tick, so pushes never move
        // the entity sideways.
        field_70159_w = 0.0D;
        field_70179_y = 0.0D;

        if (field_70170_p.field_72995_K) {
            if (field_70173_aa % 4 == 0) {
                spawnAuraParticles();
            }
            return;
        }
        // All server logic runs on every 20th tick, which is why defenseTicks and regenTicks
        // advance by 20 per pass.
        if (field_70173_aa % 20 != 0) {
            return;
        }

        BaubleFruitsCategory cfg = ModConfig.baubleFruits;
        SaplingDefensePlan plan = plan(cfg);
        keepImmune();
        regenerate(cfg);
        func_184195_f(cfg.saplingGlow);
        if (field_70173_aa % 40 == 0) {
            // Re-apply the lure periodically; the lock outlasts the interval so targets stay pulled.
            SaplingWaveSpawner.lure(this, cfg.saplingLureRadius, LURE_LOCK_TICKS, cfg.saplingMaxAttackers);
        }

        // The pause reason is computed and announced before growth, so a pause stops defenseTicks,
        // waves and stat scaling in the same pass.
        SiteProblem pause = pauseReason(cfg);
        announcePause(pause);

        if (pause == null) {
            defenseTicks += 20;
            fireDueWaves(plan, cfg);
            applyProgress(plan.progress(defenseTicks), cfg);
            if (plan.isComplete(defenseTicks)) {
                // Returns before the boss bar update because bearFruit has already removed the
                // entity and cleared the bar.
                bearFruit();
                return;
            }
        }
        updateBossBar(plan, pause);
    }

    private void spawnAuraParticles() {
        double progress = getProgress();
        // More and wider particles as progress grows. Progress 0 gives 1 particle, 0.5 gives 1 +
        // round(1.5) = 3, and 1.0 gives 4, with radius = half the width + 0.4 + progress.
        int count = 1 + (int) Math.round(progress * 3.0D);
        double radius = field_70130_N * 0.5D + 0.4D + progress;

        for (int i = 0; i < count; i++) {
            double angle = field_70146_Z.nextDouble() * Math.PI * 2.0D;
            // Each particle lands between 40% and 100% of the radius, so the aura fills a ring
            // rather than a thin circle.
            double r = radius * (0.4D + field_70146_Z.nextDouble() * 0.6D);
            field_70170_p.func_175688_a(EnumParticleTypes.SPELL_WITCH,
                    field_70165_t + Math.cos(angle) * r,
                    field_70163_u + field_70146_Z.nextDouble() * field_70131_O,
                    field_70161_v + Math.sin(angle) * r,
                    0.0D, 0.02D, 0.0D);
        }
        // Past half progress, about one call in three also emits a portal particle from near the
        // top.
        if (progress > 0.5D && field_70146_Z.nextInt(3) == 0) {
            field_70170_p.func_175688_a(EnumParticleTypes.PORTAL,
                    field_70165_t, field_70163_u + field_70131_O * 0.8D, field_70161_v,
                    (field_70146_Z.nextDouble() - 0.5D) * 1.5D,
                    -0.3D,
                    (field_70146_Z.nextDouble() - 0.5D) * 1.5D);
        }
    }

    private void keepImmune() {
        if (!func_70651_bq().isEmpty()) {
            func_70674_bp();
        }
        NBTTagCompound data = getEntityData();
        // Writes only when the key is missing or not 0, so most passes leave the data untouched.
        if (!data.func_74764_b(SRP_COTH_IMMUNITY) || data.func_74762_e(SRP_COTH_IMMUNITY) != 0) {
            data.func_74768_a(SRP_COTH_IMMUNITY, 0);
        }
    }

    private void regenerate(BaubleFruitsCategory cfg) {
        regenTicks += 20;
        // The interval is in seconds, so 5 s gives 100 ticks, which is five passes before one
        // point of healing. An interval of 0 or less heals on every pass because 20 is already >=
        // it. Healing stops at max health.
        if (regenTicks >= cfg.saplingRegenIntervalSeconds * 20) {
            regenTicks = 0;
            if (func_110143_aJ() < func_110138_aP()) {
                func_70691_i(1.0F);
            }
        }
    }

    @Nullable
    private SiteProblem pauseReason(BaubleFruitsCategory cfg) {
        EntityPlayer owner = ownerHere();
        double range = cfg.saplingConditionRadius;
        // Compares squared distance with the radius squared, so radius 16 allows a squared
        // distance up to 256. The owner lookup covers only this world.
        if (owner == null || !owner.func_70089_S() || owner.func_70068_e(this) > range * range) {
            return SiteProblem.OWNER_AWAY;
        }
        if (!EnigmaticLegacyCompat.isWearingQualifyingRing(owner)) {
            return SiteProblem.NO_RING;
        }
        // Reached only when the owner and ring checks pass, so the cooldown counts those passes
        // alone and may return a result up to four such passes old.
        if (--siteCheckCooldown <= 0) {
            siteCheckCooldown = SITE_CHECK_STEPS;
            cachedSiteProblem = SaplingSiteCheck.checkSite(field_70170_p, new BlockPos(this));
        }
        return cachedSiteProblem;
    }

    private void announcePause(@Nullable SiteProblem pause) {
        if (pause == lastPause) {
            return;
        }
        // Updated even when the owner is not in this world, so a change that happens while they
        // are absent is never announced later.
        lastPause = pause;
        EntityPlayer owner = ownerHere();
        if (owner == null) {
            return;
        }
        if (pause != null) {
            owner.func_146105_b(new TextComponentTranslation("msg.insanetweaks.sapling.paused",
                    new TextComponentTranslation(pause.langKey())), true);
        } else {
            owner.func_146105_b(new TextComponentTranslation("msg.insanetweaks.sapling.resumed"), true);
        }
    }

    private void fireDueWaves(SaplingDefensePlan plan, BaubleFruitsCategory cfg) {
        int due = plan.wavesDueBy(defenseTicks);
        // A loop rather than a single fire, so several waves fall due at once after a config
        // change or migration and all fire in this pass. If the saved count already exceeds what
        // is due, nothing fires.
        while (wavesFired < due) {
            wavesFired++;
            // Every wave after the first heals the sapling.
            if (wavesFired >= 2) {
                func_70691_i(cfg.saplingWaveHeal);
            }
            int phase = SrpPhaseHelper.getGatingPhase(field_70170_p);
            int nearby = SaplingWaveSpawner.countParasites(field_70170_p,
                    func_174813_aQ().func_186662_g(cfg.saplingLureRadius));
            int count = SaplingStats.waveSpawnCount(cfg.saplingWaveBaseCount, phase, nearby,
                    cfg.saplingWaveMaxSpawn);
            // The last flag is true only when this wave's number equals the plan's wave count.
            SaplingWaveSpawner.spawnWave(this, phase, count, wavesFired == plan.waveCount());

            EntityPlayer owner = ownerHere();
            if (owner != null) {
                owner.func_146105_b(new TextComponentTranslation("msg.insanetweaks.sapling.wave",
                        wavesFired, plan.waveCount()), true);
            }
        }
    }

    /** Syncs the progress value and scales max health, armor and toughness to match it. */
    private void applyProgress(double progress, BaubleFruitsCategory cfg) {
        field_70180_af.func_187227_b(PROGRESS, SaplingStats.toSynced(progress));

        IAttributeInstance maxHp = func_110148_a(SharedMonsterAttributes.field_111267_a);
        double previous = maxHp.func_111125_b();
        double target = SaplingStats.lerp(cfg.saplingHpStart, cfg.saplingHpEnd, progress);
        // Raising max health also heals by the difference, so going from 100 to 120 adds 20
        // health. Lowering it clamps current health to the new maximum.
        if (target != previous) {
            maxHp.func_111128_a(target);
            if (target > previous) {
                func_70691_i((float) (target - previous));
            }
            if (func_110143_aJ() > target) {
                func_70606_j((float) target);
            }
        }

        func_110148_a(SharedMonsterAttributes.field_188791_g)
                .func_111128_a(SaplingStats.lerp(0.0D, cfg.saplingArmorEnd, progress));
        func_110148_a(SharedMonsterAttributes.field_189429_h)
                .func_111128_a(SaplingStats.lerp(0.0D, cfg.saplingToughnessEnd, progress));
    }

    private void updateBossBar(SaplingDefensePlan plan, @Nullable SiteProblem pause) {
        ITextComponent title;
        // Red with the pause reason takes priority. Otherwise the bar is purple and shows the lure
        // stage before the first wave and the wave count after.
        if (pause != null) {
            title = new TextComponentTranslation("boss.insanetweaks.sapling.paused",
                    new TextComponentTranslation(pause.langKey()));
            bossInfo.func_186745_a(BossInfo.Color.RED);
        } else if (wavesFired == 0) {
            title = new TextComponentTranslation("boss.insanetweaks.sapling.lure");
            bossInfo.func_186745_a(BossInfo.Color.PURPLE);
        } else {
            title = new TextComponentTranslation("boss.insanetweaks.sapling.wave",
                    wavesFired, plan.waveCount());
            bossInfo.func_186745_a(BossInfo.Color.PURPLE);
        }
        bossInfo.func_186739_a(title);
        // The fill comes from defenseTicks, so it freezes while growth is paused.
        bossInfo.func_186735_a((float) plan.progress(defenseTicks));
        refreshBossBarViewers();
    }

    private void refreshBossBarViewers() {
        double rangeSq = BOSS_BAR_RANGE * BOSS_BAR_RANGE;
        // Iterates a copy because removing viewers while iterating the live set would modify it
        // mid-loop. Dead players, players in another world and players beyond 32 blocks (squared
        // 1024) are dropped.
        for (EntityPlayerMP viewer : new ArrayList<>(bossInfo.func_186757_c())) {
            if (viewer.field_70128_L || viewer.field_70170_p != field_70170_p
                    || viewer.func_70068_e(this) > rangeSq) {
                bossInfo.func_186761_b(viewer);
            }
        }
        // Adds only server players in range who are not already viewers, so nobody gets a second
        // entry.
        for (EntityPlayer player : field_70170_p.field_73010_i) {
            if (player instanceof EntityPlayerMP
                    && player.func_70068_e(this) <= rangeSq
                    && !bossInfo.func_186757_c().contains(player)) {
                bossInfo.func_186760_a((EntityPlayerMP) player);
            }
        }
    }

    private void clearBossBar() {
        for (EntityPlayerMP viewer : new ArrayList<>(bossInfo.func_186757_c())) {
            bossInfo.func_186761_b(viewer);
        }
    }

    @Nullable
    private EntityPlayer ownerHere() {
        return ownerId == null ? null : field_70170_p.func_152378_a(ownerId);
    }

    /**
     * Searches the server's whole player list, so bloom and death messages reach an owner in any
     * world. Returns null with no owner id or no server.
     */
    @Nullable
    private EntityPlayer ownerAnywhere() {
        MinecraftServer server = field_70170_p.func_73046_m();
        return (ownerId == null || server == null) ? null : server.func_184103_al().func_177451_a(ownerId);
    }

    private void bearFruit() {
        func_70099_a(new ItemStack(ModItems.CORRUPTED_FRUIT), 0.3F);

        // Particles are sent only through a server world, since this path runs from the
        // server-only branch of func_70636_d.
        if (field_70170_p instanceof WorldServer) {
            ((WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.SPELL_MOB,
                    field_70165_t, field_70163_u + field_70131_O * 0.6D, field_70161_v,
                    30, 0.4D, 0.6D, 0.4D, 0.05D);
        }
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v,
                SoundEvents.field_187542_ac, SoundCategory.NEUTRAL, 1.0F, 0.7F);

        EntityPlayer owner = ownerAnywhere();
        if (owner != null) {
            owner.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sapling.bloom"));
        }

        InsaneTweaksMod.LOGGER.info("[InsaneTweaks] Corrupted Sapling matured at {},{},{}",
                (int) field_70165_t, (int) field_70163_u, (int) field_70161_v);
        func_70106_y();
    }

    @Override
    public void func_70645_a(@Nonnull DamageSource cause) {
        // Messages the owner only on the server, using the all-worlds lookup.
        super.func_70645_a(cause);
        if (!field_70170_p.field_72995_K) {
            EntityPlayer owner = ownerAnywhere();
            if (owner != null) {
                owner.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sapling.died"));
            }
        }
    }

    @Override
    public void func_70106_y() {
        super.func_70106_y();
        // Clearing the bar here and in onRemovedFromWorld covers both direct removal and
        // unloading.
        clearBossBar();
    }

    @Override
    public void onRemovedFromWorld() {
        super.onRemovedFromWorld();
        clearBossBar();
    }

    @Override
    public void func_70014_b(@Nonnull NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (ownerId != null) {
            compound.func_186854_a(NBT_OWNER, ownerId);
        }
        // siteCheckCooldown, cachedSiteProblem and lastPause are not saved, so after a load the
        // site is rescanned and the pause state is announced afresh.
        compound.func_74768_a(NBT_DEFENSE_TICKS, defenseTicks);
        compound.func_74768_a(NBT_WAVES_FIRED, wavesFired);
        compound.func_74768_a(NBT_REGEN_TICKS, regenTicks);
    }

    @Override
    public void func_70037_a(@Nonnull NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_186855_b(NBT_OWNER)) {
            ownerId = compound.func_186857_a(NBT_OWNER);
        }

        SaplingDefensePlan plan = plan(ModConfig.baubleFruits);
        // Current keys take priority. If neither key is present, the counters keep their existing
        // values, which are zero for a new entity.
        if (compound.func_74764_b(NBT_DEFENSE_TICKS)) {
            defenseTicks = compound.func_74762_e(NBT_DEFENSE_TICKS);
            wavesFired = compound.func_74762_e(NBT_WAVES_FIRED);
            regenTicks = compound.func_74762_e(NBT_REGEN_TICKS);
        } else if (compound.func_74764_b(NBT_LEGACY_GROWTH)) {
            // Older saves store a growth value instead; convert it to defense ticks.
            defenseTicks = plan.migrateLegacyGrowth(compound.func_74762_e(NBT_LEGACY_GROWTH));
            // Marks waves already due as fired, so a migrated sapling does not replay past waves
            // at once.
            wavesFired = plan.wavesDueBy(defenseTicks);
        }
        // Re-syncs progress from the loaded ticks, so size and getProgress match the restored
        // state before the next server pass.
        field_70180_af.func_187227_b(PROGRESS, SaplingStats.toSynced(plan.progress(defenseTicks)));
    }

    @Nullable
    @Override
    protected SoundEvent func_184601_bQ(@Nonnull DamageSource source) {
        return SoundEvents.field_187889_gU;
    }

    @Nullable
    @Override
    protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187571_bR;
    }
}

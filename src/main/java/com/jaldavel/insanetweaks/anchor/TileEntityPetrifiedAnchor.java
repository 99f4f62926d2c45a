/*
 * Runs a plinth that turns a mob into a stone statue, wakes it when a player comes near and then
 * watches the freed mob. func_73660_a is the per-tick entry point. It runs on the server and
 * dispatches on `phase`, while `mobData`, `mobUuid` and the missing-time fields carry the mob from
 * one phase to the next. Build, crack and release lead through spawnMob or the in-place release
 * into track, and guard later ends in finish. Most state changes mark the tile dirty, and the read
 * and write methods persist every field except the tick counters, the crack and release timers and
 * callTarget.
 */
package com.jaldavel.insanetweaks.anchor;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.google.common.base.Predicate;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;
import com.jaldavel.insanetweaks.network.PacketRuneParticles;
import com.jaldavel.insanetweaks.util.SrpPhaseHelper;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumLocks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

/**
 * The Petrified Anchor's brain.
 *
 * Lifecycle:
 *   EMPTY -> DORMANT   (statue rolls and petrifies)
 *   DORMANT -> WAKING  (a player comes near)
 *   WAKING -> RELEASING (crack timer)
 *   RELEASING -> AWAKE (mob spawns, guards, disappears)
 *   * -> SPENT         (contract resolved or broken)
 */
public class TileEntityPetrifiedAnchor extends TileEntity implements ITickable {

    /**
     * These numbers are saved as the "Phase" byte, so they are not in lifecycle order and must not
     * be renumbered. Any value outside this set reaches the default branch of the tick.
     */
    static final byte EMPTY = 0;
    static final byte DORMANT = 1;
    static final byte WAKING = 2;
    static final byte SPENT = 3;
    static final byte RELEASING = 4;
    static final byte AWAKE = 5;

    /** If the statue cannot be built, try again rather than giving up. */
    private static final int BUILD_RETRY_TICKS = 100;
    /**
     * The dormant statue checks for a waking player every 10 ticks.
     */
    private static final int WATCH_INTERVAL = 10;
    /**
     * The awake mob is looked up every 20 ticks, and the missing time grows by this amount on each
     * check.
     */
    private static final int GUARD_INTERVAL = 20;
    /** How long the mob may be missing from a loaded position before the anchor ends. */
    private static final int MISSING_LIMIT = 1200;
    /** Failed build attempts before the failure is logged. */
    private static final int WARN_AFTER_ATTEMPTS = 3;
    /** Attack lock given to a woken parasite. */
    private static final int TARGET_LOCK_TICKS = 60;
    /** Malformed pool lines already warned about, so each is logged once. */
    private static final Set<String> WARNED_POOL_LINES = new HashSet<>();
    private static final ResourceLocation ARTEFACT_LOOT =
            new ResourceLocation("insanetweaks", "anchor_artefact");

    /**
     * This field is read by the tick switch and is written by nearly every method in this class.
     */
    private byte phase = EMPTY;
    /** Non-empty: which mob id this anchor statue always contains. */
    private String pinnedMob = "";
    /**
     * This counter counts failed builds since the last success. It is stored as a byte and capped
     * at 127.
     */
    private int attempts;
    /**
     * This counter is not saved, so after a reload it starts again at 0. An EMPTY anchor then
     * tries to build on its first tick.
     */
    private int ticks;
    private int crackTimer;
    private int releaseTimer;

    /** The mob, as saved before it was petrified into the statue. */
    private NBTTagCompound mobData;
    private UUID mobUuid;
    private int missingTicks;
    /**
     * This field stores the block position in packed long form. guard unpacks it to test whether
     * that spot is loaded.
     */
    private long lastMobPos;
    private boolean lastMobKnown;
    private boolean mobGone;

    /** Set when the anchor belongs to a sanctum. */
    private boolean hasSanctum;
    private long sanctumId;

    /** The player who called this anchor through callToArms. Not saved. */
    private EntityPlayer callTarget;

    @Override
    public void func_73660_a() {
        // Ticks are skipped without a world and in client worlds, so all phase logic runs on the
        // server only.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        ticks++;

        switch (phase) {
            case EMPTY:
                // The build is tried on the first tick and then every 100 ticks. For example, it
                // is tried at ticks 1, 100 and 200.
                if (ticks == 1 || ticks % BUILD_RETRY_TICKS == 0) tryBuildStatue();
                break;
            case DORMANT:
                if (ticks % WATCH_INTERVAL == 0) watch();
                break;
            case WAKING:
                // Cracking and releasing advance on every tick, because their timers count single
                // ticks.
                crack();
                break;
            case RELEASING:
                release();
                break;
            case AWAKE:
                if (ticks % GUARD_INTERVAL == 0) guard();
                break;
            default:
                // SPENT lands here on every tick, but setStage writes only when the stage differs,
                // so the repeat is cheap.
                setStage(BlockPetrifiedAnchor.Stage.SPENT);
        }
    }

    private EntitiesCategory.PetrifiedAnchor cfg() {
        return ModConfig.entities.petrifiedAnchor;
    }

    private BlockPos statuePos() {
        return field_174879_c.func_177984_a();
    }

    /**
     * The anchor never builds a statue in a dimension that is on the configured blacklist.
     */
    private boolean blacklistedDimension() {
        int dim = field_145850_b.field_73011_w.getDimension();
        for (int d : cfg().dimensionBlacklist) {
            if (d == dim) return true;
        }
        return false;
    }

    /**
     * Petrifies one mob from the pool above the plinth. On failure the anchor
     * retries later and logs the reason once it has failed a few times.
     */
    private void tryBuildStatue() {
        // A blacklisted dimension does not count as a failure, so `attempts` stays unchanged and
        // nothing is logged.
        if (blacklistedDimension()) return;

        String failure;
        String id = chooseMob();
        if (id == null) {
            failure = "the mob pool is empty";
        } else if (!field_145850_b.func_175623_d(statuePos())) {
            failure = "the block above the plinth is not free";
        } else {
            Entity entity = EntityList.func_188429_b(new ResourceLocation(id), field_145850_b);
            if (!(entity instanceof EntityLiving)) {
                failure = "'" + id + "' is not a living entity id";
            } else {
                EntityLiving mob = (EntityLiving) entity;
                // The statue faces a random way. For example, a nextFloat of 0.25 gives 90
                // degrees, which is applied to the position and to both yaw fields.
                float facing = field_145850_b.field_73012_v.nextFloat() * 360f;
                BlockPos at = statuePos();
                mob.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5, facing, 0.0F);
                mob.field_70759_as = facing;
                mob.field_70761_aq = facing;
                mob.func_180482_a(field_145850_b.func_175649_E(at), null);
                mob.func_110163_bv();
                // Parasites are given a further despawn setting, because the generic persistence
                // call before this may not be enough for them.
                if (mob instanceof EntityParasiteBase) ((EntityParasiteBase) mob).cannotDespawn(false);
                // Tagged before saving so mobData carries the leash.
                AnchorLeash.tag(mob, field_174879_c, field_145850_b.field_73011_w.getDimension(), hasSanctum, sanctumId);

                NBTTagCompound data = new NBTTagCompound();
                // The mob is serialised into `data` and then petrified. `mobData` is set only if
                // both steps succeed.
                if (!mob.func_184198_c(data)) {
                    failure = "the mob could not be saved";
                } else if (!AnchorStatues.petrify(mob)) {
                    failure = "EBW refused the statue (no room for a tall mob, or block placement denied)";
                } else {
                    mobData = data;
                    failure = null;
                }
            }
        }

        // On success the phase becomes DORMANT and the failure counter is cleared.
        if (failure == null) {
            phase = DORMANT;
            attempts = 0;
            func_70296_d();
            return;
        }

        attempts++;
        // The warning fires only when the counter reaches exactly 3. Later failures stay silent
        // until a success resets the counter.
        if (attempts == WARN_AFTER_ATTEMPTS) {
            InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Petrified Anchor at {} (dim {}) cannot make its statue: {}. Retrying every 5 s.",
                    field_174879_c, field_145850_b.field_73011_w.getDimension(), failure);
        }
        func_70296_d();
    }

    /**
     * Weighted choice from the configured pool, or the anchor's own pinned
     * mob, which always wins. Malformed lines are ignored and warned once.
     */
    private String chooseMob() {
        // A pinned id skips the pool entirely, even if that id is not a valid living entity.
        if (!pinnedMob.isEmpty()) return pinnedMob;

        // The pool is parsed again on every call, so config changes take effect at the next build
        // attempt.
        AnchorPool pool = AnchorPool.parse(cfg().pool);
        for (String bad : pool.rejected()) {
            // This set is static and shared by all anchors, so each distinct bad line is logged
            // once per run however many anchors read it.
            if (WARNED_POOL_LINES.add(bad)) {
                InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Petrified Anchor pool: ignoring malformed line '{}'.", bad);
            }
        }
        // The pool returns null when it has nothing to pick, and tryBuildStatue reports that as an
        // empty pool.
        return pool.pick(field_145850_b.field_73012_v.nextDouble());
    }

    private void watch() {
        // A missing statue wakes the stored mob at once, with no target and without the crack and
        // release effects.
        if (!AnchorStatues.isStatueAt(field_145850_b, statuePos())) {
            // The statue is gone: free the stored mob, or end if there is none.
            if (mobData != null) spawnMob(null);
            else finish(false);
            return;
        }
        // Waking needs both the phase gate and a qualifying player within wakeRadius.
        if (wakeAllowed(field_145850_b) && nearestWaker() != null) { phase = WAKING; crackTimer = 0; func_70296_d(); }
    }

    /** Wakes a dormant statue on behalf of a player who may be outside wakeRadius. */
    public boolean callToArms(EntityPlayer target) {
        // The call is accepted only from DORMANT with an intact statue, so repeated calls during
        // cracking return false. No player needs to be nearby.
        if (phase == DORMANT && wakeAllowed(field_145850_b) && AnchorStatues.isStatueAt(field_145850_b, statuePos())) {
            // This value is kept only in memory, so a reload during cracking loses the caller.
            // wakerOrCaller then falls back to nearby players only.
            callTarget = target;
            phase = WAKING;
            crackTimer = 0;
            func_70296_d();
            return true;
        }
        return false;
    }

    /** The nearest waker, else the caller if still alive in this world. */
    private EntityPlayer wakerOrCaller() {
        EntityPlayer near = nearestWaker();
        if (near != null) return near;
        EntityPlayer called = callTarget;
        // The caller is used only while alive and in this anchor's world. Otherwise the mob wakes
        // with no target.
        return called != null && called.func_70089_S() && called.field_70170_p == field_145850_b ? called : null;
    }

    /** True when the SRP gating phase meets the configured minimum to wake. */
    public static boolean wakeAllowed(World world) {
        int minimum = ModConfig.entities.petrifiedAnchor.minPhaseToWake;
        // A minimum of 0 or less disables the gate. For example, a minimum of 2 with a gating
        // phase of 1 blocks waking.
        return minimum <= 0 || SrpPhaseHelper.getGatingPhase(world) >= minimum;
    }

    /** The nearest survival player within wakeRadius of the statue. */
    private EntityPlayer nearestWaker() {
        BlockPos at = statuePos();
        return field_145850_b.func_190525_a(at.func_177958_n() + 0.5, at.func_177956_o() + 0.5, at.func_177952_p() + 0.5,
                cfg().wakeRadius, new Predicate<Entity>() {
                    @Override
                    public boolean apply(Entity e) {
                        // Only players count, and players in creative or spectator mode are
                        // skipped.
                        return e instanceof EntityPlayer
                                && !((EntityPlayer) e).func_184812_l_() && !((EntityPlayer) e).func_175149_v();
                    }
                });
    }

    private void crack() {
        BlockPos at = statuePos();
        // If the statue vanishes mid-crack, watch either frees the stored mob immediately or ends
        // the anchor.
        if (!AnchorStatues.isStatueAt(field_145850_b, at)) { watch(); return; }

        crackTimer++;
        debris(at, 6);
        // A cracking sound plays every 5 ticks with a pitch between 0.6 and 0.9.
        if (crackTimer % 5 == 0) {
            field_145850_b.func_184133_a(null, at, SoundEvents.field_187843_fX, SoundCategory.HOSTILE,
                    1.0f, 0.6f + field_145850_b.field_73012_v.nextFloat() * 0.3f);
        }
        if (crackTimer < cfg().crackTicks) return;

        // Debris falls on every tick of the crack, and the outcome is decided only once crackTicks
        // is reached.
        if (mobData == null) {
            // No stored mob: free the creature inside the statue in place.
            EntityLiving legacy = AnchorStatues.creatureAt(field_145850_b, at);
            AnchorStatues.release(field_145850_b, at);
            // If no living creature comes out of the statue, the anchor ends without counting a
            // death.
            if (legacy == null || !legacy.func_70089_S()) { finish(false); return; }
            // A random anchor in a sanctum, one without a pinned mob, flags its mob as a caller,
            // matching the stored-mob path in spawnMob.
            if (hasSanctum && pinnedMob.isEmpty()) legacy.getEntityData().func_74757_a(AnchorLeash.CALLER, true);
            track(legacy, wakerOrCaller());
            return;
        }

        // The stored-mob path removes the statue and then waits through the RELEASING delay before
        // the mob appears.
        AnchorStatues.discard(field_145850_b, at);
        debris(at, 40);
        field_145850_b.func_184133_a(null, at, SoundEvents.field_187835_fT, SoundCategory.HOSTILE, 1.2f, 0.7f);
        phase = RELEASING;
        releaseTimer = 0;
        func_70296_d();
    }

    private void release() {
        releaseTimer++;
        BlockPos at = statuePos();
        MagicParasiteTraits.burst(field_145850_b, at.func_177958_n() + 0.5, at.func_177956_o() + 1.0, at.func_177952_p() + 0.5, 3, 0.5);
        if (releaseTimer % 2 == 0) {
            PacketRuneParticles.send(field_145850_b, new PacketRuneParticles(at.func_177958_n() + 0.5, at.func_177956_o() + 0.5,
                    at.func_177952_p() + 0.5, at.func_177958_n() + 0.5, at.func_177956_o() + 1.0, at.func_177952_p() + 0.5,
                    (byte) 0, (byte) 0, 3, 2.5f));
        }
        // Once the delay is reached, spawnMob moves the phase to AWAKE or SPENT, so this line does
        // not fire a second time.
        if (releaseTimer >= cfg().releaseDelayTicks) spawnMob(wakerOrCaller());
    }

    private void spawnMob(EntityPlayer waker) {
        // Without stored data, or if the data no longer makes a living entity, the anchor ends
        // without counting a death.
        Entity entity = mobData == null ? null : EntityList.func_75615_a(mobData, field_145850_b);
        if (!(entity instanceof EntityLiving)) { finish(false); return; }

        BlockPos at = statuePos();
        // The mob is placed on the statue block and keeps its saved yaw, so it faces the same way
        // the statue did.
        entity.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5, entity.field_70177_z, 0.0F);

        // A random sanctum anchor marks its mob as a caller.
        if (hasSanctum && pinnedMob.isEmpty()) {
            entity.getEntityData().func_74757_a(AnchorLeash.CALLER, true);
        }

        // If the world refuses the spawn, the anchor ends, and the mob data has not yet been
        // cleared at that point.
        if (!field_145850_b.func_72838_d(entity)) { finish(false); return; }
        MagicParasiteTraits.burst(field_145850_b, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.5,
                entity.field_70161_v, 24, 0.5);
        PacketRuneParticles.toEntity(entity, at.func_177958_n() + 0.5, at.func_177956_o() + 0.2, at.func_177952_p() + 0.5,
                (byte) 1, 24, 2.0f);
        field_145850_b.func_184133_a(null, at, SoundEvents.field_191244_bn, SoundCategory.HOSTILE, 1.0f, 0.6f);

        track((EntityLiving) entity, waker);
    }

    /**
     * Both release paths meet here. The mob is buffed and its UUID and position are recorded, then
     * the phase and block stage switch to AWAKE.
     */
    private void track(EntityLiving mob, EntityPlayer waker) {
        AnchorBuffs.apply(mob);
        // The caller is consumed, because only the first wake uses it.
        callTarget = null;
        mobUuid = mob.func_110124_au();
        mobGone = false;
        // The stored mob data is cleared, so spawnMob can no longer recreate this mob.
        mobData = null;
        missingTicks = 0;
        lastMobPos = mob.func_180425_c().func_177986_g();
        lastMobKnown = true;
        if (waker != null) aim(mob, waker);
        phase = AWAKE;
        setStage(BlockPetrifiedAnchor.Stage.AWAKE);
        func_70296_d();
    }

    /** Parasites get a timed target lock; other mobs a plain attack target. */
    private static void aim(EntityLiving mob, EntityPlayer target) {
        if (mob instanceof EntityParasiteBase) {
            ((EntityParasiteBase) mob).setAttackTarget(target, TARGET_LOCK_TICKS);
        } else {
            mob.func_70624_b(target);
        }
    }

    /**
     * This method runs every 20 ticks while the anchor is AWAKE, and it decides how the contract
     * ends.
     */
    private void guard() {
        // A gone mob, no mob, or a completed sanctum anchor ends the contract.
        if (mobGone || mobUuid == null
                || (hasSanctum && SanctumLocks.isAnchorDone(field_145850_b, sanctumId, field_174879_c))) {
            // Only a death reported through markMobGone passes true, which is the only case that
            // can drop the artefact.
            finish(mobGone);
            return;
        }

        // The mob is looked up by UUID, and only a WorldServer can do that lookup.
        Entity mob = field_145850_b instanceof WorldServer
                ? ((WorldServer) field_145850_b).func_175733_a(mobUuid) : null;

        // A mob that is found but flagged dead ends the anchor without counting as a reported
        // death.
        if (mob != null && mob.field_70128_L) { finish(false); return; }

        if (mob == null) {
            // Missing time only counts while the last known position is loaded.
            if (!lastMobKnown || field_145850_b.func_175667_e(BlockPos.func_177969_a(lastMobPos))) {
                missingTicks += GUARD_INTERVAL;
                if (missingTicks >= MISSING_LIMIT) finish(false);
            }
            return;
        }

        // Finding the mob resets the missing time and refreshes its last known position.
        missingTicks = 0;
        lastMobPos = mob.func_180425_c().func_177986_g();
        lastMobKnown = true;
    }

    /**
     * Before a mob is tracked, mobUuid is null, so every call here is ignored.
     */
    void markMobGone(UUID mob) {
        // Only the death of the mob this anchor now follows ends its contract.
        if (!mob.equals(mobUuid)) return;
        // Only the flag is set here, and the next guard check does the actual finishing.
        mobGone = true;
        func_70296_d();
    }

    /**
     * The phase becomes SPENT first, so the tick stops running any other phase logic after this
     * call.
     */
    private void finish(boolean died) {
        phase = SPENT;
        func_70296_d();

        // Anchors outside a sanctum simply turn spent.
        if (!hasSanctum) { setStage(BlockPetrifiedAnchor.Stage.SPENT); return; }

        // Completion is recorded before the loot roll.
        SanctumLocks.anchorDone(field_145850_b, sanctumId, field_174879_c);

        // Sanctum anchors remove their own block below, so from here on the tile entity is gone
        // from the world.
        BlockPos at = field_174879_c;
        debris(at.func_177977_b(), 50);
        MagicParasiteTraits.burst(field_145850_b, at.func_177958_n() + 0.5, at.func_177956_o() + 1.0, at.func_177952_p() + 0.5, 30, 0.6);
        field_145850_b.func_184133_a(null, at, SoundEvents.field_193788_dg, SoundCategory.BLOCKS, 1.0f, 0.6f);
        field_145850_b.func_184133_a(null, at, SoundEvents.field_187835_fT, SoundCategory.BLOCKS, 1.2f, 0.5f);

        double chance = AnchorRules.artefactChance(true, !pinnedMob.isEmpty(),
                ModConfig.arcaneSanctum.anchorArtefactChanceRoom,
                ModConfig.arcaneSanctum.anchorArtefactChanceChamber);
        // The artefact needs both a reported death and a random roll below the chance. For
        // example, with a chance of 0.25, a roll of 0.1 drops it.
        boolean droppedArtefact = died && field_145850_b.field_73012_v.nextDouble() < chance;

        field_145850_b.func_175698_g(at);
        // The loot table is rolled on the server, and each stack drops at the centre of the former
        // anchor block.
        if (droppedArtefact && field_145850_b instanceof WorldServer) {
            LootTable table = field_145850_b.func_184146_ak().func_186521_a(ARTEFACT_LOOT);
            List<ItemStack> stacks = table.func_186462_a(field_145850_b.field_73012_v,
                    new LootContext.Builder((WorldServer) field_145850_b).func_186471_a());
            for (ItemStack stack : stacks) {
                EntityItem item = new EntityItem(field_145850_b, at.func_177958_n() + 0.5, at.func_177956_o() + 0.5,
                        at.func_177952_p() + 0.5, stack);
                item.func_174869_p();
                field_145850_b.func_72838_d(item);
            }
        }
    }

    /** Only touches a BlockPetrifiedAnchor whose stage differs. */
    private void setStage(BlockPetrifiedAnchor.Stage stage) {
        // This method does nothing if the block at the position is no longer a petrified anchor.
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        if (state.func_177230_c() instanceof BlockPetrifiedAnchor && state.func_177229_b(BlockPetrifiedAnchor.STAGE) != stage) {
            // Flag 3 updates neighbours and sends the new state to clients.
            field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(BlockPetrifiedAnchor.STAGE, stage), 3);
        }
    }

    private void debris(BlockPos at, int count) {
        // Stone crack particles are sent only through WorldServer. The small burst on the last
        // line is sent in every case.
        if (field_145850_b instanceof WorldServer) {
            ((WorldServer) field_145850_b).func_175739_a(EnumParticleTypes.BLOCK_CRACK,
                    at.func_177958_n() + 0.5, at.func_177956_o() + 1.0, at.func_177952_p() + 0.5, count, 0.35, 0.8, 0.35, 0.05,
                    Block.func_176210_f(Blocks.field_150348_b.func_176223_P()));
        }
        MagicParasiteTraits.burst(field_145850_b, at.func_177958_n() + 0.5, at.func_177956_o() + 1.0, at.func_177952_p() + 0.5, 2, 0.4);
    }

    // --- configuration transfer ---------------------------------------------------

    /**
     * Pins the anchor to a mob id and starts it over; a dormant or waking
     * statue is discarded first.
     */
    void pin(String mobId) {
        // A null id is stored as "", which means not pinned.
        pinnedMob = mobId == null ? "" : mobId;
        // Only DORMANT and WAKING have a statue standing, so only those phases discard one before
        // the anchor starts over.
        if (phase == DORMANT || phase == WAKING) {
            AnchorStatues.discard(field_145850_b, statuePos());
        }
        phase = EMPTY;
        mobData = null;
        attempts = 0;
        // Resetting the counter makes the next tick count 1, so the new build is tried at once.
        ticks = 0;
        func_70296_d();
    }

    /** Pins the mob id without resetting the anchor. */
    public void pinAtGeneration(String mobId) {
        pinnedMob = mobId == null ? "" : mobId;
        func_70296_d();
    }

    /** Binds this anchor to a sanctum. */
    public void setSanctum(long id) {
        hasSanctum = true;
        sanctumId = id;
        func_70296_d();
    }

    /** Null when the anchor belongs to no sanctum. */
    public Long sanctumId() {
        return hasSanctum ? Long.valueOf(sanctumId) : null;
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // The tile is kept when only the stage property changes, so setStage does not wipe the
        // anchor's state. It is replaced when the block changes or no longer has a tile entity.
        return oldState.func_177230_c() != newState.func_177230_c() || !newState.func_177230_c().hasTileEntity(newState);
    }

    // --- persistence --------------------------------------------------------------

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // Tags that are absent read as zero, empty or false. An untagged anchor therefore loads as
        // EMPTY, unpinned and outside any sanctum.
        phase = compound.func_74771_c("Phase");
        pinnedMob = compound.func_74779_i("PinnedMob");
        attempts = compound.func_74771_c("Attempts");
        // Tag type 10 is a compound, so any other type under "MobData" is treated as absent.
        mobData = compound.func_150297_b("MobData", 10) ? compound.func_74775_l("MobData") : null;
        mobUuid = compound.func_186855_b("Mob") ? compound.func_186857_a("Mob") : null;
        missingTicks = compound.func_74762_e("Missing");
        lastMobPos = compound.func_74763_f("LastMobPos");
        lastMobKnown = compound.func_74767_n("LastMobKnown");
        mobGone = compound.func_74767_n("MobGone");
        hasSanctum = compound.func_74767_n("HasSanctum");
        sanctumId = compound.func_74763_f("Sanctum");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74774_a("Phase", phase);
        compound.func_74778_a("PinnedMob", pinnedMob);
        // The counter is capped at 127 before it is narrowed to a byte. Without the cap, a count
        // of 130 would wrap to -126.
        compound.func_74774_a("Attempts", (byte) Math.min(attempts, Byte.MAX_VALUE));
        // Null mob data and a null UUID are left out, so they load back as null.
        if (mobData != null) compound.func_74782_a("MobData", mobData);
        if (mobUuid != null) compound.func_186854_a("Mob", mobUuid);
        compound.func_74768_a("Missing", missingTicks);
        compound.func_74772_a("LastMobPos", lastMobPos);
        compound.func_74757_a("LastMobKnown", lastMobKnown);
        compound.func_74757_a("MobGone", mobGone);
        compound.func_74757_a("HasSanctum", hasSanctum);
        compound.func_74772_a("Sanctum", sanctumId);
        return compound;
    }
}

/*
 * Spawns and steers parasite waves around one target entity. spawnWave picks the pool for the
 * phase and draws a random id for each slot. It hands each id to spawnOne, which asks findSpawnPos
 * and isStandable for an open, unprotected block in a ring, then creates, places, initialises and
 * spawns the mob and tags it through SaplingTags. Counting and luring go through the nested Srp
 * class, which is reached only after the cached srpLoaded check, so SRP types are touched only
 * when that mod is present. The shared static state is the cached mod check and the set of ids
 * already warned about.
 */
package com.jaldavel.insanetweaks.entities.sapling;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.BaubleFruitsCategory;
import com.jaldavel.insanetweaks.sanctuary.SanctuaryRegionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Summons the Corrupted Sapling's parasite waves: picks ids from the config
 * pool for the current phase, puts each on a free standable tile in a ring
 * around the target and stamps the binding tag.
 *
 * <p>Entities are created straight from the configured ids, so the config pool
 * decides what spawns.
 */
public final class SaplingWaveSpawner {

    /**
     * Random ring points tried for each mob before giving up; each point scans a vertical column.
     */
    private static final int POSITION_ATTEMPTS = 10;
    /**
     * Blocks scanned above and below the centre's height at each ring point, so a column covers 13
     * heights from +6 to -6.
     */
    private static final int VERTICAL_SEARCH = 6;

    /**
     * Ids already reported as non-living, so each bad id logs one warning while the class is
     * loaded rather than one per wave.
     */
    private static final Set<String> WARNED_IDS = new HashSet<String>();

    private SaplingWaveSpawner() {
    }

    /**
     * Null until the first check; afterwards it caches the Loader answer so the mod list is
     * queried once.
     */
    private static Boolean srpLoaded;

    private static boolean srpLoaded() {
        if (srpLoaded == null) {
            srpLoaded = Loader.isModLoaded("srparasites");
        }
        return srpLoaded;
    }

    /**
     * Live SRP parasites in the box - always 0 without SRP. The nested Srp
     * class only resolves behind this guard.
     */
    public static int countParasites(World world, AxisAlignedBB box) {
        return srpLoaded() ? Srp.countLiving(world, box) : 0;
    }

    /**
     * Binds every live parasite in the radius and turns the nearest ones that
     * are not provoked onto the target, up to the free attacker slots. No-op
     * without SRP.
     */
    public static void lure(EntityLivingBase target, double radius, int lockTicks, int maxAttackers) {
        if (!srpLoaded()) {
            return;
        }

        // The box is the target's bounding box grown by radius on every side, so the search area
        // is a cuboid, not a sphere.
        Srp.lure(target.field_70170_p, target.func_174813_aQ().func_186662_g(radius), target, lockTicks,
                maxAttackers);
    }

    /**
     * Returns how many mobs entered the world out of count draws from the phase pool, plus one
     * elite when elite is true; failures only feed the debug line. An empty pool ends the loop at
     * once, but the elite is still attempted. Draws are independent, so one id can appear several
     * times in a wave.
     */
    public static int spawnWave(EntityLivingBase target, int phase, int count, boolean elite) {
        BaubleFruitsCategory cfg = ModConfig.baubleFruits;
        World world = target.field_70170_p;
        String[] pool = poolFor(cfg, phase);
        // The target's block is both the ring centre and the height from which each column is
        // scanned.
        BlockPos center = new BlockPos(target);

        int spawned = 0;
        int skipped = 0;

        for (int i = 0; i < count && pool.length > 0; i++) {
            if (spawnOne(world, pool[world.field_73012_v.nextInt(pool.length)], center, target, cfg)) {
                spawned++;
            } else {
                skipped++;
            }
        }

        if (elite) {
            if (spawnOne(world, eliteFor(cfg, phase), center, target, cfg)) {
                spawned++;
            } else {
                skipped++;
            }
        }

        if (skipped > 0) {
            InsaneTweaksMod.LOGGER.debug(
                    "[InsaneTweaks] Corrupted Sapling wave at {}: {} spawned, {} skipped (no valid position or unknown id).",
                    center, spawned, skipped);
        }

        return spawned;
    }

    /**
     * Phases 0 to 3 use the early pool, 4 to 6 the mid pool, and 7 and above the late pool. For
     * example, phase 5 fails the first test and passes phase >= 4, so it gets mid. Negative phases
     * fall to early.
     */
    private static String[] poolFor(BaubleFruitsCategory cfg, int phase) {
        if (phase >= 7) {
            return cfg.saplingWavePoolLate;
        }

        return phase >= 4 ? cfg.saplingWavePoolMid : cfg.saplingWavePoolEarly;
    }

    /**
     * Uses the same thresholds as poolFor, so the elite comes from the same tier as the wave.
     */
    private static String eliteFor(BaubleFruitsCategory cfg, int phase) {
        if (phase >= 7) {
            return cfg.saplingEliteLate;
        }

        return phase >= 4 ? cfg.saplingEliteMid : cfg.saplingEliteEarly;
    }

    private static boolean spawnOne(World world, String id, BlockPos center, EntityLivingBase target,
                                    BaubleFruitsCategory cfg) {
        // The position is searched before the id is resolved, so an unknown id still costs a full
        // search before it is rejected.
        BlockPos pos = findSpawnPos(world, center, world.field_73012_v, cfg.saplingSpawnRingMin,
            cfg.saplingSpawnRingMax);
        if (pos == null) {
            return false;
        }

        // A null result fails the instanceof test as well, so unknown and non-living ids both end
        // up in the warning branch.
        Entity entity = EntityList.func_188429_b(new ResourceLocation(id), world);
        if (!(entity instanceof EntityLiving)) {
            if (WARNED_IDS.add(id)) {
                InsaneTweaksMod.LOGGER.warn(
                        "[InsaneTweaks] Corrupted Sapling wave: '{}' is not a living entity id - skipped. Check the baubleFruits wave pools and elites.",
                        id);
            }

            return false;
        }

        EntityLiving mob = (EntityLiving) entity;
        // Centres the mob on the block (+0.5 on x and z) at floor height, with a random yaw and
        // level pitch.
        mob.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D,
                world.field_73012_v.nextFloat() * 360.0F, 0.0F);
        // Runs the mob's first-spawn setup with the local difficulty of the chosen block and no
        // group data.
        mob.func_180482_a(world.func_175649_E(pos), null);

        // If the world refuses the entity, it is not tagged and counts as skipped.
        if (!world.func_72838_d(mob)) {
            return false;
        }

        // Tagging happens only after a successful spawn, so mobs that never entered the world
        // never carry the binding tag.
        SaplingTags.markBound(mob);

        return true;
    }

    @Nullable
    private static BlockPos findSpawnPos(World world, BlockPos center, Random rand, int ringMin, int ringMax) {
        // Ring bounds may be configured in either order; min 8 and max 4 become inner 4 and outer
        // 8.
        int inner = Math.min(ringMin, ringMax);
        int outer = Math.max(ringMin, ringMax);

        for (int attempt = 0; attempt < POSITION_ATTEMPTS; attempt++) {
            double angle = rand.nextDouble() * Math.PI * 2.0D;
            // Distance is drawn between the inner and outer radius. With inner 4, outer 8 and a
            // draw of 0.5 the distance is 6, and at angle 0 that gives an x offset of +6 and a z
            // offset of 0. Equal bounds put every point on one circle.
            double dist = inner + rand.nextDouble() * (outer - inner);
            int x = center.func_177958_n() + (int) Math.round(Math.cos(angle) * dist);
            int z = center.func_177952_p() + (int) Math.round(Math.sin(angle) * dist);

            // Scans top-down, so the highest qualifying block in the column wins; 10 attempts of
            // 13 heights allow at most 130 checks before null.
            for (int dy = VERTICAL_SEARCH; dy >= -VERTICAL_SEARCH; dy--) {
                BlockPos feet = new BlockPos(x, center.func_177956_o() + dy, z);
                // A standable but sanctuary-protected block is skipped, and the scan continues
                // down the column.
                if (isStandable(world, feet) && !SanctuaryRegionHelper.isProtected(world, feet)) {
                    return feet;
                }
            }
        }

        return null;
    }

    private static boolean isStandable(World world, BlockPos feet) {
        BlockPos below = feet.func_177977_b();
        if (!world.func_180495_p(below).isSideSolid(world, below, EnumFacing.UP)) {
            return false;
        }

        // Checks the feet block and the one above it, so the mob needs two blocks of headroom; a
        // collision or liquid in either fails the spot.
        for (int dy = 0; dy <= 1; dy++) {
            BlockPos body = feet.func_177981_b(dy);
            if (SaplingSiteCheck.collides(world, body) || world.func_180495_p(body).func_185904_a().func_76224_d()) {
                return false;
            }
        }

        return true;
    }

    private static final class Srp {

        static int countLiving(World world, AxisAlignedBB box) {
            int alive = 0;

            // Only parasites that are still alive are counted; dead ones still in the list are
            // ignored.
            for (EntityParasiteBase p : world.func_72872_a(EntityParasiteBase.class, box)) {
                if (p.func_70089_S()) {
                    alive++;
                }
            }

            return alive;
        }

        static void lure(World world, AxisAlignedBB box, final EntityLivingBase target, int lockTicks,
                         int maxAttackers) {
            long now = world.func_82737_E();
            int attacking = 0;
            List<EntityParasiteBase> free = new ArrayList<EntityParasiteBase>();

            for (EntityParasiteBase p : world.func_72872_a(EntityParasiteBase.class, box)) {
                if (!p.func_70089_S()) {
                    continue;
                }

                // Every living parasite in the box gets the binding tag, whether or not it is
                // later turned onto the target.
                SaplingTags.markBound(p);

                // Parasites already targeting the target fill attacker slots, those neither
                // attacking nor provoked become candidates, and provoked ones are left alone.
                if (p.func_70638_az() == target) {
                    attacking++;
                } else if (!SaplingTags.isProvoked(p, now)) {
                    free.add(p);
                }
            }

            // The free slot count from SaplingStats is capped by the number of candidates; with 5
            // candidates and 2 free slots, only the 2 nearest are redirected.
            int slots = Math.min(free.size(), SaplingStats.freeAttackerSlots(maxAttackers, attacking));
            if (slots <= 0) {
                return;
            }

            // Sorting by squared distance gives the same order as true distance without a square
            // root.
            Collections.sort(free, new Comparator<EntityParasiteBase>() {

                @Override
                public int compare(EntityParasiteBase a, EntityParasiteBase b) {
                    return Double.compare(a.func_70068_e(target), b.func_70068_e(target));
                }
            });

            for (int i = 0; i < slots; i++) {
                free.get(i).setAttackTarget(target, lockTicks);
            }
        }
    }
}

/*
 * Holds the stateless helpers that the magic parasite entities and their AI goals share: live
 * config reads, attribute and incoming-damage scaling, particles and sounds, teleporting with
 * effects, despawning, and picking a random standable spot. The particle helpers build on burst,
 * which acts only on a server world. clientAura is the one client-only path. findStandable tries
 * random points on a ring and scans each point's column through isStandable.
 */
package com.jaldavel.insanetweaks.entities.magic;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.EntitiesCategory;
import com.jaldavel.insanetweaks.entities.sapling.SaplingSiteCheck;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Shared helpers for the magic parasites: config lookups, damage scaling,
 *  particles, sounds and movement. */
public final class MagicParasiteTraits {

    /**
     * Number of random ring points findStandable tries before returning null.
     */
    private static final int POSITION_ATTEMPTS = 10;
    /**
     * Per point, heights from center Y+3 down to Y-3 are checked, seven in all.
     */
    private static final int VERTICAL_SEARCH = 3;

    private MagicParasiteTraits() {}

    /**
     * Reads the config object on every call, so callers always get the current values.
     */
    public static EntitiesCategory.MagicParasites cfg() {
        return ModConfig.entities.magicParasites;
    }

    public static boolean enabled() {
        return cfg().enableMagicParasites;
    }

    /** Multiplies the attribute's base value; a multiplier of 1 leaves it untouched. */
    public static void multiplyBase(EntityLivingBase entity, IAttribute attribute, double multiplier) {
        // Null when the entity has no instance of this attribute, and the guard then skips it.
        IAttributeInstance instance = entity.func_110148_a(attribute);
        if (instance != null && multiplier != 1.0) {
            // Scales the current base, so repeated calls compound: a base of 20 with multiplier
            // 1.5 becomes 30, and a second call makes it 45.
            instance.func_111128_a(instance.func_111125_b() * multiplier);
        }
    }

    /** Scales incoming magic and fire damage by the configured multipliers. */
    public static float scaleIncoming(DamageSource source, float amount) {
        if (!enabled()) {
            return amount;
        }
        // Passes the source's magic and fire flags with both configured multipliers; ArcaneDamage
        // decides how they combine.
        return ArcaneDamage.scale(amount, source.func_82725_o(), source.func_76347_k(),
                cfg().magicDamageTaken, cfg().fireDamageTaken);
    }

    public static void burst(World world, double x, double y, double z, int count, double spread) {
        // On a client world the call does nothing, so it is harmless to call from either side.
        if (world instanceof WorldServer) {
            ((WorldServer) world).func_175739_a(EnumParticleTypes.SPELL_WITCH, x, y, z, count,
                    spread, spread, spread, 0.02);
        }
    }

    public static void telegraph(EntityLivingBase entity) {
        // Six particles at 60% of the entity's height, spread over 60% of its width, serve as the
        // wind-up cue before an ability.
        burst(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.6,
                entity.field_70161_v, 6, entity.field_70130_N * 0.6);
    }

    public static void beam(World world, double x1, double y1, double z1, double x2, double y2, double z2) {
        // Ten steps give eleven points with both ends included: t runs 0, 0.1, … 1.0.
        int points = 10;
        for (int i = 0; i <= points; i++) {
            double t = (double) i / points;
            burst(world, x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, z1 + (z2 - z1) * t, 1, 0.05);
        }
    }

    public static void sound(Entity entity, SoundEvent sound, float pitch) {
        entity.field_70170_p.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                sound, SoundCategory.HOSTILE, 1.0F, pitch);
    }

    /** Tries each offset around the base position in turn and stops at the first successful teleport. */
    public static boolean tryTeleport(EntityLivingBase entity, double baseX, double baseY, double baseZ,
            double[][] offsets) {
        // The start position is saved first because a successful teleport moves the entity, and
        // the departure burst must appear where it stood.
        double fromX = entity.field_70165_t;
        double fromY = entity.field_70163_u;
        double fromZ = entity.field_70161_v;

        for (double[] o : offsets) {
            // Each offset is an {x, z} pair added to the base, and Y stays at baseY. The first
            // offset that succeeds wins, so order the array by preference.
            if (entity.func_184595_k(baseX + o[0], baseY, baseZ + o[1])) {
                burst(entity.field_70170_p, fromX, fromY + entity.field_70131_O * 0.5, fromZ, 16, 0.4);
                // Reads the entity's new position, so this burst marks the arrival point.
                burst(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.5,
                        entity.field_70161_v, 16, 0.4);
                sound(entity, SoundEvents.field_187534_aX, 1.3F);
                return true;
            }
        }
        // When every offset fails, no effects play and the entity stays where it was.
        return false;
    }

    /** Removes the entity with a burst of particles and a sound. */
    public static void dispel(Entity entity) {
        burst(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u + entity.field_70131_O * 0.5,
                entity.field_70161_v, 20, 0.4);
        entity.field_70170_p.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                SoundEvents.field_193788_dg, SoundCategory.HOSTILE, 0.8F, 1.4F);
        // Removal comes after the burst and sound, which use the entity's world and position.
        entity.func_70106_y();
    }

    /** Client-side aura particles: every tick while active, otherwise every fifth tick. */
    public static void clientAura(EntityLivingBase entity, boolean active) {
        // Runs only on the client. When active, the modulus is 1, so every tick passes; otherwise
        // only ticks divisible by 5 pass.
        if (!entity.field_70170_p.field_72995_K || entity.field_70173_aa % (active ? 1 : 5) != 0) {
            return;
        }
        Random rand = entity.func_70681_au();
        // Spawns one particle per call at a random point within the entity's width, from its feet
        // to its full height, with no velocity.
        entity.field_70170_p.func_175688_a(EnumParticleTypes.SPELL_WITCH,
                entity.field_70165_t + (rand.nextDouble() - 0.5) * entity.field_70130_N,
                entity.field_70163_u + rand.nextDouble() * entity.field_70131_O,
                entity.field_70161_v + (rand.nextDouble() - 0.5) * entity.field_70130_N,
                0.0, 0.0, 0.0);
    }

    /** Looks for a standable spot inside the min..max ring around the center, or null if none was found. */
    public static BlockPos findStandable(World world, BlockPos center, Random rand, int min, int max) {
        // Reordering the bounds lets swapped min and max describe the same ring.
        int inner = Math.min(min, max);
        int outer = Math.max(min, max);
        for (int attempt = 0; attempt < POSITION_ATTEMPTS; attempt++) {
            double angle = rand.nextDouble() * Math.PI * 2.0;
            // The distance is uniform between inner and outer. For example, center x=100, z=100
            // with angle 0 and dist 5.3 rounds to x=105, z=100.
            double dist = inner + rand.nextDouble() * (outer - inner);
            int x = center.func_177958_n() + (int) Math.round(Math.cos(angle) * dist);
            int z = center.func_177952_p() + (int) Math.round(Math.sin(angle) * dist);

            // Because the scan runs top-down, it returns the highest standable height in the
            // column.
            for (int dy = VERTICAL_SEARCH; dy >= -VERTICAL_SEARCH; dy--) {
                BlockPos feet = new BlockPos(x, center.func_177956_o() + dy, z);
                if (isStandable(world, feet)) {
                    return feet;
                }
            }
        }
        return null;
    }

    private static boolean isStandable(World world, BlockPos feet) {
        // The block under the feet must present a solid top face.
        BlockPos below = feet.func_177977_b();
        if (!world.func_180495_p(below).isSideSolid(world, below, EnumFacing.UP)) {
            return false;
        }
        // Checks the feet and head blocks, a two-block-tall space; a collision or liquid in either
        // one rejects the spot.
        for (int dy = 0; dy <= 1; dy++) {
            BlockPos body = feet.func_177981_b(dy);
            if (SaplingSiteCheck.collides(world, body) || world.func_180495_p(body).func_185904_a().func_76224_d()) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Spawns client-side particles for a dragon's breath stream, a travelling fireball, a fireball
 * impact and a lingering acid area. Each public method first checks ToxicFireSprites.ready(). When
 * it is true, the method builds ParticleToxicFire particles through spawn, with jitter supplying
 * random offsets and drifts. When it is false, the two trail methods switch to Ice and Fire and
 * SRP particles, the burst spawns nothing, and the acid cloud skips only its flame. All randomness
 * comes from the caller's Random, and no state is kept between calls.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.enums.EnumParticle;
import com.jaldavel.insanetweaks.client.particle.ParticleToxicFire;
import com.jaldavel.insanetweaks.client.particle.ToxicFireSprites;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * SimDragon breath/flame effects. Every trigger probes {@link ToxicFireSprites#ready()} and uses
 * {@link ParticleToxicFire} when the sprites are loaded, falling back to IaF particles otherwise.
 *
 * The acid cloud always fills its radius with SRP gas clouds and adds an occasional toxic flame
 * when the sprites are available.
 */
@SideOnly(Side.CLIENT)
public final class SimDragonParticles {

    // Gas cloud colour (0x4E4A34) for the cloud mist.
    private static final int CLOUD_R = 0x4E;
    private static final int CLOUD_G = 0x4A;
    private static final int CLOUD_B = 0x34;

    /**
     * Private, so the class serves only as a holder of static methods.
     */
    private SimDragonParticles() {
    }

    private static void spawn(World world, ParticleToxicFire.Kind kind, double x, double y, double z,
                              double vx, double vy, double vz, Random rand) {
        // Builds one ParticleToxicFire of the given kind with the given position, velocity and the
        // caller's Random, then hands it to a particle method on the client Minecraft instance.
        Minecraft.func_71410_x().field_71452_i.func_78873_a(
                new ParticleToxicFire(world, kind, x, y, z, vx, vy, vz, rand));
    }

    private static double jitter(Random rand, double spread) {
        // Maps nextDouble's range of [0, 1) to [-0.5, 0.5) and scales it, giving a value in
        // [-spread/2, spread/2). For example, spread 0.4 and a draw of 0.9 give 0.4 × 0.4 = 0.16.
        return (rand.nextDouble() - 0.5D) * spread;
    }

    /** Flame stream particles at one point. */
    public static void flameTrail(World world, double x, double y, double z, Random rand) {
        // The fallback runs and returns first, so no toxic particle is built before its sprites
        // are loaded.
        if (!ToxicFireSprites.ready()) {
            iafFlameTrail(world, x, y, z, rand);
            return;
        }
        // Flame layer: 2 jittered flames with a tiny drift.
        for (int i = 0; i < 2; i++) {
            // Each flame lands within ±0.2 of the point on each axis, rises at a fixed 0.01 and
            // drifts sideways by up to ±0.01.
            spawn(world, ParticleToxicFire.Kind.FLAME, x + jitter(rand, 0.4D), y + jitter(rand, 0.4D),
                    z + jitter(rand, 0.4D), jitter(rand, 0.02D), 0.01D, jitter(rand, 0.02D), rand);
        }
        // One chance in six per call adds a motionless drip at the exact point.
        if (rand.nextInt(6) == 0) {
            spawn(world, ParticleToxicFire.Kind.DRIP, x, y, z, 0, 0, 0, rand);
        }
    }

    /** Travelling-fireball trail particles. */
    public static void fireballTrail(World world, double x, double y, double z, Random rand) {
        if (!ToxicFireSprites.ready()) {
            iafFireballTrail(world, x, y, z, rand);
            return;
        }
        // Three layers: flame, occasional smoke and occasional acid drip below the fireball.
        for (int i = 0; i < 3; i++) {
            // These flames spread wider than the breath stream's: ±0.45 in position and ±0.015 in
            // sideways drift.
            spawn(world, ParticleToxicFire.Kind.FLAME, x + jitter(rand, 0.9D), y + jitter(rand, 0.9D),
                    z + jitter(rand, 0.9D), jitter(rand, 0.03D), 0.02D, jitter(rand, 0.03D), rand);
        }
        // One chance in three per call adds smoke at the centre.
        if (rand.nextInt(3) == 0) {
            spawn(world, ParticleToxicFire.Kind.SMOKE, x, y, z,
                    jitter(rand, 0.04D), 0.03D, jitter(rand, 0.04D), rand);
        }
        if (rand.nextInt(4) == 0) {
            // The drip starts 0.4 below the centre and within ±0.3 horizontally, so it appears
            // under the fireball.
            spawn(world, ParticleToxicFire.Kind.DRIP, x + jitter(rand, 0.6D), y - 0.4D,
                    z + jitter(rand, 0.6D), 0, 0, 0, rand);
        }
    }

    /**
     * One-shot impact burst: dense fireball flame, smoke bloom, and acid-splash drips.
     * Does nothing when the toxic fire sprites are not loaded.
     */
    public static void fireballBurst(World world, double x, double y, double z, Random rand) {
        // Unlike the trails, the burst has no fallback, so a call made before the sprites load
        // shows no impact at all.
        if (!ToxicFireSprites.ready()) {
            return;
        }
        // All 40 flames start at the centre and differ only in velocity: ±0.25 sideways, and 0.1 ±
        // 0.2 vertically, which spans -0.1 to 0.3, so some of them move downward.
        for (int i = 0; i < 40; i++) {
            spawn(world, ParticleToxicFire.Kind.FLAME, x, y, z,
                    jitter(rand, 0.5D), jitter(rand, 0.4D) + 0.1D, jitter(rand, 0.5D), rand);
        }
        for (int i = 0; i < 10; i++) {
            spawn(world, ParticleToxicFire.Kind.SMOKE, x + jitter(rand, 1.5D), y + jitter(rand, 1.0D),
                    z + jitter(rand, 1.5D), jitter(rand, 0.06D), 0.04D, jitter(rand, 0.06D), rand);
        }
        for (int i = 0; i < 12; i++) {
            // The drips start 0.5 above the centre and are thrown upward at 0.15 to 0.35, with
            // ±0.2 of sideways speed.
            spawn(world, ParticleToxicFire.Kind.DRIP, x, y + 0.5D, z,
                    jitter(rand, 0.4D), 0.15D + rand.nextDouble() * 0.2D, jitter(rand, 0.4D), rand);
        }
    }

    private static void iafFlameTrail(World world, double x, double y, double z, Random rand) {
        // Every call places one hydra breath particle at the point and, on a coin flip, a dragon
        // fire particle within ±0.2 of it, all with zero velocity.
        IceAndFire.PROXY.spawnParticle(EnumParticle.HYDRA_BREATH, world,
                x, y, z, 0D, 0D, 0D);
        if (rand.nextBoolean()) {
            IceAndFire.PROXY.spawnParticle(EnumParticle.DRAGON_FIRE, world,
                    x + (rand.nextDouble() - 0.5D) * 0.4D,
                    y + (rand.nextDouble() - 0.5D) * 0.4D,
                    z + (rand.nextDouble() - 0.5D) * 0.4D, 0D, 0D, 0D);
        }
    }

    private static void iafFireballTrail(World world, double x, double y, double z, Random rand) {
        for (int i = 0; i < 2; i++) {
            // The offsets here are unscaled, so these particles fall within ±0.5 of the point.
            IceAndFire.PROXY.spawnParticle(EnumParticle.DRAGON_FIRE, world,
                    x + (rand.nextDouble() - 0.5D),
                    y + (rand.nextDouble() - 0.5D),
                    z + (rand.nextDouble() - 0.5D), 0D, 0D, 0D);
        }
        IceAndFire.PROXY.spawnParticle(EnumParticle.HYDRA_BREATH, world, x, y, z, 0D, 0D, 0D);
        if (rand.nextInt(3) == 0) {
            // One chance in three adds a slowly rising gas cloud in the shared cloud colour.
            ParticleSpawner.spawnParticle(SRPEnumParticle.GCLOUD, x, y, z,
                    (rand.nextDouble() - 0.5D) * 0.05D, 0.02D, (rand.nextDouble() - 0.5D) * 0.05D,
                    CLOUD_R, CLOUD_G, CLOUD_B);
        }
    }

    /**
     * Populates the lingering acid area: sparse toxic flame wisps plus a dense SRP gas-cloud fill
     * spread uniformly over the radius.
     */
    public static void acidCloud(World world, double x, double y, double z, float radius, Random rand) {
        // Because of the && order, nextInt is drawn only when the sprites are ready, so the number
        // of values taken from rand differs between the two cases.
        if (ToxicFireSprites.ready()
                && rand.nextInt(3) == 0) {
            double angle = rand.nextDouble() * Math.PI * 2D;
            // Taking the square root of a uniform draw spreads points evenly over the disc's area.
            // Without it, half of them would fall within radius/2 and crowd the centre.
            double r = Math.sqrt(rand.nextDouble()) * radius;
            spawn(world, ParticleToxicFire.Kind.FLAME,
                    x + Math.cos(angle) * r, y + 0.1D, z + Math.sin(angle) * r,
                    0D, 0.01D, 0D, rand);
        }

        // The cloud count grows with area: radius 5 gives 25 × 0.4 = 10 clouds. Radius 1 gives
        // 0.4, which truncates to 0 and is raised to 1 by max, so a tiny or zero radius still gets
        // one cloud.
        int count = Math.max(1, (int) (radius * radius * 0.4F));
        for (int i = 0; i < count; i++) {
            double angle = rand.nextDouble() * Math.PI * 2D;
            double r = Math.sqrt(rand.nextDouble()) * radius;
            // Each cloud sits up to 0.5 above y, drifts sideways by up to ±0.01 and rises at 0.01
            // to 0.03.
            ParticleSpawner.spawnParticle(SRPEnumParticle.GCLOUD,
                    x + Math.cos(angle) * r,
                    y + rand.nextDouble() * 0.5D,
                    z + Math.sin(angle) * r,
                    (rand.nextDouble() - 0.5D) * 0.02D,
                    0.01D + rand.nextDouble() * 0.02D,
                    (rand.nextDouble() - 0.5D) * 0.02D,
                    CLOUD_R, CLOUD_G, CLOUD_B);
        }
    }
}

/*
 * A short-lived acid flame projectile that forms a breath stream. It draws a trail on the client,
 * and on the server it dies when its lifetime runs out or when it enters water. A server-side hit
 * on a living entity that does not pass through deals the per-tick stream damage, sets the entity
 * alight and marks it infected. A block hit scorches the block, may place fire on the struck face
 * and sometimes leaves a small acid cloud. Its package-visible static helpers for pass-through,
 * cloud spawning and infection marking are also called by EntityAcidFireball.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.SimDragonParticles;
import com.jaldavel.insanetweaks.util.SpellCastFeedback;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityAcidFlame extends EntityFireball {

    /**
     * Ticks the flame lives on the server; at 20 ticks per second this is 1.5 seconds of travel.
     */
    private static final int LIFETIME = 30;

    public EntityAcidFlame(World world) {
        super(world);
        this.func_70105_a(0.6F, 0.6F);
    }

    /** Damage multiplier applied on impact. */
    float damageScale = 1.0F;

    public EntityAcidFlame(World world, EntityLivingBase shooter, double x, double y, double z, double ax, double ay,
        double az) {
        super(world, x, y, z, ax, ay, az);
        this.func_70105_a(0.6F, 0.6F);
        this.field_70235_a = shooter;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Client copies only draw the trail; on the server, age is checked before water, so an
        // expired flame is removed without scorching.
        if (this.field_70170_p.field_72995_K) {
            SimDragonParticles.flameTrail(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                this.field_70146_Z);
        } else if (this.field_70173_aa > LIFETIME) {
            this.func_70106_y();
        } else if (this.func_70090_H()) {
            // Dies in water, scorching the block it is in.
            SimDragonScorch.block(this.field_70170_p, new BlockPos(this), this.field_70146_Z);
            this.func_70106_y();
        }
    }

    @Override
    protected EnumParticleTypes func_184563_j() {
        // The trail comes from SimDragonParticles; SUSPENDED keeps the vanilla flame particle off.
        return EnumParticleTypes.SUSPENDED;
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        // A pass-through hit returns without removing the flame, so it continues on its path.
        if (this.field_70170_p.field_72995_K || passesThrough(result.field_72308_g, this.field_70235_a)) {
            return;
        }

        // A hit on a non-living entity matches neither branch, so the flame is simply removed.
        if (result.field_72308_g instanceof EntityLivingBase) {
            Entity owner = this.field_70235_a != null ? this.field_70235_a : this;
            // Damage is the config's per-tick stream value times damageScale; for example, 2.0
            // times 1.5 gives 3.0.
            result.field_72308_g.func_70097_a(
                DamageSource.func_76362_a(this, owner),
                (float) EntitySimDragon.cfg().streamDamagePerTick * this.damageScale);
            // Sets the victim burning for 3 seconds, one second less than the fireball.
            result.field_72308_g.func_70015_d(3);
            markInfected(result.field_72308_g);
        } else if (result.field_72313_a == RayTraceResult.Type.BLOCK) {
            // On average one block hit in ten spawns a cloud of radius 2 that lasts 100 ticks,
            // with 60 ticks of Poison and 100 of Vira.
            if (this.field_70146_Z.nextInt(10) == 0) {
                // Occasional small cloud where the stream hits blocks.
                cloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, 2.0F,
                    100, 60, 100);
            }

            SimDragonScorch.block(this.field_70170_p, result.func_178782_a(), this.field_70146_Z);

            // The fire goes in the block next to the struck face; a hit on a top face, for
            // example, places fire directly above the struck block.
            BlockPos fire = result.func_178782_a().func_177972_a(result.field_178784_b);
            // The griefing region check uses the flame's own position, not the fire block, and
            // fire is placed only into air.
            if (EntitySimDragon.cfg().griefing
                && SimDragonGriefing.mayGriefAt(this.field_70170_p, this.field_70165_t, this.field_70161_v)
                && this.field_70170_p.func_175623_d(fire)) {
                this.field_70170_p.func_175656_a(fire, Blocks.field_150480_ab.func_176223_P());
            }
        }

        // Any impact that does not pass through ends the flame.
        this.func_70106_y();
    }

    /**
     * A null hit, as with a block hit, never passes through.
     */
    static boolean passesThrough(Entity hit, Entity shooter) {
        // Passes through the shooter, parasites and the shooter's own body parts.
        return hit != null && (hit == shooter || hit instanceof EntityParasiteBase ||
            (hit instanceof EntityBody && ((EntityBody) hit).getFather() == shooter));
    }

    /** Spawns a shrinking acid cloud that applies Poison and Vira. */
    static void cloud(World world, double x, double y, double z, float radius, int duration, int poison, int vira) {
        EntityToxicCloud cloud = new EntityAcidCloud(world, x, y, z);
        cloud.setRadius(radius, 0.5F);
        cloud.setRadiusOnUse(-0.5F);
        cloud.setWaitTime(10);
        cloud.setDuration(duration);
        // Spreads the full radius over the duration: radius 4.5 over 200 ticks shrinks by 0.0225
        // per tick, and radius 2 over 100 ticks by 0.02. Duration must be nonzero for a finite
        // rate.
        cloud.setRadiusPerTick(-cloud.getRadius() / duration);
        // Both effects use amplifier 0, with tick durations supplied by the caller.
        cloud.addEffect(new PotionEffect(MobEffects.field_76436_u, poison, 0));
        cloud.addEffect(new PotionEffect(SRPPotions.VIRA_E, vira, 0));
        world.func_72838_d(cloud);
    }

    /** Spore particle burst on the victim to show the infection. */
    static void markInfected(Entity victim) {
        // Centres the burst at half the victim's height, with a spread scaled by its width and
        // height, so larger victims get a wider burst.
        SpellCastFeedback.srpBurst(victim.field_70170_p, victim.field_70165_t,
            victim.field_70163_u + victim.field_70131_O * 0.5D, victim.field_70161_v,
            SRPEnumParticle.SPORE, 3823136, 12,
            victim.field_70130_N * 0.6F, victim.field_70131_O * 0.5F, 0.02F);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Ignores all damage, so the stream cannot be shot down or deflected.
        return false;
    }

    @Override
    public boolean func_70067_L() {
        // Not collidable, so other entities' hit tests do not select it.
        return false;
    }
}

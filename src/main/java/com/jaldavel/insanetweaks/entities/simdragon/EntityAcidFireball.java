/*
 * A large acid projectile that flies as a vanilla fireball, trails particles on the client and is
 * removed by the server once its lifetime runs out. On a server-side impact that does not pass
 * through, it damages, ignites and marks every non-parasite living entity within the configured
 * radius. It may also light a small patch of fire, then scorches the area, bursts particles and
 * leaves a lingering acid cloud. Finally it signals clients through a status byte and removes
 * itself. It reuses EntityAcidFlame's pass-through rule, infection marking and cloud spawner, and
 * reads damage, radius and griefing from EntitySimDragon's config.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.SimDragonParticles;
import com.jaldavel.insanetweaks.util.SpellCastFeedback;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityAcidFireball extends EntityFireball {

    /**
     * Age in ticks after which the server removes a fireball that has not hit anything.
     */
    private static final int LIFETIME = 200;

    public EntityAcidFireball(World world) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
    }

    /** Damage multiplier applied on impact. */
    float damageScale = 1.0F;

    /** Entity status byte that triggers the client-side burst. */
    private static final byte BURST = 3;

    public EntityAcidFireball(World world, EntityLivingBase shooter, double x, double y, double z, double ax, double ay,
        double az) {
        super(world, x, y, z, ax, ay, az);
        this.func_70105_a(1.0F, 1.0F);
        // The shooter is recorded for the pass-through check and credited as the attacker in the
        // damage source.
        this.field_70235_a = shooter;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        if (this.field_70170_p.field_72995_K) {
            SimDragonParticles.fireballTrail(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                this.field_70146_Z);
        } else if (this.field_70173_aa > LIFETIME) {
            // Expiry happens on the server only; client copies just draw the trail.
            this.func_70106_y();
        }
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        // On the client, or when the hit is the shooter, a parasite or one of the shooter's body
        // parts, the method returns without removing the fireball, so it keeps flying.
        if (this.field_70170_p.field_72995_K || EntityAcidFlame.passesThrough(result.field_72308_g, this.field_70235_a)) {
            return;
        }

        // Splash damage to every non-parasite within the radius.
        double radius = EntitySimDragon.cfg().fireballRadius;
        // With no recorded shooter, the fireball itself is credited as the attacker.
        Entity owner = this.field_70235_a != null ? this.field_70235_a : this;

        // Candidates come from the bounding box grown by the radius and are then filtered to a
        // sphere: with a radius of 3, only victims at a squared distance of 9 or less are hit.
        for (EntityLivingBase victim : this.field_70170_p.func_72872_a(EntityLivingBase.class,
            this.func_174813_aQ().func_186662_g(radius))) {
            if (!(victim instanceof EntityParasiteBase) && victim.func_70068_e(this) <= radius * radius) {
                victim.func_70097_a(DamageSource.func_76362_a(this, owner),
                    (float) EntitySimDragon.cfg().fireballDamage * this.damageScale);
                // Sets each victim burning for 4 seconds.
                victim.func_70015_d(4);
                EntityAcidFlame.markInfected(victim);
            }
        }

        // Crater: a tight patch of fire around the blast.
        if (EntitySimDragon.cfg().griefing && SimDragonGriefing.mayGriefAt(this.field_70170_p, this.field_70165_t, this.field_70161_v)) {
            BlockPos centre = new BlockPos(this);

            // Walks the 3x3x3 cube around the impact block; each air cell above a non-air block
            // has a 1 in 3 chance to catch fire.
            for (BlockPos pos : BlockPos.func_177975_b(centre.func_177982_a(-1, -1, -1), centre.func_177982_a(1, 1, 1))) {
                if (this.field_70170_p.func_175623_d(pos)
                    && !this.field_70170_p.func_175623_d(pos.func_177977_b())
                    && this.field_70146_Z.nextInt(3) == 0) {
                    // The position is made immutable before the block is set, since the cube
                    // iteration may reuse one position object.
                    this.field_70170_p.func_175656_a(pos.func_185334_h(), Blocks.field_150480_ab.func_176223_P());
                }
            }
        }

        // Scorching runs whether or not griefing is allowed.
        SimDragonScorch.area(this.field_70170_p, new BlockPos(this), 2, 0.55F, this.field_70146_Z);

        // Splash and cloud particle bursts.
        SpellCastFeedback.srpBurst(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
            SRPEnumParticle.GSPLASH, 13130786, 40, 1.5F, 1.0F, 0.15F);
        SpellCastFeedback.srpBurst(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
            SRPEnumParticle.GCLOUD, 5130804, 20, 2.0F, 1.0F, 0.05F);

        // Lingering toxic cloud with Poison and Vira.
        EntityAcidFlame.cloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.5F,
            200, 100, 200);
        // World event sound, then the client burst via the status byte.
        this.field_70170_p.func_175718_b(1016, new BlockPos(this), 0);
        // The status byte goes out before removal, so clients can play the burst at the fireball's
        // last position.
        this.field_70170_p.func_72960_a(this, BURST);
        this.func_70106_y();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70103_a(byte id) {
        // Only the BURST byte is handled here; any other id goes to the parent's handling.
        if (id == BURST) {
            SimDragonParticles.fireballBurst(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                this.field_70146_Z);
        } else {
            super.func_70103_a(id);
        }
    }

    @Override
    protected EnumParticleTypes func_184563_j() {
        // The visible trail is drawn by SimDragonParticles in the tick method, not by this
        // particle type.
        return EnumParticleTypes.SUSPENDED;
    }

    @Override
    public boolean func_70067_L() {
        // Not collidable, so other entities' hit tests do not select it.
        return false;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Ignores all damage, so attacks cannot deflect or destroy it.
        return false;
    }
}

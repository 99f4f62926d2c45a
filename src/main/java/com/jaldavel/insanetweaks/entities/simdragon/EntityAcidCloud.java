/*
 * An acid variant of the SRP toxic cloud that keeps the parent's tick behaviour and, on the client
 * only, adds SimDragonParticles drawn at its position and scaled to its current radius. The
 * full-position constructor also switches the parent's particle type.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.entity.EntityToxicCloud;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.SimDragonParticles;

import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class EntityAcidCloud extends EntityToxicCloud {

    public EntityAcidCloud(World world) {
        super(world);
    }

    public EntityAcidCloud(World world, double x, double y, double z) {
        super(world, x, y, z);
        // Replaces the stock cloud particle; the visuals come from SimDragonParticles.
        this.setParticle(EnumParticleTypes.SUSPENDED);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Particles spawn only on the client; the server tick runs just the parent logic.
        if (this.field_70170_p.field_72995_K) {
            SimDragonParticles.acidCloud(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v,
                this.getRadius(), this.field_70146_Z);
        }
    }
}

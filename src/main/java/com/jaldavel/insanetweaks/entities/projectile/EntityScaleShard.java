package com.jaldavel.insanetweaks.entities.projectile;

import com.jaldavel.insanetweaks.assimilated.ScaleShardHit;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * A scale shard fired by a Bursting Scales burst. It deals its damage to the first entity it
 * strikes, other than its thrower, inside {@link ScaleShardHit#begin}/{@link ScaleShardHit#end},
 * and breaks on any impact.
 */
public class EntityScaleShard extends EntityThrowable {

    private float damage;

    public EntityScaleShard(World world) {
        super(world);
    }

    public EntityScaleShard(World world, EntityPlayer thrower, float damage) {
        super(world, thrower);
        this.damage = damage;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        if (field_70170_p.field_72995_K) {
            return;
        }
        Entity hit = result.field_72308_g;
        if (hit != null && hit != field_70192_c && damage > 0.0F) {
            ScaleShardHit.begin(hit);
            try {
                hit.func_70097_a(DamageSource.func_76356_a(this, field_70192_c), damage);
            } finally {
                ScaleShardHit.end();
            }
        }
        func_70106_y();
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74776_a("Damage", damage);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        damage = tag.func_74760_g("Damage");
    }
}

// Stand-in for Scape and Run Parasites' EntityToxicCloud, written from this mod's calls: a lingering
// gas cloud. After waitTime ticks it lasts duration ticks; each tick its radius changes by
// radiusPerTick, and every 5 ticks it gives its effects to the living non-parasites within its
// radius (each again only after 20 ticks), shrinking by radiusOnUse per entity reached. Below a
// radius of 0.5 it is gone. The radius is synced; the particle only shows.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

public class EntityToxicCloud extends Entity {
    private static final DataParameter<Float> RADIUS =
            EntityDataManager.func_187226_a(EntityToxicCloud.class, DataSerializers.field_187193_c);
    private static final int REAPPLICATION_DELAY = 20;

    private final List<PotionEffect> effects = new ArrayList<>();
    private final Map<Entity, Integer> reapplicationDelayMap = new HashMap<>();
    private EnumParticleTypes particle = EnumParticleTypes.SPELL_MOB;
    private int duration = 600;
    private int waitTime = 20;
    private float radiusOnUse;
    private float radiusPerTick;

    public EntityToxicCloud(World world) {
        super(world);
        setRadius(3.0F, 0.5F);
    }

    public EntityToxicCloud(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(RADIUS, 0.5F);
    }

    public void setRadius(float radius, float height) {
        if (!field_70170_p.field_72995_K) {
            field_70180_af.func_187227_b(RADIUS, radius);
        }
        func_70105_a(radius * 2.0F, height);
    }

    public float getRadius() {
        return field_70180_af.func_187225_a(RADIUS);
    }

    public void setParticle(EnumParticleTypes particle) {
        this.particle = particle;
    }

    public void setRadiusOnUse(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setRadiusPerTick(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public void addEffect(PotionEffect effect) {
        effects.add(effect);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // On the client this stub's tick stops here, so the particle given to setParticle is never
        // spawned, whereas SRP's toxic cloud shows its particles on the client.
        if (field_70170_p.field_72995_K) {
            return;
        }
        if (field_70173_aa >= waitTime + duration) {
            func_70106_y();
            return;
        }
        if (field_70173_aa < waitTime) {
            return;
        }
        float radius = getRadius();
        if (radiusPerTick != 0.0F) {
            radius += radiusPerTick;
            if (radius < 0.5F) {
                func_70106_y();
                return;
            }
            setRadius(radius, field_70131_O);
        }
        if (field_70173_aa % 5 != 0) {
            return;
        }
        reapplicationDelayMap.values().removeIf(until -> field_70173_aa >= until);
        if (effects.isEmpty()) {
            return;
        }
        for (EntityLivingBase living : field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ())) {
            if (living instanceof EntityParasiteBase || !living.func_70089_S() || reapplicationDelayMap.containsKey(living)) {
                continue;
            }
            double dx = living.field_70165_t - field_70165_t;
            double dz = living.field_70161_v - field_70161_v;
            if (dx * dx + dz * dz > radius * radius) {
                continue;
            }
            reapplicationDelayMap.put(living, field_70173_aa + REAPPLICATION_DELAY);
            for (PotionEffect effect : effects) {
                living.func_70690_d(new PotionEffect(effect));
            }
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    func_70106_y();
                    return;
                }
                setRadius(radius, field_70131_O);
            }
        }
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        field_70173_aa = compound.func_74762_e("Age");
        duration = compound.func_74762_e("Duration");
        waitTime = compound.func_74762_e("WaitTime");
        radiusOnUse = compound.func_74760_g("RadiusOnUse");
        radiusPerTick = compound.func_74760_g("RadiusPerTick");
        setRadius(compound.func_74760_g("Radius"), 0.5F);
        effects.clear();
        NBTTagList list = compound.func_150295_c("Effects", 10);
        for (int i = 0; i < list.func_74745_c(); i++) {
            PotionEffect effect = PotionEffect.func_82722_b(list.func_150305_b(i));
            if (effect != null) {
                effects.add(effect);
            }
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74768_a("Age", field_70173_aa);
        compound.func_74768_a("Duration", duration);
        compound.func_74768_a("WaitTime", waitTime);
        compound.func_74776_a("RadiusOnUse", radiusOnUse);
        compound.func_74776_a("RadiusPerTick", radiusPerTick);
        compound.func_74776_a("Radius", getRadius());
        NBTTagList list = new NBTTagList();
        for (PotionEffect effect : effects) {
            list.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
        }
        compound.func_74782_a("Effects", list);
    }
}

/*
 * Snapshots, when a guarded spell starts from a mob tagged with a sanctum id, where each living
 * entity inside that sanctum's box stands, then checks those snapshots at the end of each server
 * world tick. A snapshot whose entity is found alive outside the box moves the entity back and is
 * dropped. Other snapshots are dropped once world time passes their expiry. Both handlers share
 * the PENDING list and lock it.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.anchor.AnchorLeash;
import com.jaldavel.insanetweaks.config.ModConfig;

import electroblob.wizardry.event.SpellCastEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * When a sanctum mob casts a guarded spell while its sanctum is not yet
 * cleared, every living entity near the caster and inside the sanctum is
 * watched briefly; anyone who leaves the room in that window is put back
 * where they stood.
 */
public class SanctumTeleportGuard {

    /**
     * A cast at world time 100 expires at 101, and the record is removed at the tick end where
     * time is 102. So the record covers the cast tick and the tick after it.
     */
    private static final int WATCH_TICKS = 1;
    /**
     * Blocks added on every side of the caster's bounding box to form the scan area.
     */
    private static final double SPELL_REACH = 32.0;

    /**
     * Keeps the dimension so that only that dimension's world tick checks the record.
     */
    private static final class Pending {
        final int dimension;
        final long sanctumId;
        final int entityId;
        final double x;
        final double y;
        final double z;
        final long expires;

        Pending(Entity entity, long sanctumId, long expires) {
            this.dimension = entity.field_71093_bK;
            this.sanctumId = sanctumId;
            this.entityId = entity.func_145782_y();
            this.x = entity.field_70165_t;
            this.y = entity.field_70163_u;
            this.z = entity.field_70161_v;
            this.expires = expires;
        }
    }

    private static final List<Pending> PENDING = new ArrayList<>();

    @SubscribeEvent
    public void onCast(SpellCastEvent.Pre event) {
        EntityLivingBase caster = event.getCaster();
        // Skips client worlds and any caster that is not an EntityLiving, such as a player.
        if (caster == null || caster.field_70170_p.field_72995_K || !(caster instanceof EntityLiving)) return;
        if (!caster.getEntityData().func_74764_b(AnchorLeash.SANCTUM)) return;
        if (event.getSpell() == null || event.getSpell().getRegistryName() == null) return;
        if (!guarded(event.getSpell().getRegistryName().toString())) return;
        long id = caster.getEntityData().func_74763_f(AnchorLeash.SANCTUM);
        SanctumWorldData data = SanctumWorldData.get(caster.field_70170_p);
        int[] box = data.box(id);
        // No watch is set for an unknown box or a sanctum that is already cleared.
        if (box == null || data.isCleared(id)) return;
        long expires = caster.field_70170_p.func_82737_E() + WATCH_TICKS;
        // Everyone within spell reach who is inside the sanctum is remembered.
        AxisAlignedBB scan = caster.func_174813_aQ().func_186662_g(SPELL_REACH);
        List<EntityLivingBase> near = caster.field_70170_p.func_72872_a(EntityLivingBase.class, scan);
        synchronized (PENDING) {
            for (EntityLivingBase e : near) {
                if (inside(box, e.field_70165_t, e.field_70163_u, e.field_70161_v)) {
                    PENDING.add(new Pending(e, id, expires));
                }
            }
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        World world = event.world;
        int dim = world.field_73011_w.getDimension();
        long now = world.func_82737_E();
        synchronized (PENDING) {
            Iterator<Pending> it = PENDING.iterator();
            while (it.hasNext()) {
                Pending p = it.next();
                // Records from other dimensions stay in the list for their own world's tick.
                if (p.dimension != dim) continue;
                Entity entity = world.func_73045_a(p.entityId);
                int[] box = SanctumWorldData.get(world).box(p.sanctumId);
                // A missing or dead entity, or a missing box, is not moved, and its record waits
                // for expiry. A teleport removes the record, so each record moves its entity at
                // most once.
                if (entity != null && entity.func_70089_S() && box != null
                        && !inside(box, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) {
                    entity.func_70634_a(p.x, p.y, p.z);
                    it.remove();
                } else if (now > p.expires) {
                    it.remove();
                }
            }
        }
    }

    private static boolean guarded(String id) {
        for (String s : ModConfig.arcaneSanctum.sanctumGuardedSpells) {
            if (s.trim().equals(id)) return true;
        }
        return false;
    }

    private static boolean inside(int[] box, double x, double y, double z) {
        // The box holds minX, minZ, maxX, maxZ, minY and maxY as inclusive block coordinates. The
        // +1 covers the whole last block, so maxX 10 accepts any x below 11.
        return x >= box[0] && x < box[2] + 1 && z >= box[1] && z < box[3] + 1 && y >= box[4] && y < box[5] + 1;
    }
}

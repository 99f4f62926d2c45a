/*
 * Turns damage taken by a player wearing bursting scales armor into charges, and fires scale
 * shards once enough charges build up. Each hit from another living attacker counts the pieces
 * worn, looks up the charges needed for that count, and feeds the hit into the player's
 * ScaleCharges held in a UUID-keyed map. When that call reports a burst, sounds and particles play
 * and shards launch at nearby hostile mobs and the attacker, nearest first, with the piece count
 * choosing shard count and damage. A player's counter is dropped on death, dimension change and
 * logout, so charges start over.
 */
package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.assimilated.core.BurstTable;
import com.jaldavel.insanetweaks.assimilated.core.ScaleCharges;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.entities.projectile.EntityScaleShard;
import com.jaldavel.insanetweaks.util.AdvPropertyResolver;

import electroblob.wizardry.entity.living.ISummonedCreature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public final class BurstingScalesHandler {

    private static final double RED = 0.6;
    private static final double GREEN = 0.16;
    private static final double BLUE = 0.35;

    /**
     * Entries are created on the first hit and removed only by the death, dimension and logout
     * handlers.
     */
    private final ConcurrentHashMap<UUID, ScaleCharges> charges = new ConcurrentHashMap<UUID, ScaleCharges>();

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onHurt(LivingHurtEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        // Client worlds and hits of zero or less never add charges.
        if (player.field_70170_p.field_72995_K || event.getAmount() <= 0.0F) {
            return;
        }
        if (!(event.getSource().func_76346_g() instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
        // Self-inflicted damage is ignored, so a player cannot charge the armor on their own.
        if (attacker == player) {
            return;
        }

        // Counts stacks from func_184193_aE that carry the property; this piece count selects the
        // value from each BurstTable lookup below.
        int pieces = 0;
        for (ItemStack stack : player.func_184193_aE()) {
            if (AdvPropertyResolver.has(stack, "bursting_scales")) {
                pieces++;
            }
        }
        if (pieces == 0) {
            return;
        }

        ScaleCharges state = charges.computeIfAbsent(player.func_110124_au(), NEW_CHARGES);
        int needed = BurstTable.pick(pieces, ModConfig.assimilatedGear.chargesToBurst);
        // Multiplies as a long to convert seconds to ticks; for example, 10 seconds gives 200.
        long resetAfter = ModConfig.assimilatedGear.chargeResetSeconds * 20L;
        // The world's func_82737_E value is the time ScaleCharges measures the reset window
        // against.
        if (state.onHit(player.field_70170_p.func_82737_E(), needed, resetAfter)) {
            burst(player, attacker, pieces);
        }
    }

    /**
     * A single shared function instance serves every computeIfAbsent call, so no new one is made
     * per hit.
     */
    private static final Function<UUID, ScaleCharges> NEW_CHARGES = new Function<UUID, ScaleCharges>() {
        @Override
        public ScaleCharges apply(UUID id) {
            return new ScaleCharges();
        }
    };

    private static void burst(EntityPlayer player, EntityLivingBase attacker, int pieces) {
        World world = player.field_70170_p;
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187635_cQ, SoundCategory.PLAYERS, 1.0F, 0.6F);
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187886_fs, SoundCategory.PLAYERS, 1.0F, 1.0F);
        if (world instanceof WorldServer) {
            WorldServer server = (WorldServer) world;
            // Twenty particles spread over 1.5 times the player's width and over its full height,
            // sent only from a server world.
            for (int i = 0; i < 20; i++) {
                server.func_175739_a(EnumParticleTypes.SPELL_MOB,
                        player.field_70165_t + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N * 1.5,
                        player.field_70163_u + world.field_73012_v.nextDouble() * player.field_70131_O,
                        player.field_70161_v + (world.field_73012_v.nextDouble() - 0.5) * player.field_70130_N * 1.5,
                        0, RED, GREEN, BLUE, 1.0);
            }
        }

        List<EntityLivingBase> targets = collectTargets(player, attacker);
        if (targets.isEmpty()) {
            return;
        }

        int count = BurstTable.pick(pieces, ModConfig.assimilatedGear.shardCount);
        float damage = (float) BurstTable.pick(pieces, ModConfig.assimilatedGear.shardDamage);
        // When the attacker is alive and in the list, it gets the first shard, and the remaining
        // shards cycle through the sorted list from the nearest. For example, with targets [m1,
        // attacker, m2] and 3 shards, the order is attacker, m1, attacker.
        boolean attackerFirst = targets.contains(attacker) && attacker.func_70089_S();
        int cycle = 0;
        for (int i = 0; i < count; i++) {
            EntityLivingBase target = (i == 0 && attackerFirst)
                    ? attacker
                    : targets.get(cycle++ % targets.size());
            EntityScaleShard shard = new EntityScaleShard(world, player, damage);
            double dx = target.field_70165_t - shard.field_70165_t;
            // Aims at the target's middle height rather than its feet.
            double dy = target.field_70163_u + target.field_70131_O * 0.5 - shard.field_70163_u;
            double dz = target.field_70161_v - shard.field_70161_v;
            shard.func_70186_c(dx, dy, dz, 1.2F, 2.0F);
            world.func_72838_d(shard);
        }
    }

    /**
     * The box query is grown by the radius, then a true distance check trims its corners. Only
     * IMob candidates that are alive and not the wearer's own are kept, while the attacker is
     * added whether or not it is an IMob. The list is sorted by squared distance, nearest first.
     */
    private static List<EntityLivingBase> collectTargets(EntityPlayer player, EntityLivingBase attacker) {
        double radius = ModConfig.assimilatedGear.burstRadius;
        List<EntityLivingBase> found = player.field_70170_p.func_72872_a(
                EntityLivingBase.class, player.func_174813_aQ().func_186662_g(radius));

        List<EntityLivingBase> targets = new ArrayList<EntityLivingBase>();
        for (EntityLivingBase candidate : found) {
            if (candidate == player || candidate == attacker) {
                continue;
            }
            if (!candidate.func_70089_S()) {
                continue;
            }
            if (candidate.func_70032_d(player) > radius) {
                continue;
            }
            if (isOwn(candidate, player)) {
                continue;
            }
            if (candidate instanceof IMob) {
                targets.add(candidate);
            }
        }

        // The attacker is added even when it is outside the radius, as long as it is alive and not
        // the wearer's own.
        if (attacker != null && attacker.func_70089_S() && !isOwn(attacker, player)) {
            targets.add(attacker);
        }

        Collections.sort(targets, new Comparator<EntityLivingBase>() {
            @Override
            public int compare(EntityLivingBase a, EntityLivingBase b) {
                return Double.compare(a.func_70068_e(player), b.func_70068_e(player));
            }
        });
        return targets;
    }

    /**
     * Every player counts as own, so shards never target players. So do entities owned by the
     * wearer's UUID, creatures summoned by the wearer, thralls owned by the wearer, and any
     * EntityTameable whose func_70909_n is true, whoever its owner is.
     */
    public static boolean isOwn(EntityLivingBase candidate, EntityPlayer wearer) {
        if (candidate instanceof EntityPlayer) {
            return true;
        }
        UUID id = wearer.func_110124_au();
        if (candidate instanceof IEntityOwnable
                && id.equals(((IEntityOwnable) candidate).func_184753_b())) {
            return true;
        }
        if (candidate instanceof ISummonedCreature && ((ISummonedCreature) candidate).getCaster() == wearer) {
            return true;
        }
        if (candidate instanceof EntityThrallMinion
                && id.equals(((EntityThrallMinion) candidate).getOwnerUUID())) {
            return true;
        }
        if (candidate instanceof EntityTameable && ((EntityTameable) candidate).func_70909_n()) {
            return true;
        }
        return false;
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // A player's death clears their counter, so they start again with no charges.
        if (event.getEntityLiving() instanceof EntityPlayer) {
            charges.remove(event.getEntityLiving().func_110124_au());
        }
    }

    @SubscribeEvent
    public void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        charges.remove(event.player.func_110124_au());
    }

    @SubscribeEvent
    public void onLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        charges.remove(event.player.func_110124_au());
    }
}

/*
 * Runs on the server side only, where it scales healing for entities carrying the assimilated
 * flame effect and keeps clients told how many ticks of that effect remain. Adding the effect
 * sends the tick count it will have after merging with any older effect. Removal and expiry send
 * 0. A player who starts tracking an entity, logs in or changes dimension is sent the current
 * count. Every packet goes through onServerThread, so network sends happen on the server thread,
 * and deliver drops packets for fake players and for players whose field_71135_a is null.
 */
package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModPotions;
import com.jaldavel.insanetweaks.network.InsaneTweaksNetwork;
import com.jaldavel.insanetweaks.network.PacketAssimilatedFlame;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class AssimilatedFlameHandler {

    /**
     * Lowest priority means the multiplier applies to whatever amount earlier listeners left; for
     * example, a heal of 4 with a multiplier of 0.5 becomes 2.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onHeal(LivingHealEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // The lookup gives null when the entity lacks the effect, and isFlame treats that as
        // false.
        if (isFlame(entity.func_70660_b(ModPotions.ASSIMILATED_FLAME))) {
            event.setAmount(event.getAmount() * (float) ModConfig.assimilatedGear.healingMultiplier);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onAdded(PotionEvent.PotionAddedEvent event) {
        PotionEffect added = event.getPotionEffect();
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        if (isFlame(added)) {
            // The count sent is the one the effect should end up with once merged with the old
            // effect, not the added effect's own value, so a weaker re-application does not
            // shorten the client's timer.
            send(entity, durationAfterCombine(event.getOldPotionEffect(), added));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onRemoved(PotionEvent.PotionRemoveEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // Matches by potion type rather than by effect, and sends 0 to clear the client's timer.
        if (event.getPotion() == ModPotions.ASSIMILATED_FLAME) {
            send(entity, 0);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onExpired(PotionEvent.PotionExpiryEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // Expiry sends 0 as well, so the client timer stops even if it drifted from the server's.
        if (isFlame(event.getPotionEffect())) {
            send(entity, 0);
        }
    }

    @SubscribeEvent
    public void onStartTracking(PlayerEvent.StartTracking event) {
        // Only living targets carry the effect, and only server-side players can be sent a packet.
        Entity target = event.getTarget();
        if (!(target instanceof EntityLivingBase) || !(event.getEntityPlayer() instanceof EntityPlayerMP)) {
            return;
        }
        PotionEffect effect = ((EntityLivingBase) target).func_70660_b(ModPotions.ASSIMILATED_FLAME);
        // A zero or missing effect sends nothing, because the new viewer has no timer to clear.
        if (effect != null && effect.func_76459_b() > 0) {
            sendTo(new PacketAssimilatedFlame(target.func_145782_y(), effect.func_76459_b()),
                    (EntityPlayerMP) event.getEntityPlayer());
        }
    }

    @SubscribeEvent
    public void onLoggedIn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        resendSelf(event.player);
    }

    @SubscribeEvent
    public void onChangedDimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent event) {
        resendSelf(event.player);
    }

    /**
     * Sends to the player alone, not to trackers, because the player's own client needs its state
     * re-sent after login or a dimension change.
     */
    private static void resendSelf(Entity player) {
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }
        PotionEffect effect = ((EntityPlayerMP) player).func_70660_b(ModPotions.ASSIMILATED_FLAME);
        if (effect != null && effect.func_76459_b() > 0) {
            sendTo(new PacketAssimilatedFlame(player.func_145782_y(), effect.func_76459_b()), (EntityPlayerMP) player);
        }
    }

    private static boolean isFlame(PotionEffect effect) {
        Potion flame = ModPotions.ASSIMILATED_FLAME;
        // A null ModPotions.ASSIMILATED_FLAME makes every check false, so no handler acts before
        // the potion exists.
        return effect != null && flame != null && effect.func_188419_a() == flame;
    }

    /**
     * A higher func_76458_c on the added effect wins outright. An equal value keeps the longer
     * tick count, and a lower value keeps the old one. For example, old (0, 100) plus added (1,
     * 40) gives 40; (0, 100) plus (0, 200) gives 200; (1, 100) plus (0, 300) gives 100.
     */
    private static int durationAfterCombine(PotionEffect old, PotionEffect added) {
        if (old == null || added.func_76458_c() > old.func_76458_c()) {
            return added.func_76459_b();
        }
        if (added.func_76458_c() == old.func_76458_c()) {
            return Math.max(old.func_76459_b(), added.func_76459_b());
        }
        return old.func_76459_b();
    }

    private static void send(EntityLivingBase entity, int ticks) {
        // The message is built once, before scheduling, so the runnable only captures and sends
        // it.
        final PacketAssimilatedFlame message = new PacketAssimilatedFlame(entity.func_145782_y(), ticks);
        onServerThread(new Runnable() { @Override public void run() {
            // Goes to every tracking player, and the entity itself is also sent the message when
            // it is a server player, so players see their own effect too.
            InsaneTweaksNetwork.CHANNEL.sendToAllTracking(message, entity);
            if (entity instanceof EntityPlayerMP) {
                deliver(message, (EntityPlayerMP) entity);
            }
        } });
    }

    private static void sendTo(final PacketAssimilatedFlame message, final EntityPlayerMP player) {
        onServerThread(new Runnable() { @Override public void run() { deliver(message, player); } });
    }

    /**
     * Runs the task now or queues it with the server, depending on func_152345_ab. When there is
     * no server instance, the task is dropped and no packet is sent.
     */
    private static void onServerThread(Runnable task) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        if (server == null) {
            return;
        }
        if (server.func_152345_ab()) {
            task.run();
        } else {
            server.func_152344_a(task);
        }
    }

    private static void deliver(PacketAssimilatedFlame message, EntityPlayerMP player) {
        // Fake players and players with a null field_71135_a are skipped before the channel is
        // asked to send.
        if (player instanceof FakePlayer || player.field_71135_a == null) {
            return;
        }
        InsaneTweaksNetwork.CHANNEL.sendTo(message, player);
    }
}

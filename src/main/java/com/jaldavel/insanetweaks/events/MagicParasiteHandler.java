package com.jaldavel.insanetweaks.events;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.jaldavel.insanetweaks.entities.magic.IMagicParasite;
import com.jaldavel.insanetweaks.entities.magic.MagicParasiteTraits;
import com.jaldavel.insanetweaks.entities.magic.SpectralTags;
import com.jaldavel.insanetweaks.entities.sapling.SaplingDropPenalty;

import java.util.Iterator;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Server-side hooks for magic parasites.
 *
 * Spectral parasites expire or emit a burst periodically, and drop neither items nor XP.
 * Magic parasites have their base drops randomly suppressed by the configured penalty and
 * then get a roll of the bonus loot table, added at LOWEST priority.
 */
public class MagicParasiteHandler {

    /**
     * Rolled once per magic parasite death, and its stacks are added after the penalty loop, so
     * bonus loot is never suppressed by the penalty.
     */
    public static final ResourceLocation BONUS_TABLE =
            new ResourceLocation("insanetweaks", "entities/magic_parasite");

    /** Ticks between spectral expiry checks / bursts. */
    private static final int SPECTRAL_CHECK_INTERVAL = 10;

    @SubscribeEvent
    public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        // These cheap guards run before the type and tag checks; with an interval of 10 the
        // spectral work runs on one update in ten.
        if (eb.field_70170_p.field_72995_K || eb.field_70173_aa % SPECTRAL_CHECK_INTERVAL != 0) {
            return;
        }
        // A spectral tag on a non-parasite is ignored here, but onDrops and onExperience still
        // honour it without a type check.
        if (!(eb instanceof EntityParasiteBase) || !SpectralTags.isSpectral(eb)) {
            return;
        }
        // Expiry comes first: an expired parasite is dispelled and emits no burst on that check.
        if (SpectralTags.isExpired(eb, eb.field_70170_p.func_82737_E())) {
            MagicParasiteTraits.dispel(eb);
        } else {
            // The burst is centred halfway up the body, e.g. a height of 2.0 puts it 1.0 above the
            // feet.
            MagicParasiteTraits.burst(eb.field_70170_p, eb.field_70165_t, eb.field_70163_u + eb.field_70131_O * 0.5, eb.field_70161_v,
                    3, eb.field_70130_N * 0.5);
        }
    }

    /**
     * Base drops: randomly suppress them according to the configured penalty fraction
     * (same check as the Bound Parasite penalty in SaplingParasiteHandler). Then add a
     * roll of the bonus loot table.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onDrops(LivingDropsEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        if (eb.field_70170_p.field_72995_K) {
            return;
        }
        // Checked before the IMagicParasite and enabled() guards, so spectral entities lose all
        // drops, bonus loot included, even when magic traits are disabled.
        if (SpectralTags.isSpectral(eb)) {
            event.getDrops().clear();
            return;
        }
        if (!(eb instanceof IMagicParasite) || !MagicParasiteTraits.enabled()) {
            return;
        }

        double penalty = MagicParasiteTraits.cfg().baseDropPenalty;
        // A penalty of 0 or below keeps every base drop; otherwise each stack gets its own roll,
        // so the number removed varies per death.
        if (penalty > 0) {
            Iterator<EntityItem> it = event.getDrops().iterator();
            while (it.hasNext()) {
                it.next();
                if (!SaplingDropPenalty.keepsDrop(eb.field_70170_p.field_73012_v.nextDouble(), penalty)) {
                    it.remove();
                }
            }
        }

        addBonusLoot(event, eb);
    }

    /** Spectral parasites drop no XP. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onExperience(LivingExperienceDropEvent event) {
        EntityLivingBase eb = event.getEntityLiving();
        if (!eb.field_70170_p.field_72995_K && SpectralTags.isSpectral(eb)) {
            event.setDroppedExperience(0);
        }
    }

    /**
     * Rolls the bonus loot table for the victim (with the killing player's luck, if any)
     * and adds the results to the drop list.
     */
    private static void addBonusLoot(LivingDropsEvent event, EntityLivingBase eb) {
        if (!(eb.field_70170_p instanceof WorldServer)) {
            return;
        }
        WorldServer ws = (WorldServer) eb.field_70170_p;
        LootTable table = ws.func_184146_ak().func_186521_a(BONUS_TABLE);
        LootContext.Builder ctx = new LootContext.Builder(ws)
                .func_186472_a(eb)
                .func_186473_a(event.getSource());
        // Only a player killer adds luck to the context; any other killer, or none, rolls with
        // just the victim and damage source.
        Entity killer = event.getSource().func_76346_g();
        if (killer instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) killer;
            ctx.func_186470_a(player).func_186469_a(player.func_184817_da());
        }
        for (ItemStack stack : table.func_186462_a(ws.field_73012_v, ctx.func_186471_a())) {
            // Empty stacks from the roll are skipped so no empty item entity joins the drops.
            if (stack.func_190926_b()) {
                continue;
            }
            EntityItem ei = new EntityItem(ws, eb.field_70165_t, eb.field_70163_u, eb.field_70161_v, stack);
            ei.func_174869_p();
            event.getDrops().add(ei);
        }
    }
}

/*
 * Tracks one player melee strike per thread and splits its damage for parasite targets. The call
 * order is begin, then ordinaryAmount while damage is computed, then afterMainHit, then end, and
 * begin does nothing unless markRegistered was called and the module is enabled. onHurt sets the
 * landed flag when the player's own hit reaches the target. afterMainHit then applies the flame
 * effect and, for parasites, a second damage hit carrying the bypass share. That second hit runs
 * under the AssimilatedBypass marker, so onHurt does not count it and onKnockBack cancels its
 * knockback.
 */
package com.jaldavel.insanetweaks.assimilated;

import com.jaldavel.insanetweaks.assimilated.core.StrikeSplit;
import com.jaldavel.insanetweaks.assimilated.srp.SrpParasiteTest;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModPotions;
import com.jaldavel.insanetweaks.util.AdvPropertyResolver;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EntityDamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class AssimilatedStrike {

    private static final String DAMAGE_TYPE = "insanetweaks.assimilated";

    /**
     * raw is set only when bypass is on, and landed is set only by onHurt.
     */
    private static final class State {
        EntityPlayer player;
        EntityLivingBase target;
        boolean parasite;
        boolean bypass;
        float fraction;
        float raw;
        boolean landed;
    }

    private static final ThreadLocal<State> CURRENT = new ThreadLocal<State>();

    private static boolean registered;

    public static void markRegistered() {
        registered = true;
    }

    public static void begin(EntityPlayer player, Entity target) {
        // State is cleared first, so a stale strike from earlier on this thread never survives an
        // early return.
        CURRENT.remove();
        if (!registered || !ModConfig.modules.enableAssimilatedGear) {
            return;
        }
        if (player == null || player.field_70170_p.field_72995_K) {
            return;
        }
        // The same check decides both how the target is resolved and whether it counts as a
        // parasite.
        boolean srp = Loader.isModLoaded("srparasites");
        EntityLivingBase living = livingTarget(target, srp);
        if (living == null) {
            return;
        }
        // Only a stack with "assimilated_flame" from the player's func_184614_ca starts a strike.
        if (!AdvPropertyResolver.has(player.func_184614_ca(), "assimilated_flame")) {
            return;
        }
        State state = new State();
        state.player = player;
        state.target = living;
        state.parasite = srp && SrpParasiteTest.isParasite(living);
        // Bypass is on only for parasites, and only when the config allows it.
        state.bypass = state.parasite && ModConfig.assimilatedGear.parasiteBypass;
        state.fraction = (float) ModConfig.assimilatedGear.bypassFraction;
        CURRENT.set(state);
    }

    public static EntityLivingBase livingTarget(Entity hit) {
        return livingTarget(hit, Loader.isModLoaded("srparasites"));
    }

    /**
     * A multipart piece resolves to its parent, or to null when the parent is not an Entity. With
     * srparasites loaded, a non-living hit resolves through bodyParent. Anything not living ends
     * as null.
     */
    private static EntityLivingBase livingTarget(Entity hit, boolean srp) {
        if (hit == null) {
            return null;
        }
        Entity resolved = hit;
        if (hit instanceof MultiPartEntityPart) {
            IEntityMultiPart parent = ((MultiPartEntityPart) hit).field_70259_a;
            resolved = parent instanceof Entity ? (Entity) parent : null;
        } else if (srp && !(hit instanceof EntityLivingBase)) {
            resolved = SrpParasiteTest.bodyParent(hit);
        }
        return resolved instanceof EntityLivingBase ? (EntityLivingBase) resolved : null;
    }

    /**
     * Without an active bypass state, the amount passes through unchanged. Otherwise the full
     * amount is recorded as raw and only StrikeSplit's ordinary share is returned for the main
     * hit.
     */
    public static float ordinaryAmount(float amount) {
        State state = CURRENT.get();
        if (state == null || !state.bypass) {
            return amount;
        }
        state.raw = amount;
        return StrikeSplit.ordinary(amount, state.fraction, state.parasite);
    }

    public static void afterMainHit() {
        State state = CURRENT.get();
        if (state == null || !state.landed) {
            return;
        }
        EntityLivingBase target = state.target;
        // Converts seconds to ticks at 20 per second; 5 gives 100, and 0 or below adds no effect.
        int burnTicks = ModConfig.assimilatedGear.burnSeconds * 20;
        if (burnTicks > 0) {
            target.func_70690_d(new PotionEffect(ModPotions.ASSIMILATED_FLAME, burnTicks, 0, false, false));
        }
        if (!state.bypass) {
            return;
        }
        // The bypass share comes from the same raw amount and fraction that ordinaryAmount used.
        float bypass = StrikeSplit.bypass(state.raw, state.fraction, state.parasite);
        if (bypass <= 0.0F || !target.func_70089_S()) {
            return;
        }
        target.field_70172_ad = 0;
        AssimilatedBypass.begin(target);
        // try/finally keeps the marker set only for this damage call, even if the call throws.
        try {
            target.func_70097_a(new EntityDamageSource(DAMAGE_TYPE, state.player), bypass);
        } finally {
            AssimilatedBypass.end();
        }
    }

    public static void end() {
        CURRENT.remove();
    }

    // The bypass hit itself does not count as the main hit landing.
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onHurt(LivingHurtEvent event) {
        // Lowest priority sees the final amount. A hit of zero still counts as landed on a
        // parasite.
        State state = CURRENT.get();
        if (state == null || event.getEntityLiving() != state.target) {
            return;
        }
        if (event.getSource().func_76346_g() == state.player
                && (event.getAmount() > 0.0F || state.parasite)
                && !AssimilatedBypass.isActiveFor(state.target)) {
            state.landed = true;
        }
    }

    @SubscribeEvent
    public void onKnockBack(LivingKnockBackEvent event) {
        // Cancels knockback from the bypass hit, so the target is pushed only by the main hit.
        if (AssimilatedBypass.isActiveFor(event.getEntityLiving())) {
            event.setCanceled(true);
        }
    }
}

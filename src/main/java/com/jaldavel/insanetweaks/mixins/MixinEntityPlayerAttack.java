package com.jaldavel.insanetweaks.mixins;

import com.jaldavel.insanetweaks.assimilated.AssimilatedStrike;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the AssimilatedStrike steps inside the player's melee attack (attackTargetEntityWithCurrentItem):
 * begin at the start, ordinaryAmount on the amount of the main hit on the target, afterMainHit
 * right after that hit, and end on every return.
 */
@Mixin(value = EntityPlayer.class, remap = false)
public abstract class MixinEntityPlayerAttack {

    private static final String MAIN_HIT =
            "Lnet/minecraft/entity/Entity;func_70097_a(Lnet/minecraft/util/DamageSource;F)Z";

    @Inject(method = "func_71059_n", at = @At("HEAD"), remap = false)
    private void insanetweaks$beginStrike(Entity target, CallbackInfo ci) {
        AssimilatedStrike.begin((EntityPlayer) (Object) this, target);
    }

    // The main hit is the first attackEntityFrom called on an Entity; the sweep hits are called
    // on EntityLivingBase and are not matched.
    @ModifyArg(method = "func_71059_n", at = @At(value = "INVOKE", target = MAIN_HIT, ordinal = 0),
            index = 1, remap = false)
    private float insanetweaks$ordinaryAmount(float amount) {
        return AssimilatedStrike.ordinaryAmount(amount);
    }

    @Inject(method = "func_71059_n",
            at = @At(value = "INVOKE", target = MAIN_HIT, ordinal = 0, shift = At.Shift.AFTER), remap = false)
    private void insanetweaks$afterMainHit(Entity target, CallbackInfo ci) {
        AssimilatedStrike.afterMainHit();
    }

    @Inject(method = "func_71059_n", at = @At("RETURN"), remap = false)
    private void insanetweaks$endStrike(Entity target, CallbackInfo ci) {
        AssimilatedStrike.end();
    }
}

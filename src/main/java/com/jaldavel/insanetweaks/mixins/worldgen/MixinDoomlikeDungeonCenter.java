/*
 * Vetoes chunk selection for Doomlike dungeon centres. A HEAD injection into the target's
 * isDungeonCenter asks SanctumDungeonGuard whether the chunk is blocked and, if so, forces a false
 * result before the original logic runs.
 */
package com.jaldavel.insanetweaks.mixins.worldgen;

import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumDungeonGuard;

import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "jaredbgreat.dldungeons.GenerationHandler", remap = false)
public abstract class MixinDoomlikeDungeonCenter {

    @Inject(method = "isDungeonCenter", at = @At("HEAD"), cancellable = true, remap = false)
    private void insanetweaks$keepClearOfSanctums(World world, long seed, int chunkX, int chunkZ,
            int dimension, CallbackInfoReturnable<Boolean> cir) {
        // When the guard does not block, nothing is set and the original method decides as usual.
        if (SanctumDungeonGuard.blocks(world, chunkX, chunkZ)) {
            cir.setReturnValue(Boolean.FALSE);
        }
    }
}

/*
 * Stops the Roguelike dungeon generator from running in chunks that SanctumDungeonGuard blocks, by
 * injecting at the head of generate and cancelling the call. The Doomlike dungeon-centre mixin
 * consults the same guard, so both generators share one exclusion rule.
 */
package com.jaldavel.insanetweaks.mixins.worldgen;

import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumDungeonGuard;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "com.github.fnar.roguelike.worldgen.DungeonGenerator1_12", remap = false)
public abstract class MixinRoguelikeDungeonGenerator {

    @Inject(method = "generate", at = @At("HEAD"), cancellable = true, remap = false)
    private void insanetweaks$keepClearOfSanctums(Random random, int chunkX, int chunkZ, World world,
            IChunkGenerator generator, IChunkProvider provider, CallbackInfo ci) {
        // Cancelling a void method at HEAD skips the whole generate body for this chunk.
        if (SanctumDungeonGuard.blocks(world, chunkX, chunkZ)) {
            ci.cancel();
        }
    }
}

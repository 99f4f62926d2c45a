/*
 * Looks up this mod's advancements on the player's server by a path under the insanetweaks
 * namespace. It then reports whether the player has completed one, or completes one by granting
 * each criterion still open. Both public methods share one lookup, so a player with no server acts
 * as if the advancement is missing.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

/**
 * Sanctum advancements. When an advancement cannot be found, every check
 * passes and the grant is a no-op.
 */
public final class SanctumAdvancements {

    public static final String FOUND = "sanctum/found";
    public static final String CLEANSED = "sanctum/cleansed";

    private SanctumAdvancements() {
    }

    public static boolean has(EntityPlayerMP player, String path) {
        Advancement advancement = lookup(player, path);
        // A null lookup short-circuits to true before the player's progress is read.
        return advancement == null || player.func_192039_O().func_192747_a(advancement).func_192105_a();
    }

    public static void grant(EntityPlayerMP player, String path) {
        Advancement advancement = lookup(player, path);
        if (advancement == null) {
            return;
        }
        AdvancementProgress progress = player.func_192039_O().func_192747_a(advancement);
        if (progress.func_192105_a()) {
            return;
        }
        // Granting every remaining criterion completes the advancement; one already done was
        // skipped above.
        for (String criterion : progress.func_192107_d()) {
            player.func_192039_O().func_192750_a(advancement, criterion);
        }
    }

    private static Advancement lookup(EntityPlayerMP player, String path) {
        MinecraftServer server = player.func_184102_h();
        return server == null ? null
                : server.func_191949_aK().func_192778_a(new ResourceLocation("insanetweaks", path));
    }

}

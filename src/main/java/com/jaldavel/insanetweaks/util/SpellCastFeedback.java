package com.jaldavel.insanetweaks.util;

import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.jaldavel.insanetweaks.network.InsaneTweaksNetwork;
import com.jaldavel.insanetweaks.network.PacketSrpBurst;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * Visual feedback from server-side code, sent to the players who can see it.
 */
public final class SpellCastFeedback {

    /** Players this close to the burst are sent it. */
    private static final double RANGE = 64.0;

    private SpellCastFeedback() {}

    /**
     * A burst of SRP particles around a point, tinted {@code rgb}; the spreads are the half-sizes of
     * the box the particles start in, the speed their random drift.
     */
    public static void srpBurst(World world, double x, double y, double z, SRPEnumParticle type, int rgb, int count,
                                float spreadXZ, float spreadY, float speed) {
        if (world.field_72995_K) return;
        InsaneTweaksNetwork.CHANNEL.sendToAllAround(
                new PacketSrpBurst(x, y, z, type, rgb, count, spreadXZ, spreadY, speed),
                new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), x, y, z, RANGE));
    }
}

/*
 * Holds the single "insanetweaks" packet channel and binds each packet class to a numeric id and
 * the side whose handler receives it. register must run on both sides so that their ids match.
 */
package com.jaldavel.insanetweaks.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's packet channel.
 */
public final class InsaneTweaksNetwork {

    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("insanetweaks");

    private InsaneTweaksNetwork() {}

    /** Registers every packet; ids must stay in this order on both sides. */
    public static void register() {
        // Ids come from id++, so PacketRuneParticles gets 0, PacketAssimilatedFlame 1,
        // PacketSetSanctuaryRadius 2 and PacketSrpBurst 3; inserting a line renumbers every later
        // packet.
        int id = 0;
        CHANNEL.registerMessage(PacketRuneParticles.Handler.class, PacketRuneParticles.class, id++, Side.CLIENT);
        CHANNEL.registerMessage(PacketAssimilatedFlame.Handler.class, PacketAssimilatedFlame.class, id++, Side.CLIENT);
        // The only packet handled on Side.SERVER, so the only one sent from client to server.
        CHANNEL.registerMessage(PacketSetSanctuaryRadius.Handler.class, PacketSetSanctuaryRadius.class, id++, Side.SERVER);
        CHANNEL.registerMessage(PacketSrpBurst.Handler.class, PacketSrpBurst.class, id++, Side.CLIENT);
    }
}

// Stand-in for Minecraft 1.12.2's NetHandlerPlayServer: a player's connection; the vanilla packets sent
// on it are recorded.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    public final List<Packet<?>> sent = new ArrayList<>();

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    /** Sends a packet to the player. */
    public void func_147359_a(Packet<?> packet) {
        sent.add(packet);
    }
}

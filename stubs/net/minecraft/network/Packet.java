// Stand-in for Minecraft 1.12.2's Packet: a vanilla packet sent to a player's connection.
package net.minecraft.network;

public interface Packet<T> {
}

/*
 * Carries an entity id and a remaining tick count from server to client, where the handler passes
 * them to AssimilatedFlameClientState.receive.
 */
package com.jaldavel.insanetweaks.network;

import com.jaldavel.insanetweaks.client.AssimilatedFlameClientState;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketAssimilatedFlame implements IMessage {

    private int entityId;
    private int ticksLeft;

    public PacketAssimilatedFlame() {}

    public PacketAssimilatedFlame(int entityId, int ticksLeft) {
        this.entityId = entityId;
        // Negative tick counts are clamped to zero, so a value of -5 is sent as 0.
        this.ticksLeft = Math.max(0, ticksLeft);
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the two ints in the same order toBytes writes them; changing one order without the
        // other swaps the fields.
        entityId = buf.readInt();
        ticksLeft = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeInt(ticksLeft);
    }

    public static class Handler implements IMessageHandler<PacketAssimilatedFlame, IMessage> {
        @Override
        public IMessage onMessage(PacketAssimilatedFlame message, MessageContext ctx) {
            // Messages arriving on any side other than the client are ignored.
            if (ctx.side != Side.CLIENT) return null;
            AssimilatedFlameClientState.receive(message.entityId, message.ticksLeft);
            return null;
        }
    }
}

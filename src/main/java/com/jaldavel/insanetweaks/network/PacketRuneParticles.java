/*
 * Describes a burst of rune particles that the server sends to nearby clients: a source point, a
 * destination point, a colour code, a spawn-shape code, a particle count and a radius. send picks
 * the receiving area around the destination, toEntity aims the burst at an entity's middle, and
 * the client handler passes each received message to RuneParticleClient.spawn.
 */
package com.jaldavel.insanetweaks.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

public class PacketRuneParticles implements IMessage {

    /**
     * Colour codes read by the client: BLUE and CRIMSON pick one sprite set, MIXED picks per
     * particle at random.
     */
    public static final byte BLUE = 0;
    public static final byte CRIMSON = 1;
    public static final byte MIXED = 2;

    /**
     * Shape codes: FROM_SPHERE scatters particles around the source point, FROM_RING places them
     * on a square outline around the destination.
     */
    public static final byte FROM_SPHERE = 0;
    public static final byte FROM_RING = 1;

    /**
     * Package-private so RuneParticleClient can read the fields directly.
     */
    double fromX, fromY, fromZ;
    double toX, toY, toZ;
    byte colour;
    byte shape;
    byte count;
    float radius;

    public PacketRuneParticles() {}

    public PacketRuneParticles(double fromX, double fromY, double fromZ,
                               double toX, double toY, double toZ,
                               byte colour, byte shape, int count, float radius) {
        this.fromX = fromX; this.fromY = fromY; this.fromZ = fromZ;
        this.toX = toX; this.toY = toY; this.toZ = toZ;
        this.colour = colour;
        this.shape = shape;
        // The count must fit in one byte; values above 127 are capped, so a count of 300 becomes
        // 127.
        this.count = (byte) Math.min(count, Byte.MAX_VALUE);
        this.radius = radius;
    }

    public static void send(World world, PacketRuneParticles message) {
        // Does nothing when world.field_72995_K is set; messages go out only from a world where it
        // is false.
        if (world.field_72995_K) return;
        // Reaches every client within 48 blocks of the destination point, not the source, in the
        // world's dimension.
        InsaneTweaksNetwork.CHANNEL.sendToAllAround(message, new NetworkRegistry.TargetPoint(
                world.field_73011_w.getDimension(), message.toX, message.toY, message.toZ, 48.0));
    }

    public static void toEntity(Entity target, double sx, double sy, double sz,
                                byte colour, int count, float radius) {
        // The destination is the target's field_70165_t and field_70161_v, with field_70163_u
        // raised by half of field_70131_O; the shape is always FROM_SPHERE around the given source
        // point.
        send(target.field_70170_p, new PacketRuneParticles(sx, sy, sz,
                target.field_70165_t, target.field_70163_u + target.field_70131_O * 0.5, target.field_70161_v,
                colour, FROM_SPHERE, count, radius));
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Field order and widths must match toBytes exactly: six doubles, three bytes, then one
        // float.
        fromX = buf.readDouble();
        fromY = buf.readDouble();
        fromZ = buf.readDouble();
        toX = buf.readDouble();
        toY = buf.readDouble();
        toZ = buf.readDouble();
        colour = buf.readByte();
        shape = buf.readByte();
        count = buf.readByte();
        radius = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(fromX);
        buf.writeDouble(fromY);
        buf.writeDouble(fromZ);
        buf.writeDouble(toX);
        buf.writeDouble(toY);
        buf.writeDouble(toZ);
        buf.writeByte(colour);
        buf.writeByte(shape);
        buf.writeByte(count);
        buf.writeFloat(radius);
    }

    public static class Handler implements IMessageHandler<PacketRuneParticles, IMessage> {
        @Override
        public IMessage onMessage(PacketRuneParticles message, MessageContext ctx) {
            if (ctx.side != Side.CLIENT) return null;
            RuneParticleClient.spawn(message);
            return null;
        }
    }
}

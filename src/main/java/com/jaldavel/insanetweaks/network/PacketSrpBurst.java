/*
 * Carries a particle burst from server to client: a centre, an SRP particle type, a packed RGB
 * colour, a count, two spreads and a speed. On the client the handler spawns count particles, each
 * placed randomly around the centre and given a random velocity. fromBytes must read fields in the
 * same order and widths that toBytes writes them.
 */
package com.jaldavel.insanetweaks.network;

import com.dhanantry.scapeandrunparasites.client.particle.ParticleSpawner;
import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Server to client: spawn a burst of SRP particles (see SpellCastFeedback.srpBurst).
 */
public class PacketSrpBurst implements IMessage {

    private double x, y, z;
    private int type;
    private int rgb;
    private int count;
    private float spreadXZ, spreadY, speed;

    public PacketSrpBurst() {}

    public PacketSrpBurst(double x, double y, double z, SRPEnumParticle type, int rgb, int count,
                          float spreadXZ, float spreadY, float speed) {
        this.x = x; this.y = y; this.z = z;
        // Sent as the enum ordinal and turned back into a constant by indexing values(), so both
        // sides need the same order of SRPEnumParticle.
        this.type = type.ordinal();
        this.rgb = rgb;
        this.count = count;
        this.spreadXZ = spreadXZ; this.spreadY = spreadY; this.speed = speed;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        x = buf.readDouble(); y = buf.readDouble(); z = buf.readDouble();
        // The type is written as one byte and read back signed, so only ordinals 0 to 127 come
        // back unchanged; count travels as a signed short, so it holds up to 32767.
        type = buf.readByte();
        rgb = buf.readInt();
        count = buf.readShort();
        spreadXZ = buf.readFloat(); spreadY = buf.readFloat(); speed = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x); buf.writeDouble(y); buf.writeDouble(z);
        buf.writeByte(type);
        buf.writeInt(rgb);
        buf.writeShort(count);
        buf.writeFloat(spreadXZ); buf.writeFloat(spreadY); buf.writeFloat(speed);
    }

    public static class Handler implements IMessageHandler<PacketSrpBurst, IMessage> {
        /**
         * One Random shared by every burst this handler spawns.
         */
        private static final Random RANDOM = new Random();

        @Override
        public IMessage onMessage(final PacketSrpBurst message, MessageContext ctx) {
            // Ignores the packet unless it arrives on the client.
            if (ctx.side != Side.CLIENT) return null;
            Minecraft.func_71410_x().func_152344_a(new Runnable() {
                @Override public void run() {
                    SRPEnumParticle kind = SRPEnumParticle.values()[message.type];
                    // A count of zero or less spawns nothing.
                    for (int i = 0; i < message.count; i++) {
                        // nextDouble()*2-1 lies in [-1, 1), so with spreadXZ 0.5 a particle lands
                        // within x±0.5, and each velocity part falls within ±speed/2. The colour
                        // unpacks into bytes, so rgb 0x3366CC gives 51, 102, 204.
                        ParticleSpawner.spawnParticle(kind,
                                message.x + (RANDOM.nextDouble() * 2D - 1D) * message.spreadXZ,
                                message.y + (RANDOM.nextDouble() * 2D - 1D) * message.spreadY,
                                message.z + (RANDOM.nextDouble() * 2D - 1D) * message.spreadXZ,
                                (RANDOM.nextDouble() - 0.5D) * message.speed,
                                (RANDOM.nextDouble() - 0.5D) * message.speed,
                                (RANDOM.nextDouble() - 0.5D) * message.speed,
                                (message.rgb >> 16) & 0xFF, (message.rgb >> 8) & 0xFF, message.rgb & 0xFF);
                    }
                }
            });
            return null;
        }
    }
}

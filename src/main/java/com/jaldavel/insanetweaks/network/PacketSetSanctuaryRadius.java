/*
 * Carries a core position and a requested radius from client to server. On arrival the handler
 * passes apply to func_152344_a instead of acting inline. apply checks that the chunk is loaded,
 * that the block is a core, the sender's rights and their distance, then clamps the radius into
 * setCreativeRadius.
 */
package com.jaldavel.insanetweaks.network;

import com.jaldavel.insanetweaks.sanctuary.TileEntitySanctuaryCore;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/** Sent by the creative radius screen: the radius a Sanctuary core should use. */
public class PacketSetSanctuaryRadius implements IMessage {

    /**
     * Clamping bounds: a request of 5 becomes 16 and one of 1000 becomes 256, so this packet can
     * never set the radius to 0 or less.
     */
    public static final int MIN_RADIUS = 16;
    public static final int MAX_RADIUS = 256;
    /** How close the player must stand to the core, as to an open container. */
    private static final double MAX_DISTANCE_SQ = 64.0D;

    private BlockPos pos;
    private int radius;

    /**
     * Left empty for the receiving side; fromBytes fills the fields.
     */
    public PacketSetSanctuaryRadius() {}

    public PacketSetSanctuaryRadius(BlockPos pos, int radius) {
        this.pos = pos;
        this.radius = radius;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the order toBytes writes: the position packed into one long, then the radius as
        // an int.
        pos = BlockPos.func_177969_a(buf.readLong());
        radius = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeLong(pos.func_177986_g());
        buf.writeInt(radius);
    }

    public static class Handler implements IMessageHandler<PacketSetSanctuaryRadius, IMessage> {
        @Override
        public IMessage onMessage(final PacketSetSanctuaryRadius message, MessageContext ctx) {
            // Ignores the packet unless it arrives on the server.
            if (ctx.side != Side.SERVER) return null;
            final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_184102_h().func_152344_a(new Runnable() {
                @Override
                public void run() {
                    apply(player, message);
                }
            });
            return null;
        }

        /** Only the owner (or a creative player) standing near a loaded core may set its radius. */
        private static void apply(EntityPlayerMP player, PacketSetSanctuaryRadius message) {
            World world = player.field_70170_p;
            if (!world.func_175667_e(message.pos)) return;
            TileEntity te = world.func_175625_s(message.pos);
            if (!(te instanceof TileEntitySanctuaryCore)) return;
            TileEntitySanctuaryCore core = (TileEntitySanctuaryCore) te;
            // getOwner can be null, and equals(null) is false, so only a creative player passes
            // for an unowned core.
            boolean allowed = player.func_110124_au().equals(core.getOwner()) || player.field_71075_bZ.field_75098_d;
            if (!allowed) return;
            // Squared distance to the block's centre; with the limit of 64 the player must be
            // within 8 blocks.
            if (player.func_70092_e(message.pos.func_177958_n() + 0.5D, message.pos.func_177956_o() + 0.5D,
                    message.pos.func_177952_p() + 0.5D) > MAX_DISTANCE_SQ) return;
            core.setCreativeRadius(Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, message.radius)));
        }
    }
}

// Stand-in for FML 1.12.2's SimpleNetworkWrapper: a channel that hands each message, written to bytes and
// read back into a fresh instance, to the receiving side's handler in-process. Messages for the client
// arrive only when the host runs a client (a dedicated server has none).
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    /** How far a player sees an entity's updates. */
    private static final double TRACKING_RANGE = 64.0;

    private final String name;
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> clientHandlers = new HashMap<>();
    private final Map<Class<?>, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /**
     * The discriminator is ignored here; FML uses it as the message's id on the channel.
     */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        try {
            (side == Side.CLIENT ? clientHandlers : serverHandlers).put(message,
                    (IMessageHandler<IMessage, ?>) handler.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Channel " + name + " cannot make handler " + handler.getName(), e);
        }
    }

    /**
     * FML sends to that player over the network; this stub ignores the player and delivers
     * in-process, only on a client host, with a null network handler in the context.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            deliver(message, clientHandlers, new MessageContext(Side.CLIENT, null));
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        World world = DimensionManager.getWorld(point.dimension);
        if (world == null) {
            return;
        }
        for (EntityPlayer p : new ArrayList<>(world.field_73010_i)) {
            if (p instanceof EntityPlayerMP && p.func_70092_e(point.x, point.y, point.z) < point.range * point.range) {
                sendTo(message, (EntityPlayerMP) p);
            }
        }
    }

    public void sendToAllTracking(IMessage message, Entity entity) {
        for (EntityPlayer p : new ArrayList<>(entity.field_70170_p.field_73010_i)) {
            // A fixed 64-block radius replaces FML's entity tracker.
            if (p != entity && p instanceof EntityPlayerMP && p.func_70068_e(entity) < TRACKING_RANGE * TRACKING_RANGE) {
                sendTo(message, (EntityPlayerMP) p);
            }
        }
    }

    /** From the client's player to the server, received as that player. */
    public void sendToServer(IMessage message) {
        EntityPlayerMP sender = null;
        for (World world : DimensionManager.getWorlds()) {
            for (EntityPlayer p : world.field_73010_i) {
                if (p instanceof EntityPlayerMP) {
                    sender = (EntityPlayerMP) p;
                }
            }
        }
        if (sender != null) {
            deliver(message, serverHandlers, new MessageContext(Side.SERVER, sender.field_71135_a));
        }
    }

    private void deliver(IMessage message, Map<Class<?>, IMessageHandler<IMessage, ?>> handlers, MessageContext ctx) {
        IMessageHandler<IMessage, ?> handler = handlers.get(message.getClass());
        if (handler == null) {
            return;
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        try {
            IMessage copy = message.getClass().getDeclaredConstructor().newInstance();
            copy.fromBytes(buf);
            // The reply that onMessage returns is dropped, where FML sends it back to the sender.
            handler.onMessage(copy, ctx);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Channel " + name + " cannot read " + message.getClass().getName(), e);
        }
    }
}

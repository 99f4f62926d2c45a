// Stand-in for Electroblob's Wizardry's PacketSyncArcaneLock, written from this mod's calls: tells clients
// that a block's arcane lock changed. On the client the block's tile entity gets the owner as Forge tile
// data "arcaneLockOwner" (a UUID: ...Most/...Least) when locked is true, and loses it when false.
package electroblob.wizardry.packet;

import java.util.UUID;

import io.netty.buffer.ByteBuf;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketSyncArcaneLock implements IMessageHandler<PacketSyncArcaneLock.Message, IMessage> {
    public static final String NBT_KEY = "arcaneLockOwner";

    @Override
    public IMessage onMessage(Message message, MessageContext ctx) {
        if (ctx.side.isClient()) {
            Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a(() -> apply(mc.field_71441_e, message));
        }
        return null;
    }

    private static void apply(World world, Message message) {
        TileEntity te = world == null ? null : world.func_175625_s(message.pos);
        if (te == null) {
            return;
        }
        NBTTagCompound data = te.getTileData();
        if (message.locked && message.owner != null) {
            data.func_186854_a(NBT_KEY, message.owner);
        } else {
            data.func_82580_o(NBT_KEY + "Most");
            data.func_82580_o(NBT_KEY + "Least");
        }
    }

    public static class Message implements IMessage {
        private BlockPos pos;
        private boolean locked;
        private UUID owner;

        public Message() {
        }

        public Message(BlockPos pos, boolean locked, UUID owner) {
            this.pos = pos;
            this.locked = locked;
            this.owner = owner;
        }

        public BlockPos getPos() {
            return pos;
        }

        public boolean isLocked() {
            return locked;
        }

        public UUID getOwner() {
            return owner;
        }

        @Override
        public void fromBytes(ByteBuf buf) {
            pos = BlockPos.func_177969_a(buf.readLong());
            locked = buf.readBoolean();
            owner = buf.readBoolean() ? new UUID(buf.readLong(), buf.readLong()) : null;
        }

        @Override
        public void toBytes(ByteBuf buf) {
            buf.writeLong(pos.func_177986_g());
            buf.writeBoolean(locked);
            buf.writeBoolean(owner != null);
            if (owner != null) {
                buf.writeLong(owner.getMostSignificantBits());
                buf.writeLong(owner.getLeastSignificantBits());
            }
        }
    }
}

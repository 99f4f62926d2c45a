// Stand-in for the event handlers of Electroblob's Wizardry's Arcane Lock, written from this mod's calls:
// a tile entity whose Forge tile data holds an "arcaneLockOwner" UUID is locked, and a player who is not
// that owner cannot open it by right click, gets no left click through and cannot break it; the events are
// cancelled. Casting the spell that locks a block is not here: the mod never casts it. The host example's
// bootstrap loads this class, which registers it on the event bus as Wizardry does at start.
package electroblob.wizardry.spell;

import electroblob.wizardry.packet.PacketSyncArcaneLock;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public final class ArcaneLock {
    static {
        MinecraftForge.EVENT_BUS.register(ArcaneLock.class);
    }

    private ArcaneLock() {
    }

    @SubscribeEvent
    public static void onRightClickBlockEvent(PlayerInteractEvent.RightClickBlock event) {
        if (isLockedFor(event.getWorld(), event.getPos(), event.getEntityPlayer())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onLeftClickBlockEvent(PlayerInteractEvent.LeftClickBlock event) {
        if (isLockedFor(event.getWorld(), event.getPos(), event.getEntityPlayer())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBlockBreakEvent(BlockEvent.BreakEvent event) {
        if (isLockedFor(event.getWorld(), event.getPos(), event.getPlayer())) {
            event.setCanceled(true);
        }
    }

    /** Whether the tile at pos is arcane-locked by someone other than this player. */
    private static boolean isLockedFor(World world, BlockPos pos, EntityPlayer player) {
        TileEntity te = world.func_175625_s(pos);
        if (te == null) {
            return false;
        }
        NBTTagCompound data = te.getTileData();
        return data.func_186855_b(PacketSyncArcaneLock.NBT_KEY)
                && !data.func_186857_a(PacketSyncArcaneLock.NBT_KEY).equals(player.func_110124_au());
    }
}

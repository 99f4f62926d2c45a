// Stand-in for Forge 1.12.2's FMLCommonHandler, written from this mod's calls: which side runs (set by
// the host with setSide), the running server, and the world tick and log-in events it posts.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side = Side.SERVER;
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    /** The side the game runs: CLIENT for a client (with its integrated server), SERVER for a dedicated server. */
    public Side getSide() {
        return side;
    }

    /** Set by the host example to the side it runs. */
    public void setSide(Side side) {
        this.side = side;
    }

    /** The running server, or null. */
    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    /** Called by a server as it starts. */
    public void handleServerAboutToStart(MinecraftServer server) {
        this.server = server;
    }

    public void onPreWorldTick(World world) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
    }

    public void onPostWorldTick(World world) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
    }

    public void firePlayerLoggedIn(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void firePlayerLoggedOut(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }
}

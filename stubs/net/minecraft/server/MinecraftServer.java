// Stand-in for Minecraft 1.12.2's MinecraftServer, written from this mod's calls: the running server,
// with its dimensions, players, advancements and save. Made by the host (or a test); it becomes FML's
// server instance. Tasks run at once, since everything runs on one thread.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class MinecraftServer {
    /** worlds: this server's dimensions, the overworld first (kept by DimensionManager.setWorld). */
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final PlayerList playerList = new PlayerList(this);
    private final AdvancementManager advancementManager = new AdvancementManager(null);
    /** The save: data folder name -> data name -> file content. */
    private final Map<String, Map<String, NBTTagCompound>> save = new HashMap<>();

    public MinecraftServer() {
        FMLCommonHandler.instance().handleServerAboutToStart(this);
    }

    /** getWorld: the dimension, made (with the overworld's seed) when it is not running yet. */
    public WorldServer func_71218_a(int dimension) {
        for (WorldServer world : field_71305_c) {
            if (world.field_73011_w.getDimension() == dimension) {
                return world;
            }
        }
        long seed = field_71305_c.length > 0 ? field_71305_c[0].func_72905_C() : 0L;
        return new WorldServer(this, dimension, seed);
    }

    /** getPlayerList */
    public PlayerList func_184103_al() {
        return playerList;
    }

    /** getAdvancementManager */
    public AdvancementManager func_191949_aK() {
        return advancementManager;
    }

    /** addScheduledTask: runs the task at once. */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        task.run();
        return Futures.immediateFuture(null);
    }

    /** isCallingFromMinecraftThread: there is only the one thread. */
    public boolean func_152345_ab() {
        return true;
    }

    /** saveAllWorlds: every world's dirty saved data goes to the save. */
    public void func_71267_a(boolean isSilent) {
        for (WorldServer world : field_71305_c) {
            world.func_175693_T().func_75744_a();
            world.getPerWorldStorage().func_75744_a();
        }
    }

    /** Saved data of one folder of the save ("data", "DIM-1/data", ...), for a world's storage. */
    public MapStorage savedData(String folder) {
        return new MapStorage(save.computeIfAbsent(folder, f -> new HashMap<>()));
    }
}

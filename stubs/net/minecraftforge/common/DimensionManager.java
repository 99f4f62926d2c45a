// Stand-in for Forge 1.12.2's DimensionManager, written from this mod's calls: the server worlds by
// dimension; every WorldServer registers itself here when made (a new one replaces the old of its dimension).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final Map<Integer, WorldServer> WORLDS = new TreeMap<>();

    public static WorldServer[] getWorlds() {
        return WORLDS.values().toArray(new WorldServer[0]);
    }

    public static WorldServer getWorld(int id) {
        return WORLDS.get(id);
    }

    /** Registers (or, with null, drops) a dimension's world, and lists the server's worlds again, overworld first. */
    public static void setWorld(int id, WorldServer world, MinecraftServer server) {
        if (world != null) {
            WORLDS.put(id, world);
        } else {
            WORLDS.remove(id);
        }
        if (server != null) {
            List<WorldServer> mine = new ArrayList<>();
            WorldServer overworld = WORLDS.get(0);
            if (overworld != null && overworld.func_73046_m() == server) {
                mine.add(overworld);
            }
            for (WorldServer w : WORLDS.values()) {
                if (w != overworld && w.func_73046_m() == server) {
                    mine.add(w);
                }
            }
            server.field_71305_c = mine.toArray(new WorldServer[0]);
        }
    }
}

// Stand-in for Minecraft 1.12.2's PlayerList, written from this mod's calls: the players on the server
// and their advancement progress.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class PlayerList {
    private final MinecraftServer server;
    private final List<EntityPlayerMP> players = new ArrayList<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** playerLoggedIn: the player joins the list and its world, and PlayerLoggedInEvent is posted. */
    public void func_72377_c(EntityPlayerMP player) {
        if (!players.contains(player)) {
            players.add(player);
        }
        if (!player.field_70170_p.field_73010_i.contains(player)) {
            player.field_70170_p.func_72838_d(player);
        }
        FMLCommonHandler.instance().firePlayerLoggedIn(player);
    }

    /** playerLoggedOut: PlayerLoggedOutEvent is posted, and the player leaves its world and the list. */
    public void func_72367_e(EntityPlayerMP player) {
        FMLCommonHandler.instance().firePlayerLoggedOut(player);
        player.field_70170_p.func_72900_e(player);
        players.remove(player);
    }

    /** getPlayers */
    public List<EntityPlayerMP> func_181057_v() {
        return players;
    }

    /** getPlayerByUUID */
    public EntityPlayerMP func_177451_a(UUID id) {
        for (EntityPlayerMP p : players) {
            if (p.func_110124_au().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** getPlayerAdvancements: one record per player, kept across log-ins. */
    public PlayerAdvancements func_192054_h(EntityPlayerMP player) {
        return advancements.computeIfAbsent(player.func_110124_au(), id -> new PlayerAdvancements(server, null, player));
    }
}

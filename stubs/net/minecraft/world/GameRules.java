// Stand-in for Minecraft 1.12.2's GameRules, written from this mod's calls: named rules kept as
// strings, with the vanilla defaults.
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new LinkedHashMap<>();

    public GameRules() {
        for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops",
                "doEntityDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle", "logAdminCommands",
                "showDeathMessages", "sendCommandFeedback", "spectatorsGenerateChunks", "doWeatherCycle",
                "announceAdvancements"}) {
            rules.put(rule, "true");
        }
        for (String rule : new String[] {"keepInventory", "reducedDebugInfo", "disableElytraMovementCheck", "doLimitedCrafting"}) {
            rules.put(rule, "false");
        }
        rules.put("randomTickSpeed", "3");
        rules.put("spawnRadius", "10");
        rules.put("maxEntityCramming", "24");
    }

    /** getBoolean: false for an unknown rule. */
    public boolean func_82766_b(String name) {
        return "true".equals(rules.get(name));
    }

    /** getInt: 0 for an unknown or non-numeric rule. */
    public int func_180263_c(String name) {
        try {
            return Integer.parseInt(rules.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** setOrCreateGameRule */
    public void func_82764_b(String name, String value) {
        rules.put(name, value);
    }
}

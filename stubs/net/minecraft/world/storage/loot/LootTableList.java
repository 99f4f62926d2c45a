// Stand-in for Minecraft 1.12.2's LootTableList, written from this mod's calls: the built-in table ids.
package net.minecraft.world.storage.loot;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class LootTableList {
    private static final Set<ResourceLocation> TABLES = new LinkedHashSet<>();

    /** register: each id once. */
    public static ResourceLocation func_186375_a(ResourceLocation id) {
        if (!TABLES.add(id)) {
            throw new IllegalArgumentException(id + " is already a registered built-in loot table");
        }
        return id;
    }
}

// Stand-in for Minecraft 1.12.2's LootConditionManager, written from this mod's calls: condition types
// by name (random_chance and killed_by_player are built in), and the all-must-pass test.
package net.minecraft.world.storage.loot.conditions;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public class LootConditionManager {
    private static final Map<ResourceLocation, LootCondition.Serializer<?>> BY_NAME = new HashMap<>();

    static {
        func_186639_a(new RandomChance.Serializer());
        func_186639_a(new KilledByPlayer.Serializer());
    }

    /** registerCondition */
    public static <T extends LootCondition> void func_186639_a(LootCondition.Serializer<? extends T> serializer) {
        if (BY_NAME.putIfAbsent(serializer.func_186602_a(), serializer) != null) {
            throw new IllegalArgumentException("Can't re-register item condition name " + serializer.func_186602_a());
        }
    }

    /** getSerializerForName, or null. */
    public static LootCondition.Serializer<?> func_186641_a(ResourceLocation name) {
        return BY_NAME.get(name);
    }

    /** testAllConditions: true when every condition (none at all too) passes. */
    public static boolean func_186638_a(LootCondition[] conditions, Random rand, LootContext context) {
        if (conditions != null) {
            for (LootCondition c : conditions) {
                if (!c.func_186618_a(rand, context)) {
                    return false;
                }
            }
        }
        return true;
    }
}

// Stand-in for Minecraft 1.12.2's LootFunctionManager, written from this mod's calls: function types by
// name; set_count and set_data are built in, mods register their own.
package net.minecraft.world.storage.loot.functions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class LootFunctionManager {
    private static final Map<ResourceLocation, LootFunction.Serializer<?>> BY_NAME = new HashMap<>();

    static {
        func_186582_a(new SetCount.Serializer());
        func_186582_a(new SetMetadata.Serializer());
    }

    /** registerFunction: each name once. */
    public static <T extends LootFunction> void func_186582_a(LootFunction.Serializer<? extends T> serializer) {
        if (BY_NAME.putIfAbsent(serializer.func_186529_a(), serializer) != null) {
            throw new IllegalArgumentException("Can't re-register item function name " + serializer.func_186529_a());
        }
    }

    /** getSerializerForName, or null. */
    public static LootFunction.Serializer<?> func_186583_a(ResourceLocation name) {
        return BY_NAME.get(name);
    }
}

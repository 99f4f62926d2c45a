// Stand-in for Minecraft 1.12.2's LootCondition, written from this mod's calls: a test a pool, entry or
// function must pass; its Serializer reads it from JSON under its name.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public interface LootCondition {
    /** testCondition */
    boolean func_186618_a(Random rand, LootContext context);

    abstract class Serializer<T extends LootCondition> {
        private final ResourceLocation name;

        protected Serializer(ResourceLocation name, Class<T> type) {
            this.name = name;
        }

        /** getLootTableLocation */
        public ResourceLocation func_186602_a() {
            return name;
        }

        /** deserialize */
        public abstract T func_186603_b(JsonObject json, JsonDeserializationContext context);
    }
}

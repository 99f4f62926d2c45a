// Stand-in for Minecraft 1.12.2's LootFunction, written from this mod's calls: a change made to a loot
// stack when its conditions pass; its Serializer reads it from JSON under its name.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootFunction {
    private final LootCondition[] conditions;

    protected LootFunction(LootCondition[] conditions) {
        this.conditions = conditions;
    }

    /** apply */
    public abstract ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context);

    /** getConditions */
    public LootCondition[] func_186554_a() {
        return conditions;
    }

    public abstract static class Serializer<T extends LootFunction> {
        private final ResourceLocation name;

        protected Serializer(ResourceLocation name, Class<T> type) {
            this.name = name;
        }

        /** getFunctionName */
        public ResourceLocation func_186529_a() {
            return name;
        }

        /** serialize */
        public abstract void func_186532_a(JsonObject json, T function, JsonSerializationContext context);

        /** deserialize */
        public abstract T func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions);
    }
}

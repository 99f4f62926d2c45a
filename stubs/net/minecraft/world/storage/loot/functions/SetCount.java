// Stand-in for Minecraft 1.12.2's SetCount, written from this mod's calls: "set_count" sets the stack
// size from a range.
package net.minecraft.world.storage.loot.functions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class SetCount extends LootFunction {
    private final RandomValueRange count;

    public SetCount(LootCondition[] conditions, RandomValueRange count) {
        super(conditions);
        this.count = count;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        stack.func_190920_e(count.func_186511_a(rand));
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<SetCount> {
        protected Serializer() {
            super(new ResourceLocation("set_count"), SetCount.class);
        }

        @Override
        public void func_186532_a(JsonObject json, SetCount function, JsonSerializationContext context) {
            json.add("count", context.serialize(function.count));
        }

        @Override
        public SetCount func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) {
            // A missing count gives a null range here, so the table loads and fails only when the
            // function runs, whereas the game throws while reading it.
            return new SetCount(conditions, context.deserialize(json.get("count"), RandomValueRange.class));
        }
    }
}

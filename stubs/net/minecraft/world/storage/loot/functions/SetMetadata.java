// Stand-in for Minecraft 1.12.2's SetMetadata, written from this mod's calls: "set_data" sets the
// metadata from a range (damageable items are left alone).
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

public class SetMetadata extends LootFunction {
    private final RandomValueRange data;

    public SetMetadata(LootCondition[] conditions, RandomValueRange data) {
        super(conditions);
        this.data = data;
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        // Damageable items are skipped silently here, while the game skips them too but logs a
        // warning that it couldn't set their data.
        if (!stack.func_77984_f()) {
            stack.func_77964_b(data.func_186511_a(rand));
        }
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<SetMetadata> {
        protected Serializer() {
            super(new ResourceLocation("set_data"), SetMetadata.class);
        }

        @Override
        public void func_186532_a(JsonObject json, SetMetadata function, JsonSerializationContext context) {
            json.add("data", context.serialize(function.data));
        }

        @Override
        public SetMetadata func_186530_b(JsonObject json, JsonDeserializationContext context, LootCondition[] conditions) {
            return new SetMetadata(conditions, context.deserialize(json.get("data"), RandomValueRange.class));
        }
    }
}

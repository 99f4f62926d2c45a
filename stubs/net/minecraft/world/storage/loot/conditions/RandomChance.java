// Stand-in for Minecraft 1.12.2's RandomChance, written from this mod's calls: "random_chance" passes
// with the given chance.
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public class RandomChance implements LootCondition {
    private final float chance;

    public RandomChance(float chance) {
        this.chance = chance;
    }

    @Override
    public boolean func_186618_a(Random rand, LootContext context) {
        return rand.nextFloat() < chance;
    }

    public static class Serializer extends LootCondition.Serializer<RandomChance> {
        protected Serializer() {
            super(new ResourceLocation("random_chance"), RandomChance.class);
        }

        @Override
        public RandomChance func_186603_b(JsonObject json, JsonDeserializationContext context) {
            // A missing "chance" key throws NullPointerException in this stub, unlike Minecraft,
            // which throws JsonSyntaxException.
            return new RandomChance(json.get("chance").getAsFloat());
        }
    }
}

// Stand-in for Minecraft 1.12.2's KilledByPlayer, written from this mod's calls: "killed_by_player"
// passes when a player did the kill (or, inverted, when none did).
package net.minecraft.world.storage.loot.conditions;

import java.util.Random;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;

public class KilledByPlayer implements LootCondition {
    private final boolean inverse;

    public KilledByPlayer(boolean inverse) {
        this.inverse = inverse;
    }

    @Override
    public boolean func_186618_a(Random rand, LootContext context) {
        return (context.func_186495_b() != null) != inverse;
    }

    public static class Serializer extends LootCondition.Serializer<KilledByPlayer> {
        protected Serializer() {
            super(new ResourceLocation("killed_by_player"), KilledByPlayer.class);
        }

        @Override
        public KilledByPlayer func_186603_b(JsonObject json, JsonDeserializationContext context) {
            return new KilledByPlayer(json.has("inverse") && json.get("inverse").getAsBoolean());
        }
    }
}

// Stand-in for Minecraft 1.12.2's RandomValueRange, written from this mod's calls: a min-max range of
// a loot table (rolls, counts, data), written as a number or {"min", "max"}.
package net.minecraft.world.storage.loot;

import java.util.Random;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class RandomValueRange {
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public RandomValueRange(float value) {
        this(value, value);
    }

    /** generateInt: a whole number from floor(min) to floor(max), both included. */
    public int func_186511_a(Random rand) {
        int lo = (int) Math.floor(min), hi = (int) Math.floor(max);
        return lo >= hi ? lo : lo + rand.nextInt(hi - lo + 1);
    }

    /** generateFloat */
    public float func_186507_b(Random rand) {
        return min >= max ? min : min + rand.nextFloat() * (max - min);
    }

    static RandomValueRange read(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new RandomValueRange(json.getAsFloat());
        }
        JsonObject o = json.getAsJsonObject();
        return new RandomValueRange(o.get("min").getAsFloat(), o.get("max").getAsFloat());
    }
}

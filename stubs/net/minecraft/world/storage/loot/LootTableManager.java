// Stand-in for Minecraft 1.12.2's LootTableManager, written from this mod's calls: loot tables read
// with Gson from /assets/<namespace>/loot_tables/<path>.json on the classpath, each once. A missing table
// is the empty table; one that cannot be read is logged and empty, as in the game.
package net.minecraft.world.storage.loot;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.LootFunctionManager;

/**
 * Reads tables only from the classpath and keeps each one for good once read, with no way to
 * reload them, unlike the game's manager.
 */
public class LootTableManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(RandomValueRange.class, (JsonDeserializer<RandomValueRange>) (json, t, c) -> RandomValueRange.read(json))
            .registerTypeAdapter(LootTable.class, (JsonDeserializer<LootTable>) LootTableManager::table)
            .registerTypeAdapter(LootPool.class, (JsonDeserializer<LootPool>) LootTableManager::pool)
            .registerTypeHierarchyAdapter(LootEntry.class, (JsonDeserializer<LootEntry>) LootTableManager::entry)
            .registerTypeHierarchyAdapter(LootFunction.class, (JsonDeserializer<LootFunction>) LootTableManager::function)
            .registerTypeHierarchyAdapter(LootCondition.class, (JsonDeserializer<LootCondition>) LootTableManager::condition)
            .create();

    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    /**
     * The folder is ignored here, while the game's manager reads a table from this folder first
     * and falls back to the classpath only when no file is there.
     */
    public LootTableManager(File folder) {
    }

    /** getLootTableFromLocation */
    public LootTable func_186521_a(ResourceLocation id) {
        return tables.computeIfAbsent(id, LootTableManager::load);
    }

    private static LootTable load(ResourceLocation id) {
        String path = "/assets/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json";
        try (InputStream in = LootTableManager.class.getResourceAsStream(path)) {
            if (in == null) {
                return LootTable.field_186464_a;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            LootTable table = GSON.fromJson(reader, LootTable.class);
            return table == null ? LootTable.field_186464_a : table;
        } catch (Exception e) {
            LOGGER.error("Couldn't load loot table {} from {}", id, path, e);
            return LootTable.field_186464_a;
        }
    }

    private static <T> T[] array(JsonObject o, String key, Class<T[]> type, JsonDeserializationContext c, T[] none) {
        return o.has(key) ? c.deserialize(o.get(key), type) : none;
    }

    private static LootTable table(JsonElement json, Type t, JsonDeserializationContext c) {
        return new LootTable(array(json.getAsJsonObject(), "pools", LootPool[].class, c, new LootPool[0]));
    }

    private static LootPool pool(JsonElement json, Type t, JsonDeserializationContext c) {
        JsonObject o = json.getAsJsonObject();
        // A pool with no rolls gets a null range here and fails only when it is rolled, whereas
        // the game rejects the table while reading it.
        RandomValueRange rolls = c.deserialize(o.get("rolls"), RandomValueRange.class);
        RandomValueRange bonus = o.has("bonus_rolls") ? c.deserialize(o.get("bonus_rolls"), RandomValueRange.class)
                : new RandomValueRange(0.0F);
        // An unnamed pool gets an empty name here, while Forge names it main, pool1 and so on, or
        // rejects a mod's table that leaves the name out.
        return new LootPool(array(o, "entries", LootEntry[].class, c, new LootEntry[0]),
                array(o, "conditions", LootCondition[].class, c, new LootCondition[0]),
                rolls, bonus, o.has("name") ? o.get("name").getAsString() : "");
    }

    private static LootEntry entry(JsonElement json, Type t, JsonDeserializationContext c) {
        JsonObject o = json.getAsJsonObject();
        String type = o.get("type").getAsString();
        int weight = o.has("weight") ? o.get("weight").getAsInt() : 1;
        int quality = o.has("quality") ? o.get("quality").getAsInt() : 0;
        LootCondition[] conditions = array(o, "conditions", LootCondition[].class, c, new LootCondition[0]);
        String name = o.has("entryName") ? o.get("entryName").getAsString() : o.has("name") ? o.get("name").getAsString() : type;
        switch (type) {
            case "item": {
                String itemName = o.get("name").getAsString();
                Item item = Item.func_111206_d(itemName);
                if (item == null) {
                    throw new JsonParseException("Expected name to be an item, was unknown string '" + itemName + "'");
                }
                return new LootEntryItem(item, weight, quality, array(o, "functions", LootFunction[].class, c, new LootFunction[0]),
                        conditions, name);
            }
            case "loot_table":
                return new LootEntryTable(new ResourceLocation(o.get("name").getAsString()), weight, quality, conditions, name);
            case "empty":
                return new LootEntryEmpty(weight, quality, conditions, name);
            default:
                throw new JsonParseException("Unknown loot entry type " + type);
        }
    }

    private static LootFunction function(JsonElement json, Type t, JsonDeserializationContext c) {
        JsonObject o = json.getAsJsonObject();
        ResourceLocation name = new ResourceLocation(o.get("function").getAsString());
        LootFunction.Serializer<?> serializer = LootFunctionManager.func_186583_a(name);
        if (serializer == null) {
            throw new JsonParseException("Unknown function '" + name + "'");
        }
        return serializer.func_186530_b(o, c, array(o, "conditions", LootCondition[].class, c, new LootCondition[0]));
    }

    private static LootCondition condition(JsonElement json, Type t, JsonDeserializationContext c) {
        JsonObject o = json.getAsJsonObject();
        ResourceLocation name = new ResourceLocation(o.get("condition").getAsString());
        LootCondition.Serializer<?> serializer = LootConditionManager.func_186641_a(name);
        if (serializer == null) {
            throw new JsonParseException("Unknown condition '" + name + "'");
        }
        return serializer.func_186603_b(o, c);
    }
}

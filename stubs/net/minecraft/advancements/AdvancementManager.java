// Stand-in for Minecraft 1.12.2's AdvancementManager, written from this mod's calls: advancements read
// from /assets/<namespace>/advancements/<path>.json on the classpath (criteria names, and requirements,
// by default each criterion on its own), each read once. One that cannot be read is logged and missing.
package net.minecraft.advancements;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;

/**
 * Reads each requested advancement from the classpath on first lookup and caches the result,
 * keeping a missing one as empty.
 */
public class AdvancementManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ResourceLocation, Optional<Advancement>> loaded = new HashMap<>();

    /**
     * The directory is ignored in this stub, unlike the game, which also loads advancements from
     * it and reads them all when constructed.
     */
    public AdvancementManager(File advancementsDir) {
    }

    /** getAdvancement: null when there is no such advancement. */
    public Advancement func_192778_a(ResourceLocation id) {
        return loaded.computeIfAbsent(id, k -> Optional.ofNullable(read(k))).orElse(null);
    }

    private static Advancement read(ResourceLocation id) {
        String path = "/assets/" + id.func_110624_b() + "/advancements/" + id.func_110623_a() + ".json";
        try (InputStream in = AdvancementManager.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            JsonObject criteriaJson = json.getAsJsonObject("criteria");
            if (criteriaJson == null || criteriaJson.entrySet().isEmpty()) {
                throw new JsonParseException("Advancement criteria cannot be empty");
            }
            Set<String> criteria = new LinkedHashSet<>();
            for (Map.Entry<String, JsonElement> e : criteriaJson.entrySet()) {
                criteria.add(e.getKey());
            }
            String[][] requirements;
            JsonArray req = json.getAsJsonArray("requirements");
            if (req == null || req.size() == 0) {
                requirements = new String[criteria.size()][];
                int i = 0;
                for (String c : criteria) {
                    requirements[i++] = new String[] {c};
                }
            } else {
                requirements = new String[req.size()][];
                for (int i = 0; i < req.size(); i++) {
                    JsonArray any = req.get(i).getAsJsonArray();
                    requirements[i] = new String[any.size()];
                    for (int j = 0; j < any.size(); j++) {
                        requirements[i][j] = any.get(j).getAsString();
                    }
                }
            }
            return new Advancement(id, criteria, requirements);
        } catch (Exception e) {
            LOGGER.error("Couldn't load advancement {} from {}", id, path, e);
            return null;
        }
    }
}

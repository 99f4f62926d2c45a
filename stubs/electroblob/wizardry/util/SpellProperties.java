// Stand-in for Electroblob's Wizardry's SpellProperties, written from this mod's calls: what a spell's
// JSON file (assets/<modid>/spells/<name>.json) sets: where it is enabled, tier, element, type, cost,
// chargeup, cooldown and its base property values.
package electroblob.wizardry.util;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.constants.SpellType;
import electroblob.wizardry.constants.Tier;

public final class SpellProperties {
    /** Where a spell can show up or be used. */
    public enum Context {
        BOOK, SCROLL, WANDS, NPCS, DISPENSERS, COMMANDS, TREASURE, TRADES, LOOTING;

        /** The key in the spell file's "enabled" object. */
        public String key() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Map<Context, Boolean> enabledContexts = new EnumMap<>(Context.class);
    public final Tier tier;
    public final Element element;
    public final SpellType type;
    public final int cost;
    public final int chargeup;
    public final int cooldown;
    private final Map<String, Number> baseValues;

    /** Properties given in code: enabled everywhere. */
    public SpellProperties(Tier tier, Element element, SpellType type, int cost, int chargeup, int cooldown,
            Map<String, Number> baseValues) {
        for (Context c : Context.values()) {
            enabledContexts.put(c, true);
        }
        this.tier = tier;
        this.element = element;
        this.type = type;
        this.cost = cost;
        this.chargeup = chargeup;
        this.cooldown = cooldown;
        this.baseValues = new HashMap<>(baseValues);
    }

    /** The properties of a spell without a file: disabled in every context, with no base values. */
    public static SpellProperties disabled() {
        SpellProperties p = new SpellProperties(Tier.NOVICE, Element.MAGIC, SpellType.UTILITY, 0, 0, 0,
                new HashMap<>());
        for (Context c : Context.values()) {
            p.enabledContexts.put(c, false);
        }
        return p;
    }

    /** Properties read from a spell file; a context missing from "enabled" counts as enabled. */
    public SpellProperties(JsonObject json) {
        JsonObject enabled = json.has("enabled") ? json.getAsJsonObject("enabled") : new JsonObject();
        for (Context c : Context.values()) {
            enabledContexts.put(c, !enabled.has(c.key()) || enabled.get(c.key()).getAsBoolean());
        }
        this.tier = Tier.fromName(json.get("tier").getAsString());
        this.element = Element.fromName(json.get("element").getAsString());
        this.type = SpellType.fromName(json.get("type").getAsString());
        this.cost = json.has("cost") ? json.get("cost").getAsInt() : 0;
        this.chargeup = json.has("chargeup") ? json.get("chargeup").getAsInt() : 0;
        this.cooldown = json.has("cooldown") ? json.get("cooldown").getAsInt() : 0;
        this.baseValues = new HashMap<>();
        if (json.has("base_properties")) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("base_properties").entrySet()) {
                baseValues.put(e.getKey(), e.getValue().getAsNumber());
            }
        }
    }

    /** True when the spell is enabled in every context given. */
    public boolean isEnabled(Context... contexts) {
        for (Context c : contexts) {
            if (!enabledContexts.get(c)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasBaseValue(String key) {
        return baseValues.containsKey(key);
    }

    public Number getBaseValue(String key) {
        return baseValues.get(key);
    }
}

// Stand-in for Electroblob's Wizardry's SpellModifiers, written from this mod's calls: named multipliers
// that a cast carries (potency, cost, upgrade levels ...); a key that was never set reads as 1.
package electroblob.wizardry.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public final class SpellModifiers {
    public static final String POTENCY = "potency";
    public static final String COST = "cost";
    public static final String CHARGEUP = "chargeup";
    public static final String PROGRESSION = "progression";

    private final Map<String, Float> multipliers = new HashMap<>();
    /** The keys that the game would send to clients with the cast. */
    private final Map<String, Float> synced = new HashMap<>();

    public SpellModifiers set(String key, float value, boolean needsSyncing) {
        multipliers.put(key, value);
        if (needsSyncing) {
            synced.put(key, value);
        } else {
            synced.remove(key);
        }
        return this;
    }

    /** An upgrade item's modifier is kept under the item's registry name. */
    public SpellModifiers set(Item upgrade, float value, boolean needsSyncing) {
        return set(String.valueOf(upgrade.getRegistryName()), value, needsSyncing);
    }

    public float get(String key) {
        Float value = multipliers.get(key);
        return value == null ? 1.0F : value;
    }

    public float get(Item upgrade) {
        return get(String.valueOf(upgrade.getRegistryName()));
    }

    @Override
    public String toString() {
        return "SpellModifiers" + multipliers;
    }
}

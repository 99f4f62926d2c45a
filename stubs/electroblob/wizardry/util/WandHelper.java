// Stand-in for Electroblob's Wizardry's WandHelper, written from this mod's calls: the registry of
// special wand upgrades (item -> the name its level is saved under on a wand).
package electroblob.wizardry.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.Item;

public final class WandHelper {
    private static final Map<Item, String> SPECIAL_UPGRADES = new LinkedHashMap<>();

    private WandHelper() {
    }

    /** Makes an upgrade item a special wand upgrade; its level is saved under identifier. */
    public static void registerSpecialUpgrade(Item upgrade, String identifier) {
        if (SPECIAL_UPGRADES.containsKey(upgrade) || SPECIAL_UPGRADES.containsValue(identifier)) {
            throw new IllegalArgumentException("Duplicate wand upgrade " + upgrade.getRegistryName() + " / " + identifier);
        }
        SPECIAL_UPGRADES.put(upgrade, identifier);
    }

    /** The registered special upgrade items. */
    public static Set<Item> getSpecialUpgrades() {
        return Collections.unmodifiableSet(SPECIAL_UPGRADES.keySet());
    }
}

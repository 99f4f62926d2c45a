// Stand-in for Forge 1.12.2's OreDictionary: stacks filed under shared names such as "itMagicNucleus".
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class OreDictionary {
    public static final int WILDCARD_VALUE = 32767;

    private static final Map<String, List<ItemStack>> ORES = new HashMap<>();

    public static void registerOre(String name, ItemStack ore) {
        ORES.computeIfAbsent(name, k -> new ArrayList<>()).add(ore.func_77946_l());
    }

    public static void registerOre(String name, Item ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    public static void registerOre(String name, Block ore) {
        registerOre(name, new ItemStack(ore, 1, WILDCARD_VALUE));
    }

    /** The stacks under the name; an unknown name gives an empty list, kept only when asked. */
    public static List<ItemStack> getOres(String name, boolean alwaysCreateEntry) {
        List<ItemStack> ores = ORES.get(name);
        if (ores == null) {
            ores = new ArrayList<>();
            if (alwaysCreateEntry) ORES.put(name, ores);
        }
        return Collections.unmodifiableList(ores);
    }

    public static List<ItemStack> getOres(String name) {
        return getOres(name, true);
    }
}

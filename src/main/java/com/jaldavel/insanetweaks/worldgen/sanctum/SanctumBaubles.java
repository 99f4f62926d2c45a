package com.jaldavel.insanetweaks.worldgen.sanctum;

import baubles.api.IBauble;

import com.jaldavel.insanetweaks.config.ModConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Loader;

/**
 * Registered baubles a sanctum can offer: none without Baubles installed, and
 * never one on the configured blacklist.
 */
public final class SanctumBaubles {

    /**
     * This is built on the first pick and never rebuilt. Later blacklist edits and items
     * registered afterwards are not seen.
     */
    private static List<Item> candidates;

    private SanctumBaubles() {
    }

    /** A random bauble, or empty when there are none. */
    public static ItemStack pick(double roll) {
        List<Item> pool = candidates();
        if (pool.isEmpty()) {
            return ItemStack.field_190927_a;
        }
        // A roll in [0, 1) maps to an index. With 4 candidates, 0.6 gives index 2. The min keeps a
        // roll of exactly 1.0 at index 3.
        return new ItemStack(pool.get(Math.min(pool.size() - 1, (int) (roll * pool.size()))));
    }

    private static synchronized List<Item> candidates() {
        if (candidates == null) {
            candidates = Loader.isModLoaded("baubles") ? Api.collect() : new ArrayList<>();
        }
        return candidates;
    }

    /**
     * The only place {@link IBauble} appears, so it is only loaded when
     * Baubles is installed.
     */
    private static final class Api {

        static List<Item> collect() {
            // Entries must match full registry names such as "modid:item".
            Set<String> banned = new HashSet<>(Arrays.asList(ModConfig.arcaneSanctum.baubleBlacklist));
            List<Item> out = new ArrayList<>();
            for (Item item : Item.field_150901_e) {
                // Items whose func_77640_w() is null, or that have no registry name, are never
                // offered.
                if (item instanceof IBauble && item.func_77640_w() != null
                        && item.getRegistryName() != null
                        && !banned.contains(item.getRegistryName().toString())) {
                    out.add(item);
                }
            }
            return out;
        }
    }
}

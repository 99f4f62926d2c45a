// Stand-in for Minecraft 1.12.2's LootEntryEmpty, written from this mod's calls: a choice that gives nothing.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootEntryEmpty extends LootEntry {
    public LootEntryEmpty(int weight, int quality, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
    }

    @Override
    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
    }
}

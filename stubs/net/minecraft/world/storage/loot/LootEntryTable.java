// Stand-in for Minecraft 1.12.2's LootEntryTable, written from this mod's calls: a choice that rolls
// another loot table.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootEntryTable extends LootEntry {
    protected final ResourceLocation table;

    public LootEntryTable(ResourceLocation table, int weight, int quality, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.table = table;
    }

    @Override
    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        stacks.addAll(context.func_186497_e().func_186521_a(table).func_186462_a(rand, context));
    }
}

// Stand-in for Minecraft 1.12.2's LootEntry, written from this mod's calls: one weighted choice of a
// loot pool; luck adds quality to the weight.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {
    protected final String entryName;
    protected final int weight;
    protected final int quality;
    protected final LootCondition[] conditions;

    protected LootEntry(int weight, int quality, LootCondition[] conditions, String entryName) {
        this.weight = weight;
        this.quality = quality;
        this.conditions = conditions;
        this.entryName = entryName;
    }

    /** getEffectiveWeight */
    public int func_186361_a(float luck) {
        return Math.max((int) Math.floor(weight + quality * luck), 0);
    }

    /** addLoot */
    public abstract void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context);
}

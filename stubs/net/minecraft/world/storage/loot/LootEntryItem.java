// Stand-in for Minecraft 1.12.2's LootEntryItem, written from this mod's calls: a choice that gives an
// item, changed by its functions (each when its conditions pass), split into full stacks.
package net.minecraft.world.storage.loot;

import java.util.Collection;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class LootEntryItem extends LootEntry {
    protected final Item item;
    protected final LootFunction[] functions;

    public LootEntryItem(Item item, int weight, int quality, LootFunction[] functions, LootCondition[] conditions, String entryName) {
        super(weight, quality, conditions, entryName);
        this.item = item;
        this.functions = functions;
    }

    @Override
    public void func_186363_a(Collection<ItemStack> stacks, Random rand, LootContext context) {
        ItemStack stack = new ItemStack(item);
        for (LootFunction f : functions) {
            if (LootConditionManager.func_186638_a(f.func_186554_a(), rand, context)) {
                stack = f.func_186553_a(stack, rand, context);
            }
        }
        if (stack.func_190926_b()) {
            return;
        }
        int max = Math.max(1, stack.func_77976_d());
        while (stack.func_190916_E() > max) {
            stacks.add(stack.func_77979_a(max));
        }
        stacks.add(stack);
    }
}

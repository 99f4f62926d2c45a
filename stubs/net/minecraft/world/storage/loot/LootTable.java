// Stand-in for Minecraft 1.12.2's LootTable, written from this mod's calls: pools rolled in order.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class LootTable {
    /** EMPTY_LOOT_TABLE */
    public static final LootTable field_186464_a = new LootTable(new LootPool[0]);

    private final LootPool[] pools;

    public LootTable(LootPool[] pools) {
        this.pools = pools;
    }

    /** generateLootForPools; a table already being rolled in this context (a loop) gives nothing. */
    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        List<ItemStack> stacks = new ArrayList<>();
        if (context.func_186496_a(this)) {
            for (LootPool pool : pools) {
                pool.func_186449_b(stacks, rand, context);
            }
            context.func_186490_b(this);
        }
        return stacks;
    }

    /** fillInventory: each stack rolled goes to a random empty slot while there are any. */
    public void func_186460_a(IInventory inventory, Random rand, LootContext context) {
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (inventory.func_70301_a(i).func_190926_b()) {
                empty.add(i);
            }
        }
        Collections.shuffle(empty, rand);
        for (ItemStack stack : func_186462_a(rand, context)) {
            if (empty.isEmpty()) {
                return;
            }
            if (!stack.func_190926_b()) {
                inventory.func_70299_a(empty.remove(empty.size() - 1), stack);
            }
        }
    }
}

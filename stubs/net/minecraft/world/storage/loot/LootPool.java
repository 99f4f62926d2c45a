// Stand-in for Minecraft 1.12.2's LootPool, written from this mod's calls: when its conditions pass it
// rolls its count (plus bonus rolls times luck) and each roll picks one entry by weight.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.conditions.LootConditionManager;

/**
 * Rolls pools and picks entries by weight as the game's pool does, but unlike Forge's LootPool it
 * keeps its entries in a fixed array, with no methods to add, remove or look up entries and no
 * freezing.
 */
public class LootPool {
    private final LootEntry[] entries;
    private final LootCondition[] conditions;
    private final RandomValueRange rolls;
    private final RandomValueRange bonusRolls;
    private final String name;

    public LootPool(LootEntry[] entries, LootCondition[] conditions, RandomValueRange rolls, RandomValueRange bonusRolls, String name) {
        this.entries = entries;
        this.conditions = conditions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** generateLoot */
    public void func_186449_b(Collection<ItemStack> stacks, Random rand, LootContext context) {
        if (!LootConditionManager.func_186638_a(conditions, rand, context)) {
            return;
        }
        int count = rolls.func_186511_a(rand) + (int) Math.floor(bonusRolls.func_186507_b(rand) * context.func_186491_f());
        for (int i = 0; i < count; i++) {
            roll(stacks, rand, context);
        }
    }

    private void roll(Collection<ItemStack> stacks, Random rand, LootContext context) {
        List<LootEntry> open = new ArrayList<>();
        int total = 0;
        for (LootEntry e : entries) {
            if (LootConditionManager.func_186638_a(e.conditions, rand, context)) {
                int w = e.func_186361_a(context.func_186491_f());
                if (w > 0) {
                    open.add(e);
                    total += w;
                }
            }
        }
        if (total == 0) {
            return;
        }
        int pick = rand.nextInt(total);
        for (LootEntry e : open) {
            pick -= e.func_186361_a(context.func_186491_f());
            if (pick < 0) {
                e.func_186363_a(stacks, rand, context);
                return;
            }
        }
    }
}

// Stand-in for Minecraft 1.12.2's EnchantmentHelper, written from this mod's calls: reads levels
// from a stack's "ench" list, and enchants a stack at random as an enchanting table of a given
// power would (books become enchanted books).
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import net.minecraft.init.Items;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class EnchantmentHelper {
    /** getEnchantmentLevel: the level on the stack, 0 when absent. */
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        if (stack.func_190926_b()) {
            return 0;
        }
        int id = Enchantment.func_185258_b(enchantment);
        NBTTagList list = stack.func_77986_q();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            if (entry.func_74765_d("id") == id) {
                return entry.func_74765_d("lvl");
            }
        }
        return 0;
    }

    /** addRandomEnchantment: enchants the stack (a book turns into an enchanted book) and returns it. */
    public static ItemStack func_77504_a(Random rand, ItemStack stack, int level, boolean allowTreasure) {
        List<EnchantmentData> picked = build(rand, stack, level, allowTreasure);
        boolean book = stack.func_77973_b() == Items.field_151122_aG;
        if (book) {
            stack = new ItemStack(Items.field_151134_bR);
        }
        for (EnchantmentData data : picked) {
            if (book) {
                ItemEnchantedBook.func_92115_a(stack, data);
            } else {
                stack.func_77966_a(data.field_76302_b, data.field_76309_a);
            }
        }
        return stack;
    }

    /**
     * The enchantments a table of this power would give: the power is raised by the item's
     * enchantability and varied by up to 15 %, then a weighted first pick, and further
     * compatible picks while a roll under the (halving) power succeeds.
     */
    private static List<EnchantmentData> build(Random rand, ItemStack stack, int level, boolean allowTreasure) {
        List<EnchantmentData> result = new ArrayList<>();
        int enchantability = stack.func_77973_b().func_77619_b();
        if (enchantability <= 0) {
            return result;
        }
        level += 1 + rand.nextInt(enchantability / 4 + 1) + rand.nextInt(enchantability / 4 + 1);
        float spread = (rand.nextFloat() + rand.nextFloat() - 1.0F) * 0.15F;
        level = Math.max(1, Math.round(level + level * spread));
        List<EnchantmentData> candidates = candidates(level, stack, allowTreasure);
        if (candidates.isEmpty()) {
            return result;
        }
        result.add(pick(rand, candidates));
        while (rand.nextInt(50) <= level) {
            EnchantmentData last = result.get(result.size() - 1);
            for (Iterator<EnchantmentData> it = candidates.iterator(); it.hasNext(); ) {
                if (!last.field_76302_b.func_191560_c(it.next().field_76302_b)) {
                    it.remove();
                }
            }
            if (candidates.isEmpty()) {
                break;
            }
            result.add(pick(rand, candidates));
            level /= 2;
        }
        return result;
    }

    /** Each fitting enchantment at the highest level this power reaches. */
    private static List<EnchantmentData> candidates(int level, ItemStack stack, boolean allowTreasure) {
        List<EnchantmentData> list = new ArrayList<>();
        boolean book = stack.func_77973_b() == Items.field_151122_aG;
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            if (e.func_185261_e() && !allowTreasure) {
                continue;
            }
            if (!e.canApplyAtEnchantingTable(stack) && !(book && e.isAllowedOnBooks())) {
                continue;
            }
            for (int lvl = e.func_77325_b(); lvl > e.func_77319_d() - 1; lvl--) {
                if (level >= e.func_77321_a(lvl) && level <= e.func_77317_b(lvl)) {
                    list.add(new EnchantmentData(e, lvl));
                    break;
                }
            }
        }
        return list;
    }

    private static EnchantmentData pick(Random rand, List<EnchantmentData> list) {
        int total = 0;
        for (EnchantmentData d : list) {
            total += d.field_76302_b.func_77324_c().func_185270_a();
        }
        int roll = rand.nextInt(total);
        for (EnchantmentData d : list) {
            roll -= d.field_76302_b.func_77324_c().func_185270_a();
            if (roll < 0) {
                return d;
            }
        }
        return list.get(list.size() - 1);
    }
}

/*
 * Stocks sanctum library shelves from noise values keyed by world seed, block position and a
 * per-roll offset. fill draws spell books from three spell lists built on first use. fillExtras
 * draws randomly enchanted books, or copies from a cached pool of the mod's own books. Both put
 * each result into the first empty slot and drop it when the shelf has none.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.api.AdvPropertyRegistry;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.items.PropertyBookItem;

import electroblob.wizardry.constants.Tier;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * What goes on a shelf in a sanctum's library: treasure spell books, picked
 * from the Abomination element, master or advanced tier, plus enchanted books
 * and the mod's own books.
 */
public final class SanctumBooks {

    /**
     * Cached pool built once by insanePool; its stacks are copied before they go on a shelf.
     */
    private static List<ItemStack> insaneBooks;

    private SanctumBooks() {
    }

    /**
     * Built by init; advanced is assigned last, so a non-null advanced means all three lists are
     * set.
     */
    private static List<Spell> abomination, master, advanced;

    /** Fill up to {@code rolls} empty slots, one chance each to hold a treasure spell book. */
    public static void fill(IInventory shelf, long seed, int x, int y, int z, int rolls, double chance) {
        for (int i = 0; i < rolls; i++) {
            // A roll whose noise is at or above chance places nothing; roll i reads offsets 40+i,
            // 50+i and 60+i for chance, bucket and index.
            if (SanctumNoise.at(seed, x, y, z, 40 + i) >= chance) {
                continue;
            }
            Spell spell = pick(SanctumNoise.at(seed, x, y, z, 50 + i), SanctumNoise.at(seed, x, y, z, 60 + i));
            if (spell == null) {
                continue;
            }
            // Only the first empty slot takes the book; on a full shelf the spell is dropped.
            for (int slot = 0; slot < shelf.func_70302_i_(); slot++) {
                if (shelf.func_70301_a(slot).func_190926_b()) {
                    shelf.func_70299_a(slot, new ItemStack(WizardryItems.spell_book, 1, spell.metadata()));
                    break;
                }
            }
        }
    }

    /**
     * The books that are not spell books: up to {@code rolls} randomly
     * enchanted books or books from the mod's own pool, each in the first
     * empty slot.
     */
    public static void fillExtras(IInventory shelf, long seed, int x, int y, int z, int rolls,
            double treasure, double insane) {
        for (int i = 0; i < rolls; i++) {
            int kind = SanctumShelfRoll.kind(SanctumNoise.at(seed, x, y, z, 130 + i), treasure, insane);
            ItemStack book = ItemStack.field_190927_a;
            if (kind == SanctumShelfRoll.TREASURE) {
                // Seeding from the position seed plus i keeps each roll's enchantments repeatable;
                // level 30, with treasure enchantments allowed.
                book = EnchantmentHelper.func_77504_a(new Random(SanctumNoise.seedAt(seed, x, y, z) + i),
                        new ItemStack(Items.field_151122_aG), 30, true);
            } else if (kind == SanctumShelfRoll.INSANE) {
                List<ItemStack> pool = insanePool();
                if (!pool.isEmpty()) {
                    int pick = Math.min(pool.size() - 1, (int) (SanctumNoise.at(seed, x, y, z, 140 + i) * pool.size()));
                    // A copy, so the cached pool stack itself never goes into the shelf.
                    book = pool.get(pick).func_77946_l();
                }
            }
            // Reached for kinds other than TREASURE or INSANE, and for an empty mod pool.
            if (book.func_190926_b()) {
                continue;
            }
            for (int slot = 0; slot < shelf.func_70302_i_(); slot++) {
                if (shelf.func_70301_a(slot).func_190926_b()) {
                    shelf.func_70299_a(slot, book);
                    break;
                }
            }
        }
    }

    /**
     * Built once, from the mod's registered enchantments and, when property
     * books are enabled, the grantable properties.
     */
    private static synchronized List<ItemStack> insanePool() {
        if (insaneBooks != null) {
            return insaneBooks;
        }
        List<ItemStack> pool = new ArrayList<>();
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            // Only enchantments registered under the insanetweaks namespace, each added as a level
            // 1 enchanted book.
            if (e.getRegistryName() != null && "insanetweaks".equals(e.getRegistryName().func_110624_b())) {
                pool.add(ItemEnchantedBook.func_92111_a(new EnchantmentData(e, 1)));
            }
        }
        if (ModConfig.modules.enablePropertyBooks) {
            for (AdvPropertyRegistry.Property p : AdvPropertyRegistry.getAll()) {
                if (p.bookGrantable) {
                    pool.add(PropertyBookItem.create(ModItems.PROPERTY_BOOK, p.id));
                }
            }
        }
        insaneBooks = pool;
        return pool;
    }

    private static synchronized void init() {
        if (advanced != null) {
            return;
        }
        abomination = Spell.getSpells(new Predicate<Spell>() {
            @Override
            public boolean test(Spell s) {
                // The null check covers an unregistered Abomination element, which leaves this
                // list empty.
                return ModElements.ABOMINATION != null
                        && s.getElement() == ModElements.ABOMINATION && treasure(s);
            }
        });
        master = Spell.getSpells(new Predicate<Spell>() {
            @Override
            public boolean test(Spell s) {
                return s.getTier() == Tier.MASTER && treasure(s);
            }
        });
        advanced = Spell.getSpells(new Predicate<Spell>() {
            @Override
            public boolean test(Spell s) {
                return s.getTier() == Tier.ADVANCED && treasure(s);
            }
        });
    }

    private static boolean treasure(Spell s) {
        return s.isEnabled(SpellProperties.Context.TREASURE);
    }

    private static Spell pick(double bucket, double index) {
        init();
        // A bucket below 0.5 picks Abomination, 0.5 up to 0.75 master, and 0.75 or more advanced;
        // an empty choice falls back to advanced.
        List<Spell> list = bucket < 0.5 ? abomination : bucket < 0.75 ? master : advanced;
        if (list.isEmpty()) {
            list = advanced;
        }
        if (list.isEmpty()) {
            return null;
        }
        // Scales index over the list and clamps it: with 4 spells, index 0.99 gives (int) 3.96 =
        // 3, and index 1.0 gives 4, clamped to 3.
        return list.get(Math.min(list.size() - 1, (int) (index * list.size())));
    }
}

/*
 * Drives anvil combinations through the Forge event bus and reads back the output, cost and
 * material cost that the mod's handler writes into the event. It then asks AdvPropertyResolver
 * which properties an item carries. Property books come from PropertyBookItem.create, and the
 * Sentient Codex enchantment is checked as a second source of ashen_legacy. ModConfig fields are
 * static and shared, so each test that flips one restores it in a finally block, which keeps later
 * tests on the defaults.
 */
package com.jaldavel.insanetweaks.util;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.enchant.EnchantmentSentientCodex;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.items.PropertyBookItem;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/** Property books at the anvil, and the Sentient Codex conferring ashen_legacy. */
public class AdvPropertiesTest {

    private static Item sword;

    @BeforeClass
    public static void load() throws Exception {
        HostExample.load(Side.SERVER);
        // A diamond sword made here under the vanilla registry name, used as the fitting target in
        // every test.
        sword = new ItemSword(Item.ToolMaterial.DIAMOND).setRegistryName("minecraft", "diamond_sword");
    }

    private static AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        // Empty item name and a base cost of 0, so any cost the event carries comes from the
        // handler.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static ItemStack book(String property) {
        return PropertyBookItem.create(ModItems.PROPERTY_BOOK, property);
    }

    @Test
    public void aPropertyBookGrantsItsPropertyAndRefusesARepeat() {
        ItemStack target = new ItemStack(sword);
        AnvilUpdateEvent event = anvil(target, book("ashen_legacy"));
        ItemStack out = event.getOutput();
        // The output gains the property while the left stack stays without it, so the grant lands
        // on a new stack.
        assertTrue(AdvPropertyResolver.has(out, "ashen_legacy"));
        assertFalse(AdvPropertyResolver.has(target, "ashen_legacy"));
        assertEquals(ModConfig.propertyBooks.anvilLevelCost, event.getCost());
        // Each grant uses up one book.
        assertEquals(1, event.getMaterialCost());
        // Feeding the result back with the same book gives an empty output while redundant grants
        // are off.
        assertTrue(anvil(out, book("ashen_legacy")).getOutput().func_190926_b());

        ModConfig.propertyBooks.allowRedundantGrants = true;
        try {
            ItemStack again = anvil(out, book("ashen_legacy")).getOutput();
            // With redundant grants on, the anvil produces a result, yet resolve still lists
            // ashen_legacy only once.
            assertEquals(List.of("ashen_legacy"), AdvPropertyResolver.resolve(again));
        } finally {
            ModConfig.propertyBooks.allowRedundantGrants = false;
        }
    }

    @Test
    public void aBookGrantsOnlyToOneFittingItemAndOnlyAKnownProperty() {
        assertTrue(anvil(new ItemStack(Items.field_151122_aG), book("ashen_legacy")).getOutput().func_190926_b());
        // A stack of two swords is refused, so only a single item can take a property.
        assertTrue(anvil(new ItemStack(sword, 2), book("ashen_legacy")).getOutput().func_190926_b());
        assertTrue(anvil(new ItemStack(sword), book("no_such_property")).getOutput().func_190926_b());
        // assimilated_flame fits weapons only.
        assertTrue(anvil(new ItemStack(Items.field_151122_aG), book("assimilated_flame")).getOutput().func_190926_b());
        assertTrue(AdvPropertyResolver.has(anvil(new ItemStack(sword), book("assimilated_flame")).getOutput(),
                "assimilated_flame"));
    }

    @Test
    public void theSentientCodexConfersAshenLegacyOnlyWhileConfigured() {
        assertTrue(ForgeRegistries.ENCHANTMENTS.containsKey(new ResourceLocation("insanetweaks", "sentient_codex")));
        ItemStack target = new ItemStack(sword);
        target.func_77966_a(EnchantmentSentientCodex.INSTANCE, 1);
        assertTrue(AdvPropertyResolver.has(target, "ashen_legacy"));
        // The enchantment yields exactly one property entry.
        assertEquals(List.of("ashen_legacy"), AdvPropertyResolver.resolve(target));

        ModConfig.enchantments.sentientCodex.conferAshenLegacy = false;
        try {
            assertFalse(AdvPropertyResolver.has(target, "ashen_legacy"));
            assertTrue(AdvPropertyResolver.resolve(target).isEmpty());
        } finally {
            ModConfig.enchantments.sentientCodex.conferAshenLegacy = true;
        }
        // A sword without the enchantment carries nothing, so the property comes from the
        // enchantment alone.
        assertFalse(AdvPropertyResolver.has(new ItemStack(sword), "ashen_legacy"));
    }
}

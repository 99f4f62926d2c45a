/*
 * Loads the mod once on a server host and runs each check in its overworld. Tests that change the
 * static config level or ModElements.EXTENDED put the old value back in a finally block, because
 * the world and those statics are shared by every test in the class.
 */
package com.jaldavel.insanetweaks.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;
import com.jaldavel.insanetweaks.init.ModElements;

import electroblob.wizardry.registry.WizardryItems;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

/** The Sim Wizard truce, the Mmmm enchantment and the abomination_meta loot function, as the mod loads. */
public class TruceMmmmLootTest {
    /**
     * Set once in load and shared by all tests; nothing removes the entities a test spawns.
     */
    private static WorldServer world;

    /** An ordinary hostile mob, neither parasite nor wizard. */
    private static class Zombie extends EntityMob {
        Zombie(World world) {
            super(world);
        }
    }

    @BeforeClass
    public static void load() throws Exception {
        world = HostExample.load(Side.SERVER).overworld;
    }

    /**
     * Positions the entity from x and the fixed values 64, 0.5, 0, 0, adds it to the shared world
     * and returns it with its own type; callers pass x values 2 apart.
     */
    private static <T extends EntityLivingBase> T spawn(T entity, double x) {
        entity.func_70012_b(x, 64, 0.5, 0, 0);
        world.func_72838_d(entity);
        return entity;
    }

    @Test
    public void parasitesAndSimWizardsCannotHurtEachOtherButOthersStillCan() {
        EntitySimWizard wizard = spawn(new EntitySimWizard(world), 0.5);
        EntityShyco parasite = spawn(new EntityShyco(world), 2.5);
        Zombie zombie = spawn(new Zombie(world), 4.5);
        // Health is read before any hit so both the unchanged and the reduced amounts can be
        // checked against it.
        float health = wizard.func_110143_aJ();

        // A hit from the parasite returns false and leaves health as it was; the same holds the
        // other way round below.
        assertFalse(wizard.func_70097_a(DamageSource.func_76358_a(parasite), 4.0F));
        assertEquals(health, wizard.func_110143_aJ(), 0);
        float parasiteHealth = parasite.func_110143_aJ();
        assertFalse(parasite.func_70097_a(DamageSource.func_76358_a(wizard), 4.0F));
        assertEquals(parasiteHealth, parasite.func_110143_aJ(), 0);

        // The zombie is the control: the same 4.0 hit lands and takes exactly 4, showing the
        // truce, not a general immunity, blocked the earlier hits.
        assertTrue(wizard.func_70097_a(DamageSource.func_76358_a(zombie), 4.0F));
        assertEquals(health - 4.0F, wizard.func_110143_aJ(), 1e-4);
    }

    @Test
    public void mmmmIsATreasureForFoodAndBooksUpToTheConfiguredLevelNotForForbiddenFoodsOrSwords() {
        Enchantment mmmm = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("insanetweaks", "mmmm"));
        ItemStack beef = new ItemStack(Item.func_111206_d("minecraft:beef"));
        // Beef and the Items.field_151134_bR item are accepted; rotten flesh, although food, and
        // an iron sword are not.
        assertTrue(mmmm.func_92089_a(beef));
        assertTrue(mmmm.func_92089_a(new ItemStack(Items.field_151134_bR)));
        assertFalse(mmmm.func_92089_a(new ItemStack(Item.func_111206_d("minecraft:rotten_flesh"))));
        assertFalse(mmmm.func_92089_a(new ItemStack(new ItemSword(Item.ToolMaterial.IRON))));

        // As the test name puts it, it is a treasure: this flag is true, yet the enchanting-table
        // check refuses it even on valid food.
        assertTrue(mmmm.func_185261_e());
        assertFalse(mmmm.canApplyAtEnchantingTable(beef));
        // The level comes from live config, so the test sets 5 and restores the saved value even
        // if the assertion fails, leaving other tests unaffected.
        int configured = ModConfig.enchantments.mmmm.maxLevel;
        ModConfig.enchantments.mmmm.maxLevel = 5;
        try {
            assertEquals(5, mmmm.func_77325_b());
        } finally {
            ModConfig.enchantments.mmmm.maxLevel = configured;
        }
    }

    @Test
    public void theAbominationPoolOfASanctumChestGivesAbominationDustOrNothingWithoutTheElement() {
        LootTable table = world.func_184146_ak().func_186521_a(new ResourceLocation("insanetweaks", "chests/arcane_sanctum"));
        // A fixed seed of 7 makes the 40 rolls repeat identically, so dust > 0 does not depend on
        // luck between runs.
        Random rand = new Random(7);
        int dust = 0;
        for (int i = 0; i < 40; i++) {
            for (ItemStack stack : table.func_186462_a(rand, new LootContext.Builder(world).func_186471_a())) {
                if (stack.func_77973_b() == WizardryItems.spectral_dust) {
                    // Every spectral dust must carry the ABOMINATION ordinal as its func_77960_j
                    // value, which is what abomination_meta is tested for.
                    assertEquals(ModElements.ABOMINATION.ordinal(), stack.func_77960_j());
                    dust++;
                }
            }
        }
        assertTrue(dust > 0);

        // With EXTENDED off, no roll may yield spectral dust at all, not even plain dust; the same
        // Random continues, so these rolls differ from the first 40.
        ModElements.EXTENDED = false;
        try {
            for (int i = 0; i < 40; i++) {
                for (ItemStack stack : table.func_186462_a(rand, new LootContext.Builder(world).func_186471_a())) {
                    assertFalse(stack.func_77973_b() == WizardryItems.spectral_dust);
                }
            }
        } finally {
            // Restored even on failure, because the flag is static and other tests read it.
            ModElements.EXTENDED = true;
        }
    }
}

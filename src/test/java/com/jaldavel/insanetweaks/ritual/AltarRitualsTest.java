/*
 * Loads the mod once on a server host while capturing every message sent to the "insanetweaks"
 * logger. It then checks the ritual registry, the altar-exclusive item list, the ritual running on
 * real altar and receptacle tile entities, and the removal of table recipes for exclusive items.
 * The appender is attached before HostExample.load, so messages logged while rituals are
 * registered are captured. The chamber tests share one world and advance it tick by tick, so each
 * builds its chamber at its own x offset (100, 200, 300) to keep the chambers from sharing blocks.
 */
package com.jaldavel.insanetweaks.ritual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jaldavel.insanetweaks.api.RitualRecipe;
import com.jaldavel.insanetweaks.api.RitualRegistry;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.init.ModItems;
import com.jaldavel.insanetweaks.init.ModRituals;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.tileentity.TileEntityImbuementAltar;
import electroblob.wizardry.tileentity.TileEntityReceptacle;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.HostExample;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** The altar rituals as the mod loads them: registration, the ritual on a 3x3 of altars, table-recipe exclusivity. */
public class AltarRitualsTest {
    /**
     * Filled by the appender and never cleared, so it holds every formatted message logged since
     * load() across all tests.
     */
    private static final List<String> LOG = new ArrayList<>();
    private static WorldServer world;
    private static int abom;

    @BeforeClass
    public static void load() throws Exception {
        // Attached directly to the mod's log4j core logger; the cast in load() needs log4j-core as
        // the logging backend.
        AbstractAppender appender = new AbstractAppender("w5-rituals", null, null, true) {
            @Override
            public void append(LogEvent event) {
                LOG.add(event.getMessage().getFormattedMessage());
            }
        };
        // Started before it is added, since log4j core only passes events to a started appender.
        appender.start();
        ((Logger) LogManager.getLogger("insanetweaks")).addAppender(appender);
        world = HostExample.load(Side.SERVER).overworld;
        // Element ordinal used as the metadata of every abomination dust and crystal stack below.
        abom = ModElements.ABOMINATION.ordinal();
    }

    /**
     * Linear search of the registry by id in the insanetweaks namespace; null means the ritual was
     * not registered.
     */
    private static RitualRecipe ritual(String path) {
        for (RitualRecipe r : RitualRegistry.getRecipes()) {
            if (r.getId().equals(new ResourceLocation("insanetweaks", path))) return r;
        }
        return null;
    }

    @Test
    public void registersTheResolvableRitualsAndReportsTheSkippedOnce() {
        RitualRecipe crystal = ritual("abomination_crystal");
        assertNotNull(crystal);
        assertEquals(WizardryItems.magic_crystal, crystal.getResult().func_77973_b());
        assertEquals(2, crystal.getResult().func_190916_E());
        assertEquals(abom, crystal.getResult().func_77960_j());
        // A ritual's duration comes from the config, and the chamber tests read the same value to
        // know when the result appears.
        assertEquals(ModConfig.tweaks.ritualDurationTicks, crystal.getTicks());
        assertNotNull(ritual("magic_nucleus"));
        // The spellblade needs an ore-dictionary name nothing in this pack registers.
        assertNull(ritual("living_spellblade"));
        // Exactly one summary line may be logged however many rituals were skipped, plus a line
        // per skipped ritual naming the ore-dictionary entry it could not resolve.
        long summaries = LOG.stream().filter(l -> l.contains("ritual(s) were skipped")).count();
        assertEquals(1, summaries);
        assertTrue(LOG.stream().anyMatch(l -> l.contains("'living_spellblade' was skipped") && l.contains("ore:itInfectiousLongBladeFragment")));
    }

    @Test
    public void exclusiveListNamesTheParasiteGearItsRitualsMake() {
        // M2: the rituals make insanetweaks:parasite_mage_*, which must be the exclusive PARASITE_WIZARD_* items.
        assertEquals(ModItems.PARASITE_WIZARD_HELMET,
                ForgeRegistries.ITEMS.getValue(new ResourceLocation("insanetweaks", "parasite_mage_helmet")));
        assertTrue(ModRituals.isAltarExclusive(ModItems.PARASITE_WIZARD_BOOTS));
        assertFalse(ModRituals.isAltarExclusive(WizardryItems.magic_crystal));
    }

    /** The reference pattern on a 3x3 at (x, 64, 0), with receptacles holding the given elements (null: dark). */
    private static TileEntityImbuementAltar[] chamber(int x, Element... receptacles) {
        TileEntityImbuementAltar[] grid = new TileEntityImbuementAltar[9];
        for (int i = 0; i < 9; i++) {
            // Index i maps to column i % 3 and row i / 3, centred on (x, 0). For example, i = 4
            // lands on (x, 64, 0), i = 0 on (x-1, 64, -1) and i = 8 on (x+1, 64, 1).
            BlockPos pos = new BlockPos(x - 1 + i % 3, 64, -1 + i / 3);
            world.func_175656_a(pos, WizardryBlocks.imbuement_altar.func_176223_P());
            grid[i] = (TileEntityImbuementAltar) world.func_175625_s(pos);
        }
        // Indices 1, 3, 5 and 7 are the edge altars that get dust; the corners 0, 2, 6 and 8 stay
        // empty.
        for (int i = 1; i < 9; i += 2) grid[i].setStack(new ItemStack(WizardryItems.spectral_dust, 1, abom));
        grid[4].setStack(new ItemStack(WizardryItems.magic_crystal, 1, 0));
        // Receptacle offsets two blocks out from the centre, in the order z-2, x+2, z+2, x-2. So
        // receptacles[0] to [3] fill north, east, south and west, matching the codex keys rN, rE,
        // rS and rW.
        int[][] sides = {{0, -2}, {2, 0}, {0, 2}, {-2, 0}};
        for (int i = 0; i < 4; i++) {
            BlockPos pos = new BlockPos(x + sides[i][0], 64, sides[i][1]);
            world.func_175656_a(pos, WizardryBlocks.receptacle.func_176223_P());
            ((TileEntityReceptacle) world.func_175625_s(pos)).setElement(receptacles[i]);
        }
        return grid;
    }

    /**
     * Calls func_72835_b n times on the shared world, which every chamber built so far lives in.
     */
    private static void tick(int n) {
        for (int i = 0; i < n; i++) world.func_72835_b();
    }

    @Test
    public void litChamberTurnsTheCrystalIntoTwoAbominationCrystalsAfterTheDuration() {
        int t = ModConfig.tweaks.ritualDurationTicks;
        TileEntityImbuementAltar[] lit = chamber(100, ModElements.ABOMINATION, Element.FIRE, Element.ICE, Element.EARTH);
        // Same pattern at x 200, but the south receptacle has no element.
        TileEntityImbuementAltar[] dark = chamber(200, ModElements.ABOMINATION, Element.FIRE, null, Element.EARTH);
        // With t configured, nothing has changed after t - 1 ticks, and the single next tick
        // completes the ritual. So the count starts when the chamber is built and ends exactly at
        // tick t.
        tick(t - 1);
        assertEquals(0, lit[4].getStack().func_77960_j());
        tick(1);
        ItemStack result = lit[4].getStack();
        assertEquals(WizardryItems.magic_crystal, result.func_77973_b());
        assertEquals(2, result.func_190916_E());
        assertEquals(abom, result.func_77960_j());
        // All eight surrounding altars must be empty afterwards, the four corners included since
        // they started that way.
        for (int i = 0; i < 9; i++) if (i != 4) assertTrue(lit[i].getStack().func_190926_b());
        // A dark receptacle keeps the ritual from ever starting.
        assertEquals(0, dark[4].getStack().func_77960_j());
        assertFalse(dark[1].getStack().func_190926_b());
    }

    @Test
    public void changedStackStartsTheCountAgain() {
        int t = ModConfig.tweaks.ritualDurationTicks;
        // The abomination receptacle is east here rather than north, so the target element may sit
        // on any side.
        TileEntityImbuementAltar[] grid = chamber(300, Element.SORCERY, ModElements.ABOMINATION, Element.FIRE, Element.ICE);
        tick(t - 1);
        // Altar 7 is emptied for one tick and then given the same stack back. That restarts the
        // count: after t - 1 more ticks the crystal is still a single item, and it completes only
        // at tick t after the restore, 2t ticks after building.
        ItemStack dust = grid[7].getStack();
        grid[7].setStack(ItemStack.field_190927_a);
        tick(1);
        grid[7].setStack(dust);
        tick(t - 1);
        assertEquals(1, grid[4].getStack().func_190916_E());
        tick(1);
        assertEquals(2, grid[4].getStack().func_190916_E());
    }

    /**
     * Local recipe class whose func_77571_b returns the given output, registered under the "pack"
     * namespace so the test can look it up by name.
     */
    private static IRecipe tableRecipe(String name, ItemStack output) {
        class Recipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
            @Override
            public ItemStack func_77571_b() {
                return output;
            }
        }
        return new Recipe().setRegistryName(new ResourceLocation("pack", name));
    }

    @Test
    public void exclusiveItemsLoseTheirTableRecipesWhileExclusivityIsOn() {
        ForgeRegistries.RECIPES.register(tableRecipe("living_wand", new ItemStack(ModItems.LIVING_WAND)));
        ForgeRegistries.RECIPES.register(tableRecipe("crystal", new ItemStack(WizardryItems.magic_crystal)));
        assertTrue(ModRituals.altarExclusivityActive());
        // Posting the recipe registry event again runs every subscriber to it. The mod's handler
        // must then drop table recipes whose output is altar-exclusive: the living wand recipe
        // goes, the magic crystal recipe stays.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
        assertFalse(ForgeRegistries.RECIPES.containsKey(new ResourceLocation("pack", "living_wand")));
        assertTrue(ForgeRegistries.RECIPES.containsKey(new ResourceLocation("pack", "crystal")));

        // With exclusivity off, a recipe for an exclusive item must survive the event. The finally
        // block restores true even when an assertion fails, because the config object is shared
        // with other tests.
        ModConfig.tweaks.altarExclusiveRecipes = false;
        try {
            ForgeRegistries.RECIPES.register(tableRecipe("living_aegis", new ItemStack(ModItems.LIVING_AEGIS)));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
            assertTrue(ForgeRegistries.RECIPES.containsKey(new ResourceLocation("pack", "living_aegis")));
        } finally {
            ModConfig.tweaks.altarExclusiveRecipes = true;
        }
    }
}

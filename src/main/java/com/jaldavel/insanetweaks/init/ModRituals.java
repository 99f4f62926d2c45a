/*
 * Builds the altar's ritual recipes and registers them with RitualRegistry, finding every result
 * and ingredient by registry id or ore-dictionary name. The lookup helpers never throw on a
 * missing id: they return a match-nothing ingredient or an empty stack and add the id to both
 * MISSING_IDS and PENDING_MISSING. Java evaluates every argument of a ritual(...) call before the
 * call runs, so when ritual() checks PENDING_MISSING it holds the misses from that ritual's own
 * arguments; it then skips the recipe and clears the list for the next one. register() resets this
 * shared state, runs the recipe groups in order, logs one summary and then checks that every
 * altar-exclusive item still has a ritual.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.api.RitualRecipe;
import com.jaldavel.insanetweaks.api.RitualRegistry;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.ritual.RitualCoverage;

import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.OreIngredient;

/**
 * Registers IT's altar rituals.
 *
 * Each ritual is data, not code: a result and a nine-slot ingredient pattern.
 * To change a recipe or add one, edit this class.
 *
 * An ingredient that the running pack does not register becomes "match
 * nothing" and the ritual using it is skipped. The missing id is collected
 * here and reported once together with the rest.
 */
public final class ModRituals {

    /**
     * A shared empty ingredient for pattern slots that stay vacant. It is the same match-nothing
     * value the helpers return for absent items, but using it directly records no miss, so it
     * never causes a skip.
     */
    public static final Ingredient NONE = Ingredient.field_193370_a;

    private ModRituals() {
    }

    /**
     * Read once when the class loads. plates(), buckle() and cloth() use it to choose between the
     * SRP Extra material and the base fallback.
     */
    private static final boolean SRPEXTRA = Loader.isModLoaded("srpextra");

    /** Ids that did not register in this pack; reported together. */
    private static final Set<String> MISSING_IDS = new LinkedHashSet<String>();

    /** Misses since the last ritual() call; which ritual they belong to. */
    private static final List<String> PENDING_MISSING = new ArrayList<String>();

    /** Rituals dropped because of those misses. */
    private static int skipped;

    /**
     * Register everything enabled. Results and ingredients are looked up in the
     * item registry, so this must run after items are registered.
     */
    public static void register() {
        // With rituals off, nothing is registered, no summary is logged and the exclusivity
        // coverage check is also skipped.
        if (!ModConfig.tweaks.enableAltarRituals) {
            return;
        }
        // Reset first so that a later call does not count or report misses left over from an
        // earlier run.
        MISSING_IDS.clear();
        PENDING_MISSING.clear();
        skipped = 0;
        // Called before the EXTENDED check because it logs its own skip message when the
        // Abomination element is absent.
        registerCrystalCondensing();
        if (ModElements.EXTENDED) {
            // The Abomination element's ordinal is used as the metadata of its crystal and dust
            // variants, just as in the reference ritual.
            int abom = ModElements.ABOMINATION.ordinal();
            registerComponents(abom);
            registerLivingGear();
            if (ModConfig.tweaks.altarTestRecipes) {
                registerTestRecipes(abom);
            }
        }
        // ONE line for everything that did not register, with each ritual's own
        // warning already stating which ritual lost its ingredient.
        if (skipped > 0) {
            // MISSING_IDS is a LinkedHashSet, so an id missed by several skipped rituals appears
            // once, in the order it was first missed.
            InsaneTweaksMod.LOGGER.warn(
                    "[InsaneTweaks] Altar rituals: {} ritual(s) were skipped because these ids are "
                            + "not registered in this modpack: {}.",
                    skipped, MISSING_IDS);
        }
        InsaneTweaksMod.LOGGER.info("[InsaneTweaks] Altar rituals registered: {}.",
                RitualRegistry.getRecipes().size());
        // Runs last so that the list of produced items includes every ritual registered above.
        warnUncovered();
    }

    // Reference ritual: 1 plain Magic Crystal -> 2 Abomination Magic Crystals.
    private static void registerCrystalCondensing() {
        if (!ModElements.EXTENDED) {
            InsaneTweaksMod.LOGGER.info(
                    "[InsaneTweaks] Altar rituals: the reference ritual was skipped because the "
                            + "Abomination element is not registered.");
            return;
        }
        int meta = ModElements.ABOMINATION.ordinal();
        // Read as three rows of three, the pattern is a plus of four Abomination dusts around one
        // plain crystal (meta 0), with the corners empty. The result is two crystals carrying the
        // Abomination metadata. A missing crystal id is caught through the pending list even
        // though it is used inside new ItemStack.
        ritual("abomination_crystal", ModConfig.tweaks.ritualDurationTicks,
                new ItemStack(safeItem("ebwizardry", "magic_crystal"), 2, meta),
                NONE, item("ebwizardry", "spectral_dust", meta), NONE,
                item("ebwizardry", "spectral_dust", meta), item("ebwizardry", "magic_crystal", 0),
                item("ebwizardry", "spectral_dust", meta), NONE,
                item("ebwizardry", "spectral_dust", meta), NONE);
    }

    // The ingredients of the arcane gear.
    private static void registerComponents(int abom) {
        // Every ritual in this group uses the same configured duration in ticks.
        int t = ModConfig.tweaks.ritualDurationTicks;

        ritual("magic_nucleus", t, stack("insanetweaks", "magic_nucleus", 1, 0), NONE,
                item("srparasites", "beckon_drop"), NONE,
                item("ebwizardry", "spectral_dust", abom), item("ebwizardry", "magic_crystal", abom),
                item("ebwizardry", "spectral_dust", abom), NONE,
                item("srparasites", "ada_arachnida_drop"), NONE);

        // The bottom-middle slot accepts any item under either nucleus ore name. Its miss is
        // recorded only when both names are empty.
        ritual("adaptation_upgrade", t,
                stack("insanetweaks", "adaptation_upgrade", 1, 0), NONE,
                item("srparasites", "vile_shell"), NONE,
                item("insanetweaks", "golden_book"),
                item("ebwizardry", "attunement_upgrade"),
                item("insanetweaks", "golden_book"), NONE,
                anyOre("itMagicNucleus", "itLivingNucleus"), NONE);

        // Yields four golden books per ritual, not one.
        ritual("golden_book", t, stack("insanetweaks", "golden_book", 4, 0),
                item("defiledlands", "book_wyrm_scale_golden"),
                item("ebwizardry", "magic_crystal", abom),
                item("defiledlands", "book_wyrm_scale_golden"),
                item("insanetweaks", "rupter_solied"), item("minecraft", "bookshelf"),
                item("insanetweaks", "rupter_solied"),
                item("defiledlands", "book_wyrm_scale"),
                item("ancientspellcraft", "empty_mystic_spell_book"),
                item("defiledlands", "book_wyrm_scale"));

        // The result is a single copy of whichever item is listed first under itLivingNucleus. If
        // that name has no entries, the miss is pending and the ritual is skipped.
        ritual("living_nucleus", t, firstOre("itLivingNucleus"), NONE,
                item("srparasites", "ada_summoner_drop"), NONE,
                item("srparasites", "assimilated_flesh"), item("srparasites", "living_core"),
                item("srparasites", "assimilated_flesh"), NONE,
                item("srparasites", "ada_manducater_drop"), NONE);

        // The Arcane Sanctum core itself, only when its block is registered.
        if (ModBlocks.SANCTUARY_CORE != null) {
            // The block is known to be non-null here, so the result needs no lookup and adds no
            // miss. Both runestone slots accept metadata 1 through 7.
            ritual("sanctuary_core", t,
                    new ItemStack(ModBlocks.SANCTUARY_CORE),
                    item("srparasites", "pearl"), item("minecraft", "beacon"),
                    item("minecraft", "ender_eye"),
                    metas("ebwizardry", "runestone", 1, 7),
                    item("srparasites", "levelclock"),
                    metas("ebwizardry", "runestone", 1, 7),
                    item("ancientspellcraft", "devoritium_block"),
                    anyOre("itMagicNucleus", "itLivingNucleus"),
                    item("ancientspellcraft", "devoritium_block"));
        }
    }

    // The Living weapons and the Living/Parasite gear.
    private static void registerLivingGear() {
        int t = ModConfig.tweaks.ritualDurationTicks;

        ritual("living_wand", t, stack("insanetweaks", "living_wand", 1, 0), NONE,
                anyOre("itMagicNucleus", "itLivingNucleus"), NONE,
                item("srparasites", "vile_shell"), item("ebwizardry", "master_wand"),
                item("srparasites", "vile_shell"), item("insanetweaks", "golden_book"),
                item("insanetweaks", "rupter_solied"), NONE);

        // This ritual mixes an ore-name ingredient (the blade fragment) with plain item ids, and
        // any of them missing skips the whole ritual.
        ritual("living_spellblade", t,
                stack("insanetweaks", "living_spellblade", 1, 0), NONE, NONE,
                anyOre("itLivingNucleus"), item("srparasites", "vile_shell"),
                item("ancientspellcraft", "battlemage_sword_master"),
                anyOre("itInfectiousLongBladeFragment"),
                item("srparasites", "hardened_bone_handle"),
                item("srparasites", "vile_shell"), NONE);

        // plates() and cloth() resolve to SRP Extra or base materials, depending on SRPEXTRA.
        ritual("living_aegis", t, stack("insanetweaks", "living_aegis", 1, 0), NONE,
                anyOre("itLivingNucleus"), NONE, item("srparasites", "vile_shell"),
                item("ancientspellcraft", "battlemage_shield"),
                item("srparasites", "vile_shell"), plates(),
                cloth(), plates());

        // The centre slot accepts the base battlemage helmet or any of its element variants, at
        // any metadata.
        ritual("living_battlemage_helmet", t,
                stack("insanetweaks", "living_battlemage_helmet", 1, 0), plates(), buckle(), plates(),
                plates(), battlemage("helmet"), plates(),
                NONE, item("srparasites", "living_core"), NONE);
        ritual("living_battlemage_chestplate", t,
                stack("insanetweaks", "living_battlemage_chestplate", 1, 0), cloth(), plates(), cloth(),
                plates(), item("srparasites", "living_core"), plates(),
                plates(), battlemage("chestplate"), plates());
        ritual("living_battlemage_leggings", t,
                stack("insanetweaks", "living_battlemage_leggings", 1, 0), cloth(), plates(), cloth(),
                buckle(), item("srparasites", "living_core"), buckle(),
                buckle(), battlemage("leggings"), buckle());
        ritual("living_battlemage_boots", t,
                stack("insanetweaks", "living_battlemage_boots", 1, 0), buckle(), cloth(), buckle(),
                plates(), item("srparasites", "living_core"), plates(),
                NONE, battlemage("boots"), NONE);

        // The warlock armour piece sits in the centre and a living core sits below it, the same
        // layout as the battlemage helmet.
        ritual("parasite_mage_helmet", t,
                stack("insanetweaks", "parasite_mage_helmet", 1, 0), NONE, buckle(), NONE,
                plates(), warlock("hood"), plates(),
                NONE, item("srparasites", "living_core"), NONE);
        ritual("parasite_mage_chestplate", t,
                stack("insanetweaks", "parasite_mage_chestplate", 1, 0), NONE, plates(), NONE,
                cloth(), item("srparasites", "living_core"), cloth(),
                plates(), warlock("robe"), plates());
        ritual("parasite_mage_leggings", t,
                stack("insanetweaks", "parasite_mage_leggings", 1, 0), cloth(), NONE, cloth(),
                buckle(), item("srparasites", "living_core"), buckle(),
                buckle(), warlock("leggings"), buckle());
        ritual("parasite_mage_boots", t,
                stack("insanetweaks", "parasite_mage_boots", 1, 0), NONE, cloth(), NONE,
                plates(), item("srparasites", "living_core"), plates(),
                NONE, warlock("boots"), NONE);
    }

    // Test rituals for other mods' items, enabled by tweaks.altarTestRecipes.
    private static void registerTestRecipes(int abom) {
        // These are reached only when EXTENDED and altarTestRecipes are both true. When the mod
        // that owns a result is absent, stack() records the miss and that ritual alone is skipped.
        int t = ModConfig.tweaks.ritualDurationTicks;

        ritual("test_twisted_core", t,
                stack("enigmaticlegacy", "twisted_core", 1, 0), NONE,
                item("minecraft", "ghast_tear"), NONE,
                item("minecraft", "blaze_powder"),
                item("ebwizardry", "magic_crystal", abom),
                item("minecraft", "blaze_powder"), anyOre("dustRedstone"),
                item("minecraft", "ender_eye"), anyOre("dustRedstone"));

        ritual("test_cosmic_heart", t,
                stack("enigmaticlegacy", "cosmic_heart", 1, 0),
                item("enigmaticlegacy", "astral_dust"), anyOre("itMagicNucleus"),
                item("enigmaticlegacy", "astral_dust"),
                item("minecraft", "blaze_powder"), anyOre("blockDiamond"),
                item("minecraft", "blaze_powder"),
                item("enigmaticlegacy", "astral_dust"), item("minecraft", "ender_eye"),
                item("enigmaticlegacy", "astral_dust"));

        ritual("test_enchanter_pearl", t,
                stack("enigmaticlegacy", "enchanter_pearl", 1, 0), NONE,
                anyOre("gemEmerald"), NONE,
                item("minecraft", "blaze_powder"), item("minecraft", "ender_pearl"),
                item("minecraft", "blaze_powder"),
                item("ebwizardry", "spectral_dust", abom), item("minecraft", "obsidian"),
                item("ebwizardry", "spectral_dust", abom));

        ritual("test_evil_ingot", t,
                stack("enigmaticlegacy", "evil_ingot", 1, 0),
                item("minecraft", "ghast_tear"),
                item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "ghast_tear"),
                item("ebwizardry", "spectral_dust", abom),
                anyOre("ingotNetherite"),
                item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "ghast_tear"),
                item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "ghast_tear"));

        ritual("test_witherite_ingot", t,
                stack("enigmaticlegacy", "witherite_ingot", 1, 0),
                anyOre("ingotGold"), item("minecraft", "obsidian"), anyOre("ingotGold"),
                item("minecraft", "obsidian"), item("ebwizardry", "magic_crystal", abom),
                item("minecraft", "obsidian"), anyOre("ingotGold"),
                NONE, anyOre("ingotGold"));

        ritual("test_glowing_gem", t,
                stack("xat", "glowing_gem", 1, 0),
                item("xat", "glowing_ingot"), item("xat", "glowing_powder"), item("xat", "glowing_ingot"),
                item("xat", "glowing_powder"), item("ebwizardry", "magic_crystal", abom),
                item("xat", "glowing_powder"),
                item("xat", "glowing_ingot"), item("xat", "glowing_powder"), item("xat", "glowing_ingot"));

        ritual("test_mana_crystal", t,
                stack("xat", "mana_crystal", 1, 0),
                item("xat", "mana_candy"), item("ebwizardry", "spectral_dust", abom),
                item("xat", "mana_candy"),
                item("ebwizardry", "spectral_dust", abom), item("xat", "glowing_gem"),
                item("ebwizardry", "spectral_dust", abom),
                item("xat", "mana_candy"), item("ebwizardry", "spectral_dust", abom),
                item("xat", "mana_candy"));

        ritual("test_titan_spirit", t,
                stack("xat", "titan_spirit", 1, 0),
                item("xat", "glowing_gem"), item("minecraft", "potato"), item("xat", "glowing_gem"),
                item("ebwizardry", "spectral_dust", abom), item("xat", "mana_crystal"),
                item("ebwizardry", "spectral_dust", abom),
                item("xat", "glowing_gem"), item("minecraft", "beef"), item("xat", "glowing_gem"));

        ritual("test_ender_dragon_scale", t,
                stack("bountifulbaubles", "enderdragonscale", 1, 0),
                item("minecraft", "obsidian"), item("minecraft", "dragon_breath"),
                item("minecraft", "obsidian"),
                item("minecraft", "dragon_breath"), item("ebwizardry", "magic_crystal", abom),
                item("minecraft", "dragon_breath"),
                item("minecraft", "obsidian"), item("minecraft", "dragon_breath"),
                item("minecraft", "obsidian"));

        // Yields four silt per ritual.
        ritual("test_spectral_silt", t,
                stack("bountifulbaubles", "spectralsilt", 4, 0),
                item("minecraft", "sand"), item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "sand"),
                item("ebwizardry", "spectral_dust", abom), item("minecraft", "glowstone_dust"),
                item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "sand"), item("ebwizardry", "spectral_dust", abom),
                item("minecraft", "sand"));
    }

    /**
     * Is this item one of those the altar makes instead of the crafting table?
     */
    public static boolean isAltarExclusive(Item item) {
        // Null and the air item are rejected before the list is built. The list is rebuilt on
        // every call, so it reflects ModBlocks.SANCTUARY_CORE as it is at that moment.
        return item != null && item != Items.field_190931_a && exclusiveItems().contains(item);
    }

    /** Everything treated as altar-crafted only. */
    private static List<Item> exclusiveItems() {
        // Holds fourteen ModItems entries, plus the core's item form when the block exists. A
        // ModItems field that is null is added as null; contains() still works, and warnUncovered
        // drops it.
        List<Item> items = new ArrayList<Item>();
        items.add(ModItems.MAGIC_NUCLEUS);
        items.add(ModItems.ADAPTATION_UPGRADE);
        items.add(ModItems.LIVING_WAND);
        items.add(ModItems.LIVING_SPELLBLADE);
        items.add(ModItems.LIVING_AEGIS);
        items.add(ModItems.LIVING_BATTLEMAGE_HELMET);
        items.add(ModItems.LIVING_BATTLEMAGE_CHESTPLATE);
        items.add(ModItems.LIVING_BATTLEMAGE_LEGGINGS);
        items.add(ModItems.LIVING_BATTLEMAGE_BOOTS);
        items.add(ModItems.LIVING_NUCLEUS);
        items.add(ModItems.PARASITE_WIZARD_HELMET);
        items.add(ModItems.PARASITE_WIZARD_CHESTPLATE);
        items.add(ModItems.PARASITE_WIZARD_LEGGINGS);
        items.add(ModItems.PARASITE_WIZARD_BOOTS);
        if (ModBlocks.SANCTUARY_CORE != null) {
            // Converts the core block into its item form so it can be compared with result stacks.
            items.add(Item.func_150898_a(ModBlocks.SANCTUARY_CORE));
        }
        return items;
    }

    /**
     * Altar exclusivity applies only while it is configured on, rituals are
     * enabled, the Abomination element exists and the Arcane Sanctum is enabled.
     */
    public static boolean altarExclusivityActive() {
        // All four flags must be true; if any one is false, warnUncovered returns without
        // checking.
        return ModConfig.tweaks.altarExclusiveRecipes
                && ModConfig.tweaks.enableAltarRituals
                && ModElements.EXTENDED
                && ModConfig.arcaneSanctum.enabled;
    }

    /**
     * Say where removing a recipe from the table has left an item with no way to
     * be made: set tweaks.altarExclusiveRecipes = false, or add a ritual here.
     */
    private static void warnUncovered() {
        if (!altarExclusivityActive()) {
            return;
        }
        List<String> exclusive = new ArrayList<String>();
        for (Item item : exclusiveItems()) {
            // A null entry yields a null name and is dropped at the next check.
            ResourceLocation name = item == null ? null : item.getRegistryName();
            // Keeps only items whose registry name resolves back to the same instance, so an item
            // that is not registered is not reported as uncovered.
            if (name != null && ForgeRegistries.ITEMS.getValue(name) == item) {
                exclusive.add(name.toString());
            }
        }
        List<String> produced = new ArrayList<String>();
        for (RitualRecipe recipe : RitualRegistry.getRecipes()) {
            // Takes the result item's registry name from every recipe RitualRegistry returns, not
            // only from those added in this run.
            ResourceLocation name = recipe.getResult().func_77973_b().getRegistryName();
            if (name != null) {
                produced.add(name.toString());
            }
        }
        // RitualCoverage.uncovered compares the two name lists, and whatever it returns is logged
        // in a single warning.
        List<String> uncovered = RitualCoverage.uncovered(exclusive, produced);
        if (!uncovered.isEmpty()) {
            InsaneTweaksMod.LOGGER.warn(
                    "[InsaneTweaks] Altar rituals: these items lost their crafting-table recipe to the "
                            + "altar but have NO ritual (see the skipped-ritual lines above), so nothing "
                            + "can make them: {}. Set tweaks.altarExclusiveRecipes=false to restore the "
                            + "table recipes.",
                    uncovered);
        }
    }

    // --- SRP Extra materials when that mod is loaded, otherwise a base fallback ---
    private static Ingredient plates() {
        // Every ritual that calls these helpers gets the same choice, so all gear recipes switch
        // materials together.
        return SRPEXTRA ? item("srpextra", "sturdy_armor_plates") : item("srparasites", "hive_scrap");
    }

    private static Ingredient buckle() {
        return SRPEXTRA ? item("srpextra", "tightening_buckle")
                : item("srparasites", "infectious_blade_fragment");
    }

    private static Ingredient cloth() {
        return SRPEXTRA ? item("srpextra", "flexible_cloth") : item("insanetweaks", "rupter_solied");
    }

    private static Ingredient battlemage(String slot) {
        return elementalArmour("battlemage", slot);
    }

    private static Ingredient warlock(String slot) {
        return elementalArmour("warlock", slot);
    }

    /**
     * One piece of an elemental Electroblob armour set: the base piece and the
     * seven element variants, any metadata.
     */
    private static Ingredient elementalArmour(String set, String slot) {
        // Eight candidate ids: the base piece and seven element suffixes. For example, warlock
        // with boots gives warlock_boots, warlock_boots_fire and so on up to
        // warlock_boots_healing.
        String[] suffixes = {"", "_fire", "_ice", "_lightning", "_necromancy", "_earth", "_sorcery", "_healing"};
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < suffixes.length; i++) {
            // An absent variant is no miss; only a slot with no piece at all is one.
            Item piece = ForgeRegistries.ITEMS.getValue(new ResourceLocation("ebwizardry", set + "_" + slot + suffixes[i]));
            // Looked up directly in the registry rather than through safeItem, so an absent
            // variant adds no miss.
            if (piece != null) {
                // The wildcard metadata lets the slot accept a piece at any damage or metadata
                // value.
                stacks.add(new ItemStack(piece, 1, OreDictionary.WILDCARD_VALUE));
            }
        }
        // No piece at all: the base piece's own lookup records the miss and matches nothing.
        if (stacks.isEmpty()) return item("ebwizardry", set + "_" + slot);
        // One ingredient matches any of the pieces that were found.
        return Ingredient.func_193369_a(stacks.toArray(new ItemStack[stacks.size()]));
    }

    // --- Ore dictionary: any item under any of the given names ---

    private static Ingredient anyOre(String... oreNames) {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (int i = 0; i < oreNames.length; i++) {
            // Passing false asks Forge not to create an entry for an unknown name, so a lookup
            // leaves the ore dictionary unchanged.
            stacks.addAll(OreDictionary.getOres(oreNames[i], false));
        }
        if (stacks.isEmpty()) {
            // One id names all the alternatives. For example, anyOre("itMagicNucleus",
            // "itLivingNucleus") with neither name filled records
            // ore:itMagicNucleus|itLivingNucleus.
            String id = "ore:" + String.join("|", oreNames);
            MISSING_IDS.add(id);
            PENDING_MISSING.add(id);
            // The ingredient matches nothing, but the pending miss means the calling ritual is
            // skipped rather than registered with a dead slot.
            return Ingredient.field_193370_a;
        }
        return Ingredient.func_193369_a(stacks.toArray(new ItemStack[stacks.size()]));
    }

    // --- Item helpers: absent items degrade to "match nothing", never a crash ---

    private static Ingredient metas(String modid, String path, int from, int to) {
        Item found = safeItem(modid, path);
        // safeItem has already recorded the miss, so this only needs to return match-nothing.
        if (found == Items.field_190931_a) {
            return Ingredient.field_193370_a;
        }
        // One stack per metadata value, counting both ends: from 1 to 7 gives 7 stacks, stored at
        // index meta minus from.
        ItemStack[] stacks = new ItemStack[to - from + 1];
        for (int meta = from; meta <= to; meta++) {
            stacks[meta - from] = new ItemStack(found, 1, meta);
        }
        return Ingredient.func_193369_a(stacks);
    }

    private static ItemStack firstOre(String oreName) {
        List<ItemStack> ores = OreDictionary.getOres(oreName, false);
        if (ores.isEmpty()) {
            String id = "ore:" + oreName;
            MISSING_IDS.add(id);
            PENDING_MISSING.add(id);
            return ItemStack.field_190927_a;
        }
        // Copied so that changing the metadata and count below does not alter the stack held by
        // the ore dictionary.
        ItemStack first = ores.get(0).func_77946_l();
        // A wildcard metadata is replaced with 0 because a result must be one concrete stack.
        if (first.func_77960_j() == OreDictionary.WILDCARD_VALUE) {
            first.func_77964_b(0);
        }
        // The result is always count 1, whatever the ore entry's count.
        first.func_190920_e(1);
        return first;
    }

    private static ItemStack stack(String modid, String path, int count, int meta) {
        Item found = safeItem(modid, path);
        // The air item returned by safeItem becomes an empty stack; the miss is already pending.
        return found == Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(found, count, meta);
    }

    /**
     * Register a ritual unless an ingredient failed to resolve. One broken id in
     * a modpack costs one recipe, not the entire set of rituals.
     */
    public static void ritual(String path, int duration, ItemStack result, Ingredient... pattern) {
        // Checked before anything else, so one unresolved ingredient or result skips the ritual.
        // Clearing the list keeps these misses from being charged to the next ritual.
        if (!PENDING_MISSING.isEmpty()) {
            InsaneTweaksMod.LOGGER.warn(
                    "[InsaneTweaks] Altar ritual '{}' was skipped: {} is not registered in this modpack.",
                    path, PENDING_MISSING);
            PENDING_MISSING.clear();
            skipped++;
            return;
        }
        // Catches an empty result that left no pending miss. It also counts toward the skipped
        // total in the summary.
        if (result.func_190926_b()) {
            InsaneTweaksMod.LOGGER.warn(
                    "[InsaneTweaks] Altar ritual '{}' was skipped: its result item is not registered.", path);
            skipped++;
            return;
        }
        // Disabled gear gets no ritual.
        if (ModItems.isGearDisabled(result.func_77973_b())) {
            // A ritual for disabled gear is dropped quietly: it is neither counted in skipped nor
            // logged.
            return;
        }
        // The recipe id is insanetweaks:<path>, and the pattern array is passed through as given.
        RitualRegistry.register(new RitualRecipe(
                new ResourceLocation("insanetweaks", path), pattern, result, duration));
    }

    /** Same as item(modid, path, 0). */
    public static Ingredient item(String modid, String path) {
        return item(modid, path, 0);
    }

    /** Falls back to match-nothing rather than crashing when the item is absent. */
    public static Ingredient item(String modid, String path, int meta) {
        // A miss has already been recorded by safeItem, so the caller's ritual will be skipped.
        Item found = safeItem(modid, path);
        if (found == Items.field_190931_a) {
            return Ingredient.field_193370_a;
        }
        // Matches one stack at exactly the given metadata; the two-argument form uses meta 0.
        return Ingredient.func_193369_a(new ItemStack(found, 1, meta));
    }

    public static Ingredient ore(String oreName) {
        // Unlike anyOre, this records no miss, so an ore name with no entries does not cause a
        // ritual to be skipped.
        return new OreIngredient(oreName);
    }

    public static ItemStack spellBook(Spell spell) {
        // The spell's metadata selects which spell the book stack carries.
        return new ItemStack(WizardryItems.spell_book, 1, spell.metadata());
    }

    public static Item safeItem(String modid, String path) {
        Item found = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, path));
        // On a miss, the id is recorded in both lists and the air item is returned as a marker
        // that callers test for with ==.
        if (found == null) {
            String id = modid + ":" + path;
            MISSING_IDS.add(id);
            PENDING_MISSING.add(id);
            return Items.field_190931_a;
        }
        return found;
    }

}

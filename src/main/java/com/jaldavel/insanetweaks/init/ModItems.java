/*
 * Builds every item as a static constant, collecting each into ALL through add as it is created,
 * and hands that list to the item registry event in creation order. Plain items come from item,
 * which names them and puts them in the misc tab; two ritual-only items are registered without
 * fields. After registration the two nucleus items get ore dictionary names, and
 * getAllBaubleFruits returns the nine bauble fruits in a fresh array.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.items.AssimilatedMaterialItem;
import com.jaldavel.insanetweaks.items.ItemCorruptedSeedFragment;
import com.jaldavel.insanetweaks.items.PropertyBookItem;
import com.jaldavel.insanetweaks.items.armor.ItemAnimatedArmor;
import com.jaldavel.insanetweaks.items.bridge.AdaptationUpgradeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * The mod's items. The blocks' item forms are registered by ModBlocks.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModItems {

    /**
     * Must stay above every add call: static initializers run top to bottom, and a list created
     * later would still be null when the first add runs, failing class loading.
     */
    private static final List<Item> ALL = new ArrayList<>();

    /**
     * add returns its argument, so each constant and its ALL entry are the same object.
     */
    public static final Item ASSIMILATED_FIRE_DRAGON_BLOOD = add(new AssimilatedMaterialItem("assimilated_fire_dragon_blood"));
    public static final Item ASSIMILATED_DRAGON_SCALES = add(new AssimilatedMaterialItem("assimilated_dragon_scales"));
    public static final Item PROPERTY_BOOK = add(new PropertyBookItem());
    public static final Item ADAPTATION_UPGRADE = add(new AdaptationUpgradeItem());
    public static final Item MAGIC_NUCLEUS = item("magic_nucleus");
    public static final Item LIVING_NUCLEUS = item("living_nucleus");
    public static final Item LIVING_WAND = item("living_wand");
    public static final Item LIVING_SPELLBLADE = item("living_spellblade");
    public static final Item LIVING_AEGIS = item("living_aegis");
    /** The animated armour sets; the Parasite Wizard pieces are named parasite_mage_*, as their rituals make them. */
    public static final Item LIVING_BATTLEMAGE_HELMET = add(new ItemAnimatedArmor("living_battlemage", "helmet", EntityEquipmentSlot.HEAD));
    public static final Item LIVING_BATTLEMAGE_CHESTPLATE = add(new ItemAnimatedArmor("living_battlemage", "chestplate", EntityEquipmentSlot.CHEST));
    public static final Item LIVING_BATTLEMAGE_LEGGINGS = add(new ItemAnimatedArmor("living_battlemage", "leggings", EntityEquipmentSlot.LEGS));
    public static final Item LIVING_BATTLEMAGE_BOOTS = add(new ItemAnimatedArmor("living_battlemage", "boots", EntityEquipmentSlot.FEET));
    /**
     * Each armour piece takes a set path, a piece path and the slot it fits; these four pass
     * parasite_mage.
     */
    public static final Item PARASITE_WIZARD_HELMET = add(new ItemAnimatedArmor("parasite_mage", "helmet", EntityEquipmentSlot.HEAD));
    public static final Item PARASITE_WIZARD_CHESTPLATE = add(new ItemAnimatedArmor("parasite_mage", "chestplate", EntityEquipmentSlot.CHEST));
    public static final Item PARASITE_WIZARD_LEGGINGS = add(new ItemAnimatedArmor("parasite_mage", "leggings", EntityEquipmentSlot.LEGS));
    public static final Item PARASITE_WIZARD_BOOTS = add(new ItemAnimatedArmor("parasite_mage", "boots", EntityEquipmentSlot.FEET));
    public static final Item CORRUPTED_FRUIT = item("corrupted_fruit");
    public static final Item CORRUPTED_SEED_FRAGMENT = add(new ItemCorruptedSeedFragment());

    static {
        // Named only by id, as ritual ingredients and results (ModRituals).
        item("golden_book");
        // The return values are dropped, so only ALL keeps these two; as this block sits between
        // field initializers, they register after CORRUPTED_SEED_FRAGMENT and before the bauble
        // fruits.
        item("rupter_solied");
    }

    /**
     * The nine bauble fruit items; getAllBaubleFruits lists them in this same order.
     */
    public static final Item BAUBLE_FRUIT_RING = item("bauble_fruit_ring");
    public static final Item BAUBLE_FRUIT_AMULET = item("bauble_fruit_amulet");
    public static final Item BAUBLE_FRUIT_BODY = item("bauble_fruit_body");
    public static final Item BAUBLE_FRUIT_HEAD = item("bauble_fruit_head");
    public static final Item BAUBLE_FRUIT_CHARM = item("bauble_fruit_charm");
    public static final Item BAUBLE_FRUIT_BELT = item("bauble_fruit_belt");
    public static final Item BAUBLE_FRUIT_ELYTRA = item("bauble_fruit_elytra");
    public static final Item BAUBLE_FRUIT_TOTEM = item("bauble_fruit_totem");
    public static final Item BAUBLE_FRUIT_TRINKET = item("bauble_fruit_trinket");

    private ModItems() {}

    private static Item add(Item item) {
        ALL.add(item);
        return item;
    }

    /** A plain item named insanetweaks:path, in the misc tab. */
    private static Item item(String path) {
        // For path "magic_nucleus" this gives registry name insanetweaks:magic_nucleus and the
        // name insanetweaks.magic_nucleus, the path joined to the mod id with a dot.
        return add(new Item().setRegistryName("insanetweaks", path).func_77655_b("insanetweaks." + path)
                .func_77637_a(CreativeTabs.field_78026_f));
    }

    public static Item[] getAllBaubleFruits() {
        // A new array on each call, so a caller that edits it changes nothing here.
        return new Item[] {BAUBLE_FRUIT_RING, BAUBLE_FRUIT_AMULET, BAUBLE_FRUIT_BODY, BAUBLE_FRUIT_HEAD,
                BAUBLE_FRUIT_CHARM, BAUBLE_FRUIT_BELT, BAUBLE_FRUIT_ELYTRA, BAUBLE_FRUIT_TOTEM, BAUBLE_FRUIT_TRINKET};
    }

    /** Gear a config switch has turned off gets no ritual; no switch covers the altar gear, so none is off. */
    public static boolean isGearDisabled(Item item) {
        return false;
    }

    @SubscribeEvent
    public static void registerItems(final RegistryEvent.Register<Item> event) {
        // ALL holds every item built above in declaration order, including the two fieldless
        // ritual items.
        event.getRegistry().registerAll(ALL.toArray(new Item[0]));
        // The ore names the altar rituals take their nuclei by.
        OreDictionary.registerOre("itMagicNucleus", MAGIC_NUCLEUS);
        // Both nuclei are plain items from item; ritual ingredients given as itMagicNucleus or
        // itLivingNucleus match them through these names.
        OreDictionary.registerOre("itLivingNucleus", LIVING_NUCLEUS);
    }
}

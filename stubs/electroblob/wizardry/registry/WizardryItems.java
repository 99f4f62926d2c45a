// Stand-in for Electroblob's Wizardry's WizardryItems, written from this mod's calls: Wizardry's items
// that the mod names (by field or by id), made and registered as ebwizardry:<name> in
// ForgeRegistries.ITEMS when this class is initialised: spell books and scrolls (metadata: the spell),
// spectral dust and magic crystals (metadata: the element), wand upgrades, the master wand, the item
// forms of the blocks and the four wizard armour sets, plain and of each element.
package electroblob.wizardry.registry;

import electroblob.wizardry.constants.Element;
import electroblob.wizardry.item.ItemBlockMultiTextured;
import electroblob.wizardry.item.ItemScroll;
import electroblob.wizardry.item.ItemSpellBook;
import electroblob.wizardry.item.ItemWandUpgrade;
import electroblob.wizardry.item.ItemWizardArmour;
import net.minecraft.block.Block;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class WizardryItems {
    public static final Item spell_book = register(new ItemSpellBook(), "spell_book");
    public static final Item scroll = register(new ItemScroll(), "scroll");
    public static final Item spectral_dust = register(new Item().func_77627_a(true), "spectral_dust");
    public static final Item magic_crystal = register(new Item().func_77627_a(true), "magic_crystal");
    public static final Item attunement_upgrade = register(new ItemWandUpgrade(), "attunement_upgrade");
    public static final Item condenser_upgrade = register(new ItemWandUpgrade(), "condenser_upgrade");
    public static final Item duration_upgrade = register(new ItemWandUpgrade(), "duration_upgrade");
    public static final Item master_wand = register(new Item().func_77625_d(1).func_77656_e(3000), "master_wand");

    /** Armour sets: name, then its head, chest, legs and feet pieces, and its durability factor. */
    private static final String[][] ARMOUR = {
            {"wizard", "hat", "robe", "leggings", "boots", "15"},
            {"sage", "hat", "robe", "leggings", "boots", "15"},
            {"battlemage", "helmet", "chestplate", "leggings", "boots", "20"},
            {"warlock", "hood", "robe", "leggings", "boots", "15"}};
    private static final EntityEquipmentSlot[] SLOTS = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST,
            EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
    /** The vanilla per-slot durability multipliers: head, chest, legs, feet. */
    private static final int[] SLOT_DURABILITY = {11, 16, 15, 13};
    /** Artefacts (rings, amulets) that the mod's loot tables name. */
    private static final String[] ARTEFACTS = {"ring_condensing", "ring_siphoning", "ring_battlemage",
            "amulet_arcane_defence", "amulet_warding", "amulet_wisdom"};

    static {
        multi(WizardryBlocks.runestone);
        multi(WizardryBlocks.runestone_pedestal);
        plain(WizardryBlocks.imbuement_altar);
        plain(WizardryBlocks.receptacle);
        plain(WizardryBlocks.oak_bookshelf);
        plain(WizardryBlocks.arcane_workbench);
        plain(WizardryBlocks.transportation_stone);
        plain(WizardryBlocks.gilded_wood);
        for (String name : ARTEFACTS) {
            register(new Item().func_77625_d(1), name);
        }
        for (String[] set : ARMOUR) {
            int factor = Integer.parseInt(set[5]);
            for (int slot = 0; slot < 4; slot++) {
                String base = set[0] + "_" + set[slot + 1];
                int durability = SLOT_DURABILITY[slot] * factor;
                register(new ItemWizardArmour(SLOTS[slot], null, durability), base);
                for (Element e : Element.values()) {
                    // Wizardry's own elements only, not any added later.
                    if (e != Element.MAGIC && e.ordinal() <= Element.HEALING.ordinal()) {
                        register(new ItemWizardArmour(SLOTS[slot], e, durability), base + "_" + e.func_176610_l());
                    }
                }
            }
        }
    }

    private WizardryItems() {
    }

    private static Item register(Item item, String name) {
        item.setRegistryName("ebwizardry", name);
        item.func_77655_b("ebwizardry:" + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }

    private static void multi(Block block) {
        register(new ItemBlockMultiTextured(block), block.getRegistryName().func_110623_a());
    }

    private static void plain(Block block) {
        register(new ItemBlock(block), block.getRegistryName().func_110623_a());
    }
}

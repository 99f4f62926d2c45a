// Stand-in for Minecraft 1.12.2's Enchantment, written from this mod's calls: a registry entry with
// a rarity (its weight in random picks), a type of item it fits, the slots it works in, a level
// range and the enchanting power each level needs. Numeric ids follow the registry's order.
package net.minecraft.enchantment;

import javax.annotation.Nullable;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    private final EntityEquipmentSlot[] applicableEquipmentTypes;
    private final Rarity rarity;
    @Nullable
    public EnumEnchantmentType field_77351_y;
    protected String field_77350_z;

    protected Enchantment(Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots) {
        this.rarity = rarity;
        this.field_77351_y = type;
        this.applicableEquipmentTypes = slots;
    }

    /** getEnchantmentByID: by numeric id, or null. */
    @Nullable
    public static Enchantment func_185262_c(int id) {
        int i = 0;
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            if (i++ == id) {
                return e;
            }
        }
        return null;
    }

    /** getEnchantmentID: the numeric id, -1 for an unregistered enchantment. */
    public static int func_185258_b(Enchantment enchantment) {
        int i = 0;
        for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValuesCollection()) {
            if (e == enchantment) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public Rarity func_77324_c() {
        return rarity;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77325_b() {
        return 1;
    }

    /** getMinEnchantability: the least enchanting power that can give this level. */
    public int func_77321_a(int level) {
        return 1 + level * 10;
    }

    /** getMaxEnchantability: the most enchanting power that can give this level. */
    public int func_77317_b(int level) {
        return func_77321_a(level) + 5;
    }

    public Enchantment func_77322_b(String name) {
        field_77350_z = name;
        return this;
    }

    public String func_77320_a() {
        return "enchantment." + field_77350_z;
    }

    public boolean func_185261_e() {
        return false;
    }

    public boolean func_190936_d() {
        return false;
    }

    /** canApplyTogether: only differing enchantments combine, by default. */
    protected boolean func_77326_a(Enchantment other) {
        return this != other;
    }

    /** isCompatibleWith: both sides allow it. */
    public final boolean func_191560_c(Enchantment other) {
        return func_77326_a(other) && other.func_77326_a(this);
    }

    /** canApply: the stack's item fits the type. */
    public boolean func_92089_a(ItemStack stack) {
        return field_77351_y != null && field_77351_y.func_77557_a(stack.func_77973_b());
    }

    /** Forge: offered at the enchanting table (and in random enchanting) for this stack. */
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return stack.func_77973_b().canApplyAtEnchantingTable(stack, this);
    }

    /** Forge: may appear on books in random enchanting. */
    public boolean isAllowedOnBooks() {
        return true;
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int weight) {
            this.weight = weight;
        }

        public int func_185270_a() {
            return weight;
        }
    }
}

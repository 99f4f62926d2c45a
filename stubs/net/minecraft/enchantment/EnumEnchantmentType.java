// Stand-in for Minecraft 1.12.2's EnumEnchantmentType, written from this mod's calls: which items an
// enchantment fits. A class rather than an enum, so that Forge's EnumHelper.addEnchantmentType can
// make new types at run time (Java 17 cannot add enum values).
package net.minecraft.enchantment;

import com.google.common.base.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemSword;

public final class EnumEnchantmentType {
    public static final EnumEnchantmentType ALL = new EnumEnchantmentType("ALL", item -> true);
    public static final EnumEnchantmentType ARMOR = new EnumEnchantmentType("ARMOR", item -> item instanceof ItemArmor);
    public static final EnumEnchantmentType WEAPON = new EnumEnchantmentType("WEAPON", item -> item instanceof ItemSword);
    public static final EnumEnchantmentType BREAKABLE = new EnumEnchantmentType("BREAKABLE", item -> item.func_77645_m());

    private final String name;
    private final Predicate<Item> canEnchant;

    public EnumEnchantmentType(String name, Predicate<Item> canEnchant) {
        this.name = name;
        this.canEnchant = canEnchant;
    }

    /** canEnchantItem. */
    public boolean func_77557_a(Item item) {
        return item != null && canEnchant.apply(item);
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

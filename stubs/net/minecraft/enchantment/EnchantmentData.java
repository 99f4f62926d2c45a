// Stand-in for Minecraft 1.12.2's EnchantmentData, written from this mod's calls: an enchantment
// at a level, weighted by its rarity in random picks.
package net.minecraft.enchantment;

public class EnchantmentData {
    public final Enchantment field_76302_b;
    public final int field_76309_a;

    public EnchantmentData(Enchantment enchantment, int level) {
        this.field_76302_b = enchantment;
        this.field_76309_a = level;
    }
}

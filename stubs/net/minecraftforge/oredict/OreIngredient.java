// Stand-in for Forge 1.12.2's OreIngredient: matches any stack filed under an ore-dictionary name, as
// the dictionary stands when it is asked.
package net.minecraftforge.oredict;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

public class OreIngredient extends Ingredient {
    private final String ore;

    public OreIngredient(String ore) {
        super(0);
        this.ore = ore;
    }

    @Override
    public ItemStack[] func_193365_a() {
        List<ItemStack> ores = OreDictionary.getOres(ore, false);
        return ores.toArray(new ItemStack[0]);
    }
}

// Stand-in for Minecraft 1.12.2's IRecipe, written from this mod's calls: a crafting-table recipe, kept in
// Forge's recipe registry under its name.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    /** getRecipeOutput: what the recipe makes. */
    ItemStack func_77571_b();
}

// Stand-in for Forge 1.12.2's ForgeRegistries: the game's registries, one a type of entry.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryModifiable;

/**
 * Forge also has registries for biomes, potion types, villager professions and entities, which
 * this stub lacks.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<Potion> POTIONS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Simple<>();
    public static final IForgeRegistry<IRecipe> RECIPES = new IForgeRegistryModifiable.Simple<>();

    /** Every registry by its entry type, in the order the host example posts their events. */
    public static final Map<Class<?>, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    static {
        // The ALL map has no counterpart in Forge.
        ALL.put(Block.class, BLOCKS);
        ALL.put(Item.class, ITEMS);
        ALL.put(Potion.class, POTIONS);
        ALL.put(Enchantment.class, ENCHANTMENTS);
        ALL.put(SoundEvent.class, SOUND_EVENTS);
        ALL.put(IRecipe.class, RECIPES);
    }
}

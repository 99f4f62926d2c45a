// Stand-in for Forge 1.12.2's IForgeRegistryModifiable, written from this mod's calls: a registry whose
// entries may be taken out again (the recipe registry, during its registry event).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryModifiable<V extends IForgeRegistryEntry<V>> extends IForgeRegistry<V> {
    /** Takes the entry out; returns it, or null when there was none. */
    V remove(ResourceLocation key);

    class Simple<V extends IForgeRegistryEntry<V>> extends IForgeRegistry.Simple<V> implements IForgeRegistryModifiable<V> {
    }
}

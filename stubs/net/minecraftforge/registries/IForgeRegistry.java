// Stand-in for Forge 1.12.2's IForgeRegistry: entries kept by registry name, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    Collection<V> getValuesCollection();

    @Override
    default java.util.Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }

    /** The one implementation the stand-in registries use. */
    class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            ResourceLocation name = value.getRegistryName();
            if (name == null) {
                throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
            }
            if (entries.containsKey(name)) {
                throw new IllegalArgumentException("The name " + name + " has been registered twice");
            }
            entries.put(name, value);
        }

        @Override
        public boolean containsKey(ResourceLocation key) {
            return entries.containsKey(key);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // An unknown key gives null here; Forge gives the registry's default entry, such as
            // air for blocks.
            return entries.get(key);
        }

        @Override
        public Set<ResourceLocation> getKeys() {
            // These live views allow removal; Forge returns unmodifiable ones.
            return entries.keySet();
        }

        @Override
        public Collection<V> getValuesCollection() {
            return entries.values();
        }

        /** What IForgeRegistryModifiable.remove does, for the registries that allow it. */
        public V remove(ResourceLocation key) {
            return entries.remove(key);
        }
    }
}

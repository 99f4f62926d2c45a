// Stand-in for Minecraft 1.12.2's RegistryNamespaced: a vanilla registry whose look-ups are served by
// the Forge registry behind it, as Forge wraps the vanilla registries.
package net.minecraft.util.registry;

import java.util.function.Function;

public class RegistryNamespaced<K, V> {
    private final Function<K, V> lookup;

    public RegistryNamespaced(Function<K, V> lookup) {
        this.lookup = lookup;
    }

    /** The entry under this key, or null. */
    public V func_82594_a(K key) {
        return lookup.apply(key);
    }
}

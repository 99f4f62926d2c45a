// Stand-in for Minecraft 1.12.2's RegistryNamespaced: a vanilla registry whose look-ups and iteration
// are served by the Forge registry behind it, as Forge wraps the vanilla registries.
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.Iterator;
import java.util.function.Function;
import java.util.function.Supplier;

public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Function<K, V> lookup;
    private final Supplier<? extends Iterable<V>> values;
    private final Function<V, K> nameOf;

    public RegistryNamespaced(Function<K, V> lookup) {
        this(lookup, Collections::emptyList, null);
    }

    public RegistryNamespaced(Function<K, V> lookup, Function<V, K> nameOf) {
        this(lookup, Collections::emptyList, nameOf);
    }

    public RegistryNamespaced(Function<K, V> lookup, Supplier<? extends Iterable<V>> values) {
        this(lookup, values, null);
    }

    private RegistryNamespaced(Function<K, V> lookup, Supplier<? extends Iterable<V>> values, Function<V, K> nameOf) {
        this.lookup = lookup;
        this.values = values;
        this.nameOf = nameOf;
    }

    /** getNameForObject: the key an entry is registered under. */
    public K func_177774_c(V value) {
        return nameOf.apply(value);
    }

    /** The entry under this key, or null. */
    public V func_82594_a(K key) {
        return lookup.apply(key);
    }

    @Override
    public Iterator<V> iterator() {
        return values.get().iterator();
    }
}

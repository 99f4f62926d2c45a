// Stand-in for Minecraft 1.12.2's BlockStateContainer, written from this mod's calls: builds one shared
// state for every combination of the block's property values, and links each to its neighbours.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final ImmutableSortedMap<String, IProperty<?>> properties;
    private final ImmutableList<IBlockState> validStates;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        Map<String, IProperty<?>> byName = new HashMap<>();
        for (IProperty<?> property : properties) {
            // Only property names are checked here; Minecraft also rejects an allowed value whose
            // name breaks the same pattern.
            if (!property.func_177701_a().matches("[a-z0-9_]+")) {
                throw new IllegalArgumentException("Block: " + block.getClass() + " has invalidly named property: " + property.func_177701_a());
            }
            if (property.func_177700_c().size() <= 1) {
                throw new IllegalArgumentException("Block: " + block.getClass() + " attempted use property " + property.func_177701_a() + " with <= 1 possible values");
            }
            if (byName.put(property.func_177701_a(), property) != null) {
                throw new IllegalArgumentException("Block: " + block.getClass() + " has two properties named " + property.func_177701_a());
            }
        }
        this.properties = ImmutableSortedMap.copyOf(byName);

        // Every combination, the last property varying fastest.
        List<ImmutableMap<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(ImmutableMap.of());
        for (IProperty<?> property : this.properties.values()) {
            List<ImmutableMap<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (ImmutableMap<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    next.add(ImmutableMap.<IProperty<?>, Comparable<?>>builder().putAll(combo).put(property, value).build());
                }
            }
            combos = next;
        }
        Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new LinkedHashMap<>();
        for (ImmutableMap<IProperty<?>, Comparable<?>> combo : combos) {
            states.put(combo, createState(block, combo));
        }
        for (StateImplementation state : states.values()) {
            state.buildNeighbours(states);
        }
        this.validStates = ImmutableList.copyOf(states.values());
    }

    /**
     * Takes no unlisted properties, unlike Forge's createState, so a subclass overriding Forge's
     * three-argument form is never called here.
     */
    protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
        return new StateImplementation(block, properties);
    }

    /** getValidStates */
    public ImmutableList<IBlockState> func_177619_a() {
        return validStates;
    }

    /** getBaseState: the state with every property at its first value */
    public IBlockState func_177621_b() {
        return validStates.get(0);
    }

    /** getBlock */
    public Block func_177622_c() {
        return block;
    }

    /** getProperties */
    public Collection<IProperty<?>> func_177623_d() {
        return properties.values();
    }

    @Override
    public String toString() {
        return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
    }

    public static class StateImplementation implements IBlockState {
        private final Block block;
        private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
        private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> neighbours = new HashMap<>();

        protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
            this.block = block;
            this.properties = properties;
        }

        void buildNeighbours(Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> all) {
            for (IProperty<?> property : properties.keySet()) {
                Map<Comparable<?>, IBlockState> byValue = new HashMap<>();
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> key = new HashMap<>(properties);
                    key.put(property, value);
                    byValue.put(value, all.get(key));
                }
                neighbours.put(property, byValue);
            }
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public Collection<IProperty<?>> func_177227_a() {
            return properties.keySet();
        }

        @Override
        public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() {
            return properties;
        }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            // The key must be the very property object the state was built with, since these stub
            // properties compare by identity; in Minecraft an equal property with the same name
            // and value class also matches.
            Comparable<?> value = properties.get(property);
            if (value == null) {
                throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
            }
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            Map<Comparable<?>, IBlockState> byValue = neighbours.get(property);
            if (byValue == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
            }
            IBlockState state = byValue.get(value);
            if (state == null) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block "
                        + block.getRegistryName() + ", it is not an allowed value");
            }
            return state;
        }

        @Override
        public <T extends Comparable<T>> IBlockState func_177231_a(IProperty<T> property) {
            T current = func_177229_b(property);
            Iterator<T> it = property.func_177700_c().iterator();
            T first = null;
            while (it.hasNext()) {
                T value = it.next();
                if (first == null) {
                    first = value;
                }
                if (value.equals(current)) {
                    return func_177226_a(property, it.hasNext() ? it.next() : first);
                }
            }
            return this;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public String toString() {
            StringBuilder sb = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!properties.isEmpty()) {
                sb.append('[');
                List<String> parts = new ArrayList<>();
                properties.entrySet().stream().sorted(Comparator.comparing(e -> e.getKey().func_177701_a()))
                        .forEach(e -> parts.add(e.getKey().func_177701_a() + "=" + ((IProperty) e.getKey()).func_177702_a((Comparable) e.getValue())));
                sb.append(String.join(",", parts)).append(']');
            }
            return sb.toString();
        }
    }
}

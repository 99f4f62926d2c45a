// Stand-in for Minecraft 1.12.2's PropertyEnum: the constants of an enum, named by IStringSerializable.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

/**
 * Equal only when it is the same object, unlike Minecraft's PropertyEnum, whose equals also
 * compares the allowed values.
 */
public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final ImmutableSet<T> allowedValues;
    private final Map<String, T> nameToValue = new HashMap<>();

    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = ImmutableSet.copyOf(allowedValues);
        for (T value : allowedValues) {
            String key = value.func_176610_l();
            if (nameToValue.containsKey(key)) {
                throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
            }
            nameToValue.put(key, value);
        }
    }

    /** create: every constant */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return func_177708_a(name, clazz, Predicates.<T>alwaysTrue());
    }

    /** create: the constants the filter accepts */
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
        ImmutableSet.Builder<T> values = ImmutableSet.builder();
        for (T value : clazz.getEnumConstants()) {
            if (filter.apply(value)) {
                values.add(value);
            }
        }
        return new PropertyEnum<>(name, clazz, values.build());
    }

    /** create: the given constants */
    @SafeVarargs
    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177706_a(String name, Class<T> clazz, T... values) {
        return new PropertyEnum<>(name, clazz, Arrays.asList(values));
    }

    @Override
    public Collection<T> func_177700_c() {
        return allowedValues;
    }

    @Override
    public String func_177702_a(T value) {
        return value.func_176610_l();
    }
}

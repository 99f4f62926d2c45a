// Stand-in for Minecraft 1.12.2's AbstractAttributeMap, written from this mod's calls: an entity's
// attributes, looked up by attribute or by name.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> byName = new LinkedHashMap<>();

    /** getAttributeInstance, or null when the attribute is not registered. */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return byName.get(attribute.func_111108_a());
    }

    /** getAttributeInstanceByName, or null. */
    public IAttributeInstance func_111152_a(String name) {
        return byName.get(name);
    }

    /** registerAttribute: throws when it is already registered. */
    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (byName.containsKey(attribute.func_111108_a())) {
            throw new IllegalArgumentException("Attribute is already registered!");
        }
        IAttributeInstance instance = new ModifiableAttributeInstance(this, attribute);
        byName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    /** getAllAttributes. */
    public Collection<IAttributeInstance> func_111146_a() {
        return new ArrayList<>(byName.values());
    }

    /** removeAttributeModifiers: takes off each modifier from the attribute of that name. */
    public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
            }
        }
    }

    /** applyAttributeModifiers: replaces any modifier with the same id. */
    public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries()) {
            IAttributeInstance instance = func_111152_a(e.getKey());
            if (instance != null) {
                instance.func_111124_b(e.getValue());
                instance.func_111121_a(e.getValue());
            }
        }
    }
}

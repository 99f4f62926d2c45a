package com.jaldavel.insanetweaks.api;

import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.util.PropertyApplicability;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * The advanced properties an item can carry, by id. A property is enabled while its feature is
 * switched on; the Assimilated Gear module switches assimilated_flame and bursting_scales.
 */
public final class AdvPropertyRegistry {

    /** Decides which items a property can be applied to. */
    public interface Applicability {
        boolean test(ItemStack stack);
    }

    public static final class Property {
        public final String id;
        /** Whether a property book of this property can be found. */
        public final boolean bookGrantable;
        private final Applicability applicability;
        private final BooleanSupplier enabled;

        private Property(String id, boolean bookGrantable, Applicability applicability, BooleanSupplier enabled) {
            this.id = id;
            this.bookGrantable = bookGrantable;
            this.applicability = applicability;
            this.enabled = enabled;
        }

        public boolean canApplyTo(ItemStack stack) {
            return stack != null && !stack.func_190926_b() && applicability.test(stack);
        }
    }

    private static final Map<String, Property> PROPERTIES = new LinkedHashMap<String, Property>();

    static {
        // The two assimilated properties come from the anvil infusion, not from books.
        register(new Property("assimilated_flame", false, PropertyApplicability.WEAPON,
                () -> ModConfig.modules.enableAssimilatedGear));
        register(new Property("bursting_scales", false, stack -> stack.func_77973_b() instanceof ItemArmor,
                () -> ModConfig.modules.enableAssimilatedGear));
        register(new Property("ashen_legacy", true, PropertyApplicability.GEAR, () -> true));
    }

    private AdvPropertyRegistry() {}

    private static void register(Property property) {
        PROPERTIES.put(property.id, property);
    }

    /** The property of this id, or null when none is registered. */
    public static Property get(String id) {
        return id == null ? null : PROPERTIES.get(id);
    }

    /** Whether the id names a registered property whose feature is on. */
    public static boolean isEnabled(String id) {
        Property property = get(id);
        return property != null && property.enabled.getAsBoolean();
    }

    public static Collection<Property> getAll() {
        return Collections.unmodifiableCollection(PROPERTIES.values());
    }
}

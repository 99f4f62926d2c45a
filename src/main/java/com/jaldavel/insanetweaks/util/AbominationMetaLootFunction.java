/*
 * Loot-table function that, when ModElements.EXTENDED is set, writes the ordinal of
 * ModElements.ABOMINATION onto each generated stack via func_77964_b, and otherwise passes 0 to
 * func_190920_e. The nested Serializer registers it under ID and keeps no JSON fields, so it is
 * rebuilt from its conditions alone.
 */
package com.jaldavel.insanetweaks.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.jaldavel.insanetweaks.init.ModElements;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class AbominationMetaLootFunction extends LootFunction {
    /**
     * Serializer registration key for this function.
     */
    public static final ResourceLocation ID = new ResourceLocation("insanetweaks", "abomination_meta");

    public AbominationMetaLootFunction(LootCondition[] conditions) {
        super(conditions);
    }

    @Override
    public ItemStack func_186553_a(ItemStack stack, Random rand, LootContext context) {
        if (ModElements.EXTENDED) {
            // The value follows the enum's declaration order, so reordering ModElements constants
            // changes the stamped value.
            stack.func_77964_b(ModElements.ABOMINATION.ordinal());
        } else {
            stack.func_190920_e(0);
        }
        // The incoming stack is changed in place and returned, not copied.
        return stack;
    }

    public static class Serializer extends LootFunction.Serializer<AbominationMetaLootFunction> {
        public Serializer() {
            super(ID, AbominationMetaLootFunction.class);
        }

        /**
         * Writes nothing because the function has no configurable settings.
         */
        @Override
        public void func_186532_a(JsonObject object, AbominationMetaLootFunction function, JsonSerializationContext context) {
        }

        @Override
        public AbominationMetaLootFunction func_186530_b(JsonObject object, JsonDeserializationContext context, LootCondition[] conditions) {
            return new AbominationMetaLootFunction(conditions);
        }
    }
}

/*
 * Registers the mod's two enchantments when Forge's enchantment registry event fires, creating
 * each one there.
 */
package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.enchant.EnchantmentMmmm;
import com.jaldavel.insanetweaks.enchant.EnchantmentSentientCodex;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's enchantments.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModEnchantments {

    private ModEnchantments() {}

    @SubscribeEvent
    public static void registerEnchantments(final RegistryEvent.Register<Enchantment> event) {
        // Constructing the codex stores it in EnchantmentSentientCodex.INSTANCE, so
        // hasSentientCodex returns false for every stack until this handler has run.
        event.getRegistry().register(new EnchantmentSentientCodex());
        event.getRegistry().register(new EnchantmentMmmm());
    }
}

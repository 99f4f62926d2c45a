package com.jaldavel.insanetweaks.init;

import com.jaldavel.insanetweaks.InsaneTweaksMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistryModifiable;

/**
 * Altar exclusivity: while it is active, the crafting-table recipes of altar-exclusive items are taken
 * out of the recipe registry, so only their rituals make them.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class ModRecipes {

    private ModRecipes() {}

    /** Lowest priority, so the recipes others register in this event are there to take out. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void removeExclusive(final RegistryEvent.Register<IRecipe> event) {
        if (!ModRituals.altarExclusivityActive()) return;
        IForgeRegistryModifiable<IRecipe> registry = (IForgeRegistryModifiable<IRecipe>) event.getRegistry();
        List<ResourceLocation> removed = new ArrayList<>();
        for (IRecipe recipe : registry.getValuesCollection()) {
            if (ModRituals.isAltarExclusive(recipe.func_77571_b().func_77973_b())) removed.add(recipe.getRegistryName());
        }
        for (ResourceLocation name : removed) registry.remove(name);
        InsaneTweaksMod.LOGGER.info("[InsaneTweaks] Altar rituals: removed {} crafting-table recipe(s) of altar-exclusive items.",
                removed.size());
    }
}

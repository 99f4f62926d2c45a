package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.config.ModConfig;

import electroblob.wizardry.registry.WizardryItems;
import electroblob.wizardry.spell.Spell;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityDispenser;
import net.minecraft.util.ResourceLocation;

/**
 * Loads scrolls of one configured trap spell into a trap dispenser. The
 * spell and the stack size come from seeded noise at the dispenser's
 * position, so the same dispenser always gets the same load.
 */
public final class SanctumTraps {

    private SanctumTraps() {}

    public static void load(IInventory dispenser, long seed, int x, int y, int z) {
        List<Spell> usable = new ArrayList<>();
        for (String id : ModConfig.arcaneSanctum.trapSpells) {
            Spell spell = Spell.registry.getValue(new ResourceLocation(id.trim()));
            // Only spells that dispensers are able to cast.
            if (spell != null && spell.canBeCastBy((TileEntityDispenser) null)) usable.add(spell);
        }
        // With no usable spell or no slots, the dispenser is left untouched.
        if (usable.isEmpty() || dispenser.func_70302_i_() == 0) return;
        // The min keeps a noise value of 1.0 from indexing past the end. With 3 spells, noise 0.7
        // picks index 2.
        Spell spell = usable.get(Math.min(usable.size() - 1,
                (int) (SanctumNoise.at(seed, x, y, z, 90) * usable.size())));
        // Noise 0.5 gives 3 scrolls, and noise below 1.0 gives 2 to 4.
        int count = 2 + (int) (SanctumNoise.at(seed, x, y, z, 91) * 3.0);
        // Whatever was in slot 0 is replaced.
        dispenser.func_70299_a(0, new ItemStack(WizardryItems.scroll, count, spell.metadata()));
    }
}

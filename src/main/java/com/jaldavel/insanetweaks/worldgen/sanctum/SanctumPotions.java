/*
 * Puts two to four custom potions into a container. Every choice is drawn from SanctumNoise at the
 * container's position on its own channel, so one seed and position always give the same contents.
 * Each jar's effects come from SanctumElixirs.recipe and are stored as custom effect NBT on a
 * plain or splash potion item.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * Fills Sanctum containers with a few elixirs.
 */
public final class SanctumPotions {

    private static final int COLOUR = 0x6A1B9A;

    private SanctumPotions() {}

    public static void fill(IInventory box, long seed, int x, int y, int z) {
        int size = box.func_70302_i_();
        if (size == 0) return;
        // Noise below 1 times 3 truncates to 0, 1 or 2, so noise 0.7 gives 2 + 2 = 4 jars.
        int count = 2 + (int) (SanctumNoise.at(seed, x, y, z, 92) * 3);   // 2..4 jars
        for (int i = 0; i < count; i++) {
            double[] noise = new double[SanctumElixirs.NOISE_VALUES];
            for (int k = 0; k < noise.length; k++) {
                // Jar i reads channels from 200 + 16i upward, so jar 1 with k = 2 uses channel
                // 218.
                noise[k] = SanctumNoise.at(seed, x, y, z, 200 + i * 16 + k);
            }
            boolean splash = SanctumNoise.at(seed, x, y, z, 97 + i) < 0.5;
            ItemStack elixir = elixir(noise, splash);
            if (elixir.func_190926_b()) continue;
            // The start slot scales noise by the box size: noise 0.5 in a 27-slot box picks slot
            // 13.
            int slot = Math.min(size - 1, (int) (SanctumNoise.at(seed, x, y, z, 101 + i) * size));
            int tries = 0;
            while (!box.func_70301_a(slot).func_190926_b() && ++tries < size) slot = (slot + 1) % size;
            if (box.func_70301_a(slot).func_190926_b()) box.func_70299_a(slot, elixir);
        }
    }

    /**
     * A potion carrying the recipe's effects as custom NBT; empty when no effect resolves.
     */
    private static ItemStack elixir(double[] noise, boolean splash) {
        NBTTagList effects = new NBTTagList();
        for (String[] fx : SanctumElixirs.recipe(noise)) {
            Potion potion = Potion.func_180142_b(fx[0]);
            if (potion == null) continue;   // a mod that is absent must not corrupt the rest
            PotionEffect effect = new PotionEffect(
                    potion, Integer.parseInt(fx[2]), Integer.parseInt(fx[1]));
            effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
        }
        if (effects.func_74745_c() == 0) return ItemStack.field_190927_a;   // nothing survived the filter

        ItemStack stack = new ItemStack(
                splash ? Items.field_185155_bH : Items.field_151068_bn);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("CustomPotionEffects", effects);
        tag.func_74768_a("CustomPotionColor", COLOUR);
        stack.func_77982_d(tag);
        stack.func_190924_f("item.insanetweaks.sanctum_elixir.name");
        return stack;
    }
}

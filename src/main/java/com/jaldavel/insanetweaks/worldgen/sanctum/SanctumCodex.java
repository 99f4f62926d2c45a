/*
 * Scans the container's slots once, stopping with no change as soon as any slot holds a codex.
 * Otherwise the codex goes into the first empty slot that accepts it, and the tile entity is
 * marked dirty so the change is saved.
 */
package com.jaldavel.insanetweaks.worldgen.sanctum;

import com.jaldavel.insanetweaks.integration.patchouli.CodexBook;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Puts the Patchouli codex into the first free slot of the container at a
 * position, unless it already holds one.
 */
public final class SanctumCodex {

    private SanctumCodex() {
    }

    public static void fill(World world, BlockPos pos) {
        ItemStack codex = CodexBook.stack();
        if (codex.func_190926_b()) {
            return;
        }
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof IInventory)) {
            return;
        }
        IInventory inventory = (IInventory) te;
        int free = -1;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack held = inventory.func_70301_a(i);
            if (CodexBook.isCodex(held)) {
                return;
            }
            // Scanning goes on after a free slot is found, so a codex in a later slot still
            // prevents a second copy.
            if (free < 0 && held.func_190926_b() && inventory.func_94041_b(i, codex)) {
                free = i;
            }
        }
        if (free >= 0) {
            inventory.func_70299_a(free, codex);
            te.func_70296_d();
        }
    }
}

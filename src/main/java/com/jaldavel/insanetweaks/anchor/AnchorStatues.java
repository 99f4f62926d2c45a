package com.jaldavel.insanetweaks.anchor;

import electroblob.wizardry.block.BlockStatue;
import electroblob.wizardry.registry.WizardryBlocks;
import electroblob.wizardry.tileentity.TileEntityStatue;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Helpers for the petrified shell that seals a dormant anchor, built on Wizardry's
 * own {@link BlockStatue}.
 */
public final class AnchorStatues {

    /** Bottom part of a statue column. */
    private static final int BOTTOM = 1;

    /** Tallest statue column. */
    private static final int MAX_PARTS = 3;

    private AnchorStatues() {
    }

    /**
     * Turns {@code mob} into a petrified-stone statue where it stands.
     *
     * @param mob the creature to petrify
     * @return true if the statue was placed
     */
    public static boolean petrify(EntityLiving mob) {
        // The cast through Object compiles whatever the field's declared type; at run time it
        // fails unless the block is a BlockStatue.
        BlockStatue statue = (BlockStatue) (Object) WizardryBlocks.petrified_stone;
        return statue.convertToStatue(mob, null, Integer.MAX_VALUE);
    }

    /** True if {@code pos} holds a petrified-stone statue part. */
    public static boolean isStatueAt(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == WizardryBlocks.petrified_stone;
    }

    /** The creature encased in the statue at {@code bottom}, or null. */
    @Nullable
    public static EntityLiving creatureAt(World world, BlockPos bottom) {
        TileEntity te = world.func_175625_s(bottom);
        return te instanceof TileEntityStatue ? ((TileEntityStatue) te).creature : null;
    }

    /** Breaks the shell's bottom block without drops, letting the statue give up its creature. */
    public static void release(World world, BlockPos bottom) {
        world.func_175655_b(bottom, false);
    }

    /**
     * Destroys the shell for good. Clears the tile's {@code creature} first, so breaking the
     * column releases no mob, then removes the parts top-down.
     */
    public static void discard(World world, BlockPos bottom) {
        TileEntity te = world.func_175625_s(bottom);
        // Only the bottom part's tile is cleared, so a position that is not the bottom leaves the
        // creature in place.
        if (te instanceof TileEntityStatue && ((TileEntityStatue) te).position == BOTTOM) {
            ((TileEntityStatue) te).creature = null;
        }
        // Runs from bottom+2 down to bottom and clears only blocks that are still statue parts.
        // Flag 3 notifies neighbours and clients.
        for (int i = MAX_PARTS - 1; i >= 0; i--) {
            BlockPos part = bottom.func_177981_b(i);
            if (isStatueAt(world, part)) {
                world.func_180501_a(part, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }
}

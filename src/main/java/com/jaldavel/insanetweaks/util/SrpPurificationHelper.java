package com.jaldavel.insanetweaks.util;

import com.dhanantry.scapeandrunparasites.block.BlockInfested;
import com.dhanantry.scapeandrunparasites.init.SRPBlocks;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/**
 * The mod's own purification of SRP (Scape and Run Parasites) blocks: which blocks are infested,
 * what each turns back into, and SRP's Dead Blood.
 */
public final class SrpPurificationHelper {

    private SrpPurificationHelper() {}

    /** Whether the state is one of SRP's infested blocks. */
    public static boolean isSrpInfested(IBlockState state) {
        return state != null && state.func_177230_c() instanceof BlockInfested;
    }

    /**
     * The plain block an infested state purifies to, picked by its material: ground and grass give
     * dirt, sand gives sand, rock gives cobblestone, wood gives a log; anything else (leaves) gives air.
     */
    public static IBlockState getPurifiedState(IBlockState state) {
        Material material = state.func_185904_a();
        if (material == Material.field_151578_c || material == Material.field_151577_b) return Blocks.field_150346_d.func_176223_P();
        if (material == Material.field_151595_p) return Blocks.field_150354_m.func_176223_P();
        if (material == Material.field_151576_e) return Blocks.field_150347_e.func_176223_P();
        if (material == Material.field_151575_d) return Blocks.field_150364_r.func_176223_P();
        return Blocks.field_150350_a.func_176223_P();
    }

    /** Whether the state is SRP's Dead Blood. */
    public static boolean isDeadBlood(IBlockState state) {
        return state != null && state.func_177230_c() == SRPBlocks.DeadBlood;
    }
}

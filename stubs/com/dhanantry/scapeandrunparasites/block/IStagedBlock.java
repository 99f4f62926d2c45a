// Stand-in for Scape and Run Parasites' IStagedBlock, written from this mod's calls: a block whose
// states carry an infestation stage.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.state.IBlockState;

public interface IStagedBlock {
    /** The state with its stage set to stage (clamped to the block's range). */
    IBlockState withStage(IBlockState state, int stage);
}

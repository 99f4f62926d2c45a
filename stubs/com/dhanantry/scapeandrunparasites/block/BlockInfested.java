// Stand-in for Scape and Run Parasites' infested blocks, written from this mod's calls: a block
// with an infestation stage (0-3) in its states and metadata.
package com.dhanantry.scapeandrunparasites.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

public class BlockInfested extends Block implements IStagedBlock {
    public static final PropertyInteger STAGE = PropertyInteger.func_177719_a("stage", 0, 3);

    public BlockInfested(String name, Material material, float hardness) {
        super(material);
        setRegistryName("srparasites", name);
        func_149663_c("srparasites." + name);
        func_149711_c(hardness);
        func_180632_j(field_176227_L.func_177621_b().func_177226_a(STAGE, 0));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, STAGE);
    }

    @Override
    public IBlockState withStage(IBlockState state, int stage) {
        return state.func_177226_a(STAGE, Math.max(0, Math.min(3, stage)));
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return func_176223_P().func_177226_a(STAGE, meta & 3);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(STAGE);
    }
}

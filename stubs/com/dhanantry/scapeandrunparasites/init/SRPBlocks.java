// Stand-in for Scape and Run Parasites' SRPBlocks, written from this mod's calls: the infested
// blocks, dead blood, and which vanilla block each infested block purifies back to.
package com.dhanantry.scapeandrunparasites.init;

import com.dhanantry.scapeandrunparasites.block.BlockInfested;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

public class SRPBlocks {
    public static final Block InfestedStain = new BlockInfested("infestedstain", Material.field_151578_c, 0.6F);
    public static final Block InfestedSand = new BlockInfested("infestedsand", Material.field_151595_p, 0.5F);
    public static final Block InfestedRubble = new BlockInfested("infestedrubble", Material.field_151576_e, 1.5F);
    public static final Block InfestedCobblestone = new BlockInfested("infestedcobblestone", Material.field_151576_e, 2.0F);
    public static final Block InfestedTrunk = new BlockInfested("infestedtrunk", Material.field_151575_d, 2.0F);
    public static final Block InfestedLeaves = new BlockInfested("infestedleaves", Material.field_151584_j, 0.2F);
    /** Dead blood: the liquid infested water turns into. */
    public static final Block DeadBlood = new Block(Material.field_151586_h).func_149711_c(100.0F)
            .func_149663_c("srparasites.deadblood").setRegistryName("srparasites", "deadblood");

    /** The blocks SRP registers, in order. */
    public static final Block[] ALL = { InfestedStain, InfestedSand, InfestedRubble, InfestedCobblestone,
            InfestedTrunk, InfestedLeaves, DeadBlood };

    private static Map<Block, Block> purified;

    /** The vanilla state an infested state purifies to, or null when the block is not an infested one. */
    public static IBlockState purify(IBlockState state) {
        if (purified == null) {
            Map<Block, Block> map = new LinkedHashMap<>();
            map.put(InfestedStain, Blocks.field_150346_d);
            map.put(InfestedSand, Blocks.field_150354_m);
            map.put(InfestedRubble, Blocks.field_150348_b);
            map.put(InfestedCobblestone, Blocks.field_150347_e);
            map.put(InfestedTrunk, Blocks.field_150364_r);
            map.put(InfestedLeaves, Blocks.field_150362_t);
            purified = map;
        }
        Block vanilla = state == null ? null : purified.get(state.func_177230_c());
        return vanilla == null ? null : vanilla.func_176223_P();
    }
}

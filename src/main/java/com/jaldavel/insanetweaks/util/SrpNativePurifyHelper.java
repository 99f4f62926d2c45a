package com.jaldavel.insanetweaks.util;

import com.dhanantry.scapeandrunparasites.init.SRPBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * SRP's own purification mapping (infested block to vanilla block), read once from SRP's blocks.
 * Only touch it after {@link #isAvailable()}.
 */
public final class SrpNativePurifyHelper {

    /** SRP's block to the vanilla state it purifies to; null until loaded. */
    private static Map<Block, IBlockState> mappings;

    private SrpNativePurifyHelper() {}

    /** Whether SRP is present. */
    public static boolean isAvailable() {
        return Loader.isModLoaded("srparasites");
    }

    /** Reads SRP's mapping for each of its blocks, once. */
    public static void ensureMappingsLoaded(World world) {
        if (mappings != null) return;
        Map<Block, IBlockState> map = new HashMap<Block, IBlockState>();
        for (Block block : SRPBlocks.ALL) {
            IBlockState vanilla = SRPBlocks.purify(block.func_176223_P());
            if (vanilla != null) map.put(block, vanilla);
        }
        mappings = map;
    }

    /** Whether SRP's mapping has an entry for the state's block. */
    public static boolean isSrpPurifiable(IBlockState state) {
        return mappings != null && mappings.containsKey(state.func_177230_c());
    }

    /** The vanilla state SRP maps the state to, or null. */
    public static IBlockState mapToVanilla(IBlockState state) {
        return mappings == null ? null : mappings.get(state.func_177230_c());
    }
}

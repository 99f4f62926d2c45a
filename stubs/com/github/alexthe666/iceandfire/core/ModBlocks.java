// Stand-in for Ice and Fire's ModBlocks, written from this mod's calls: the charred blocks a dragon's fire
// leaves, which the mod looks up by id, made as plain blocks and registered as iceandfire:chared_<name> in
// ForgeRegistries.BLOCKS when this class is initialised (the host example's bootstrap loads it).
package com.github.alexthe666.iceandfire.core;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ModBlocks {
    static {
        register(Material.field_151577_b, "chared_grass");
        register(Material.field_151578_c, "chared_dirt");
        register(Material.field_151578_c, "chared_grass_path");
        register(Material.field_151576_e, "chared_stone");
        register(Material.field_151576_e, "chared_cobblestone");
        register(Material.field_151595_p, "chared_gravel");
    }

    private ModBlocks() {
    }

    private static void register(Material material, String name) {
        Block block = new Block(material);
        block.setRegistryName("iceandfire", name);
        ForgeRegistries.BLOCKS.register(block);
    }
}

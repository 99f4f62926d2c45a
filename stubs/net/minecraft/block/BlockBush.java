// Stand-in for Minecraft 1.12.2's BlockBush: a plant one walks through.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockBush extends PassableBlock {
    protected BlockBush() {
        this(Material.field_151585_k);
    }

    protected BlockBush(Material material) {
        super(material);
    }
}

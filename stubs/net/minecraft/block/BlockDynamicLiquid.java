// Stand-in for Minecraft 1.12.2's BlockDynamicLiquid: flowing water or lava (the stand-in world does not spread it).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockDynamicLiquid extends BlockLiquid {
    protected BlockDynamicLiquid(Material material) {
        super(material);
    }
}

// Stand-in for Minecraft 1.12.2's TileEntityShulkerBox: 27 slots of a coloured box.
package net.minecraft.tileentity;

import net.minecraft.item.EnumDyeColor;

public class TileEntityShulkerBox extends TileEntityLockableLoot {
    /**
     * Unread here, unlike the game's box, which reports its colour.
     */
    private EnumDyeColor color;

    public TileEntityShulkerBox() {
        this(null);
    }

    public TileEntityShulkerBox(EnumDyeColor color) {
        super(27);
        this.color = color;
    }

    @Override
    public String func_70005_c_() {
        return func_145818_k_() ? field_190577_o : "container.shulkerBox";
    }
}

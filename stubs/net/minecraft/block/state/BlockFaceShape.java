// Stand-in for Minecraft 1.12.2's BlockFaceShape: what one face of a block offers to its neighbour.
package net.minecraft.block.state;

public enum BlockFaceShape {
    SOLID,
    BOWL,
    CENTER_SMALL,
    MIDDLE_POLE_THICK,
    CENTER,
    MIDDLE_POLE_THIN,
    CENTER_BIG,
    MIDDLE_POLE,
    UNDEFINED
}

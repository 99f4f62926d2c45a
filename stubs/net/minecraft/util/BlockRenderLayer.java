// Stand-in for Minecraft 1.12.2's BlockRenderLayer, written from this mod's calls: SOLID is a
// block's default layer, TRANSLUCENT the one the mod's arcane wall asks for.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    TRANSLUCENT
}

// Stand-in for Minecraft 1.12.2's SoundCategory, written from this mod's calls: the categories it
// plays sounds in.
package net.minecraft.util;

public enum SoundCategory {
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    BLOCKS
}

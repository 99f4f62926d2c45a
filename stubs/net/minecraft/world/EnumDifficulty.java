// Stand-in for Minecraft 1.12.2's EnumDifficulty, written from this mod's calls.
package net.minecraft.world;

public enum EnumDifficulty {
    PEACEFUL, EASY, NORMAL, HARD;

    /** getDifficultyId */
    public int func_151525_a() {
        return ordinal();
    }
}

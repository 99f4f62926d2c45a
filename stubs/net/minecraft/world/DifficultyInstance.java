// Stand-in for Minecraft 1.12.2's DifficultyInstance, written from this mod's calls: how hard a place is,
// from the world's difficulty, its age, how long the chunk was lived in and the moon.
package net.minecraft.world;

public class DifficultyInstance {
    private final float additional;

    public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
        this.additional = compute(difficulty, worldTime, chunkInhabitedTime, moonPhaseFactor);
    }

    /** Peaceful adds nothing; otherwise 0.75 plus up to 0.25 for the world's age, plus a chunk share
     * (from time lived in and the moon) scaled by the difficulty. */
    private static float compute(EnumDifficulty difficulty, long worldTime, long inhabited, float moon) {
        if (difficulty == EnumDifficulty.PEACEFUL) {
            return 0.0F;
        }
        boolean hard = difficulty == EnumDifficulty.HARD;
        float value = 0.75F + clamp((worldTime - 72000.0F) / 1440000.0F) * 0.25F;
        float chunk = clamp(inhabited / 3600000.0F) * (hard ? 1.0F : 0.75F) + clamp(moon * 0.25F);
        if (difficulty == EnumDifficulty.EASY) {
            chunk *= 0.5F;
        }
        return (value + chunk) * (difficulty.func_151525_a());
    }

    private static float clamp(float v) {
        return v < 0.0F ? 0.0F : Math.min(v, 1.0F);
    }

    /** getAdditionalDifficulty */
    public float func_180168_b() {
        return additional;
    }

    /** getClampedAdditionalDifficulty: 0 below 2, 1 above 4, linear between. */
    public float func_180170_c() {
        return additional < 2.0F ? 0.0F : additional > 4.0F ? 1.0F : (additional - 2.0F) / 2.0F;
    }
}

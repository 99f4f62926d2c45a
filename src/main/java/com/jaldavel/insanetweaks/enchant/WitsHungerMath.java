package com.jaldavel.insanetweaks.enchant;

/**
 * Чистая математика Wit's Hunger.
 */
public final class WitsHungerMath {

    /** Усилитель эффекта, когда эффекта нет. */
    public static final int NONE = -1;

    private static final double WEAKNESS_PER_LEVEL = -4.0;
    private static final double FATIGUE_SPEED_PER_LEVEL = -0.1;

    private WitsHungerMath() {
    }

    /** Прибавка к урону: только за уровни проклятия сверх уже действующей слабости. */
    public static double attackDamageModifier(int curseAmp, int weaknessAmp) {
        // With curse 2 and weakness 0, the modifier is -4 * 2 = -8. It is 0 when weakness is at or
        // above the curse.
        return WEAKNESS_PER_LEVEL * Math.max(0, curseAmp - weaknessAmp);
    }

    /**
     * Мультипликативная прибавка к скорости атаки: отношение фактора проклятия
     * к фактору уже действующей усталости, минус 1. Усилители: -1 = нет эффекта.
     */
    public static double attackSpeedModifier(int curseAmp, int fatigueAmp) {
        if (curseAmp <= fatigueAmp) {
            return 0.0;
        }
        final double theirs = speedFactor(fatigueAmp);
        // speedFactor drops to 0 at amplifier 9 and above, and this guard prevents dividing by it.
        if (theirs <= 0.0) {
            return 0.0;
        }
        // Curse 1 with no fatigue gives 0.8 / 1 - 1 = -0.2. Curse 1 over fatigue 0 gives 0.8 / 0.9
        // - 1 ≈ -0.111.
        return speedFactor(curseAmp) / theirs - 1.0;
    }

    /**
     * Множитель скорости колки блока; строго в (0, 1].
     */
    public static float digSpeedMultiplier(int curseAmp, int fatigueAmp) {
        if (curseAmp <= fatigueAmp) {
            return 1.0F;
        }
        // Curse 1 over fatigue 0 gives 0.09 / 0.3 = 0.3. Amplifiers of 3 and above share one
        // factor, so curse 4 over fatigue 3 gives 1.0.
        return digFactor(curseAmp) / digFactor(fatigueAmp);
    }

    /** Фактор скорости атаки для уровня усталости (amp; -1 = нет эффекта). */
    private static double speedFactor(int amp) {
        if (amp < 0) {
            return 1.0;
        }
        return Math.max(0.0, 1.0 + FATIGUE_SPEED_PER_LEVEL * (amp + 1));
    }

    /** Фактор скорости копания — дискретная ванильная лестница усталости. */
    private static float digFactor(int amp) {
        // Every amplifier outside -1..2, including values below -1, takes the smallest factor.
        switch (amp) {
            case -1:
                return 1.0F;
            case 0:
                return 0.3F;
            case 1:
                return 0.09F;
            case 2:
                return 0.0027F;
            default:
                return 0.00081F;
        }
    }
}

package com.jaldavel.insanetweaks.util;

import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.jaldavel.insanetweaks.InsaneTweaksMod;
import com.jaldavel.insanetweaks.config.ModConfig;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Bridge to SRP (Scape and Run Parasites) evolution phases, used to gate features on the phase
 * reached, with the source picked in config.
 *
 * <ul>
 *   <li>{@link SrpPhaseSource#DIMENSION} — phase of the gate's own dimension.</li>
 *   <li>{@link SrpPhaseSource#GLOBAL_HIGHEST} — highest phase reached in any dimension. Reads the
 *       private {@code dimEPevolution} phase list by reflection; falls back to the per-dimension
 *       phase if that fails.</li>
 * </ul>
 * Returns 0 when SRP is missing or on the client.
 */
public final class SrpPhaseHelper {

    public enum SrpPhaseSource { GLOBAL_HIGHEST, DIMENSION }

    /** Id passed to {@link SRPSaveData#get}. */
    private static final int SRP_SAVE_DATA_HINT = 104;

    // Cached lazily on first use.
    private static Boolean srpLoaded;

    private SrpPhaseHelper() {}

    private static boolean isSrpLoaded() {
        // The null Boolean means SRP has not been checked yet. A repeated check from another
        // thread only writes the same value again.
        if (srpLoaded == null) srpLoaded = Loader.isModLoaded("srparasites");
        return srpLoaded;
    }

    /**
     * SRP phase gating a feature in {@code world}, for the configured source.
     * 0 when SRP is missing or on the client.
     */
    public static int getGatingPhase(World world) {
        // A null world, a client world or a missing SRP all gate at phase 0. Access is never
        // touched then, so its SRP classes are not loaded.
        if (world == null || world.field_72995_K || !isSrpLoaded()) return 0;
        return ModConfig.tweaks.srpPhaseSource == SrpPhaseSource.DIMENSION
                ? Access.dimension(world) : Access.highest(world);
    }

    /** All SRP-internal access is kept here, so the class only loads when SRP is present. */
    private static final class Access {

        private static Field evolutionField;
        private static boolean evolutionFieldFailed;

        private static SRPSaveData data(World world) {
            return SRPSaveData.get(world, SRP_SAVE_DATA_HINT);
        }

        static int dimension(World world) {
            try {
                SRPSaveData data = data(world);
                // Any exception thrown by SRP is swallowed and gives phase 0, so the gate behaves
                // as if no evolution happened.
                return data == null ? 0 : data.getEvolutionPhase(world.field_73011_w.getDimension());
            } catch (Exception e) {
                return 0;
            }
        }

        /** Highest phase reached in any dimension; per-dimension phase if reading it fails. */
        static int highest(World world) {
            try {
                SRPSaveData data = data(world);
                if (data == null) return 0;
                Field field = evolutionField();
                if (field == null) return dimension(world);
                Object raw = field.get(data);
                if (!(raw instanceof List<?>)) return dimension(world);
                // MIN_VALUE marks that no Byte entry was found. A list of 2, 5 and 3 gives 5. An
                // empty list, or one with no Byte entries, falls back to the dimension's own
                // phase.
                int best = Integer.MIN_VALUE;
                for (Object o : ((List<?>) raw).toArray())
                    if (o instanceof Byte) best = Math.max(best, ((Byte) o).intValue());
                return best == Integer.MIN_VALUE ? dimension(world) : best;
            } catch (Exception e) {
                return dimension(world);
            }
        }

        /**
         * The lookup is tried at most once. After a failure the warning is logged once, and every
         * later call returns null without retrying.
         */
        private static synchronized Field evolutionField() {
            if (evolutionField == null && !evolutionFieldFailed) {
                try {
                    Field f = SRPSaveData.class.getDeclaredField("dimEPevolution");
                    f.setAccessible(true);
                    evolutionField = f;
                } catch (Exception e) {
                    evolutionFieldFailed = true;
                    InsaneTweaksMod.LOGGER.warn("[InsaneTweaks] Cannot read SRP's per-dimension phases ({}); phase gates fall back to the gate's own dimension.", e.toString());
                }
            }
            return evolutionField;
        }
    }
}

package com.jaldavel.insanetweaks.anchor;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Tags a mob with the {@linkplain TileEntityPetrifiedAnchor anchor} it came from, so
 * {@link AnchorLeashHandler} can leash it back, recall it, and call reinforcements
 * without re-deriving the anchor from anywhere.
 *
 * <p>The keys are stored flat on the mob's {@code getEntityData()}, so they need no
 * capability registration and round-trip through the mob's save data.</p>
 */
public final class AnchorLeash {

    /** Packed BlockPos of the anchor that called this mob. */
    public static final String HOME = "InsaneTweaksAnchorHome";
    /** Dimension of that anchor (leash disabled if the mob is in another dimension). */
    public static final String DIM = "InsaneTweaksAnchorDim";
    /** Id of the sanctum whose locks this mob's defeat reports to. */
    public static final String SANCTUM = "InsaneTweaksSanctum";
    /** Ticks this mob has spent with no player within its return radius. */
    public static final String ALONE = "InsaneTweaksAnchorAlone";
    /** One-shot flag: send the mob home on its next leash check. */
    public static final String RECALL = "InsaneTweaksAnchorRecall";
    /** One-shot flag: this mob calls nearby anchors to arms when hurt below the reinforcement threshold. */
    public static final String CALLER = "InsaneTweaksAnchorCaller";

    private AnchorLeash() {
    }

    /** Marks {@code mob} as belonging to the anchor at {@code anchor}. */
    public static void tag(Entity mob, BlockPos anchor, int dimension, boolean inSanctum, long sanctumId) {
        NBTTagCompound data = mob.getEntityData();
        // Stored packed into a long; every reader unpacks it with the matching BlockPos decoder,
        // so both sides must use the same packing.
        data.func_74772_a(HOME, anchor.func_177986_g());
        // Every reader compares this with the mob's current dimension and ignores the home when
        // they differ.
        data.func_74768_a(DIM, dimension);
        // Only sanctum creatures carry a sanctum link.
        if (inSanctum) {
            // The absence of this key, not a sentinel id, marks a non-sanctum mob, so sanctumId is
            // ignored when inSanctum is false.
            data.func_74772_a(SANCTUM, sanctumId);
        }
    }
}

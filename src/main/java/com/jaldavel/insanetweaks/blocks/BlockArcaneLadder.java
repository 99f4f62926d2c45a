package com.jaldavel.insanetweaks.blocks;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.SoundType;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ResourceLocation;

/**
 * Ladder based on vanilla {@link BlockLadder} with silent step / fall sounds (custom {@link SoundType}).
 */
public class BlockArcaneLadder extends BlockLadder {

    /** Zero volume, so every sound of this block is inaudible. */
    public static final SoundType SILENT = new SoundType(
            0.0F,
            1.0F,
            SoundEvents.field_187641_cS,
            SoundEvents.field_187653_cW,
            SoundEvents.field_187650_cV,
            SoundEvents.field_187647_cU,
            SoundEvents.field_187644_cT
    );

    /**
     * Every instance shares the static SILENT sound type, so no arcane ladder can make an audible
     * sound.
     */
    public BlockArcaneLadder() {
        func_149711_c(0.4F);
        func_149672_a(SILENT);
        // The translation key and the registry name both use the insanetweaks namespace and must
        // stay in step with the asset files.
        func_149663_c("insanetweaks.arcane_ladder");
        setRegistryName(new ResourceLocation("insanetweaks", "arcane_ladder"));
    }
}

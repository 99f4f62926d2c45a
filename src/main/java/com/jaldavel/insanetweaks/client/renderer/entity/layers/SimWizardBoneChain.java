package com.jaldavel.insanetweaks.client.renderer.entity.layers;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Shared bone-chain helpers for the Assimilated Wizard's accessory layers.
 */
@SideOnly(Side.CLIENT)
final class SimWizardBoneChain {

    private SimWizardBoneChain() {
    }

    /**
     * True only if every bone in the chain is shown and not hidden.
     */
    static boolean isVisible(ModelRenderer... chain) {
        // An empty chain has nothing hidden and counts as visible.
        for (ModelRenderer bone : chain) {
            if (bone.field_78807_k || !bone.field_78806_j) return false;
        }
        return true;
    }

    /** Applies each bone's offset and then its pivot/rotation transform, in
     *  chain order, so drawing afterwards follows the last bone. */
    static void follow(float scale, ModelRenderer... chain) {
        // Each transform stacks on the previous one, so bones must stay in parent-to-child order.
        for (ModelRenderer bone : chain) {
            // Nothing here undoes these transforms; callers save and restore state around follow.
            GlStateManager.func_179109_b(bone.field_82906_o, bone.field_82908_p, bone.field_82907_q);
            bone.func_78794_c(scale);
        }
    }
}

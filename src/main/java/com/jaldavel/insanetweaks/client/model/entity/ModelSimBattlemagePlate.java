/*
 * Builds a client-only armour-plate model whose boxes are split into four holder parts, one per
 * bone, so a renderer can pose and draw each group with that bone. The holders carry no boxes of
 * their own; plate() hangs each box on one as a child, so a holder only passes its pivot and
 * angles on to its plates.
 */
package com.jaldavel.insanetweaks.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelSimBattlemagePlate extends ModelBase {

    // Indices into groups; each group collects the plates attached to one bone.
    public static final int BONE_BODY = 0, BONE_BODY_1 = 1, BONE_ARM_2 = 2, BONE_ARM = 3;
    public final ModelRenderer[] groups = new ModelRenderer[4];

    public ModelSimBattlemagePlate() {
        field_78090_t  = 64;
        field_78089_u = 64;
        // Holders must exist before any plate() call, since plate() adds children to them.
        for (int i = 0; i < groups.length; i++) groups[i] = new ModelRenderer(this, 0, 0);

        // First plate: a 5 by 6 by 1 box pivoted at (0.2, -0.6, -3.1) and turned -0.45 radians,
        // about -26 degrees, around Y; the next row mirrors it by negating the x values and the Y
        // angle.
        plate(BONE_BODY, 6, 0, 0, -1.5F, -0.5F, 5, 6, 1, 0.2F, -0.6F, -3.1F, 0F, -0.45F, 0F);
        plate(BONE_BODY, 18, 0, -5F, -1.5F, -0.5F, 5, 6, 1, -0.2F, -0.6F, -3.1F, 0F, 0.45F, 0F);
        plate(BONE_BODY, 0, 0, -0.5F, -1.5F, -1.0F, 1, 7, 2, 0F, -0.6F, -3.3F, -0.12F, 0F, 0F);
        plate(BONE_BODY, 10, 9, -0.5F, -3.0F, -0.5F, 1, 3, 1, 3.8F, -1.2F, -2.4F, 0F, 0F, 0.55F);
        plate(BONE_BODY, 14, 9, -0.5F, -3.0F, -0.5F, 1, 3, 1, -3.8F, -1.2F, -2.4F, 0F, 0F, -0.55F);
        plate(BONE_BODY, 30, 0, -4.5F, -1.5F, 0.0F, 9, 6, 1, 0.0F, -0.4F, 4.4F, 0.15F, 0F, 0F);
        plate(BONE_BODY_1, 50, 0, 0.0F, -2.0F, -0.5F, 4, 5, 1, 0.1F, -0.8F, -2.6F, 0F, -0.4F, 0F);
        plate(BONE_BODY_1,  0,  9, -4.0F, -2.0F, -0.5F, 4, 5, 1, -0.1F, -0.8F, -2.6F, 0F, 0.4F, 0F);
        plate(BONE_BODY_1, 18, 9, -1.5F, -1.5F, -0.5F, 3, 3, 1, 0F, 3.6F, -2.9F, 0F, 0F, 0.785F);
        // Both arm groups get the same boxes and poses, differing only in texture offset.
        plate(BONE_ARM_2, 26, 9, -0.5F, -3.5F, -0.5F, 1, 3, 1, 1.8F, -1.6F, 0.0F, 0F, 0F, -0.35F);
        plate(BONE_ARM_2, 34, 9, -0.5F, -2.5F, -0.5F, 1, 2, 1, 3.6F, -1.6F, 0.0F, 0F, 0F, -0.5F);
        plate(BONE_ARM, 30, 9, -0.5F, -3.5F, -0.5F, 1, 3, 1, 1.8F, -1.6F, 0.0F, 0F, 0F, -0.35F);
        plate(BONE_ARM, 38, 9, -0.5F, -2.5F, -0.5F, 1, 2, 1, 3.6F, -1.6F, 0.0F, 0F, 0F, -0.5F);
    }

    /** Adds one box, positioned and rotated, as a child of the given bone group. */
    private void plate(int bone, int u, int v, float x, float y, float z,
                       int w, int h, int d, float px, float py, float pz,
                       float ax, float ay, float az) {
        ModelRenderer r = new ModelRenderer(this, u, v);
        r.func_78789_a(x, y, z, w, h, d);
        r.func_78793_a(px, py, pz);
        r.field_78795_f = ax;  r.field_78796_g = ay;  r.field_78808_h = az;
        groups[bone].func_78792_a(r);
    }
}

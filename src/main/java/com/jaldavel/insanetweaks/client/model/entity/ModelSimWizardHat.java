/*
 * Builds a client-only wizard hat as a chain: brim and first crown tier hang on hat, and each
 * smaller tier and the tip hang on the tier below. A child's pivot and angles are relative to its
 * parent, so the tilts add up along the chain and bend the point.
 */
package com.jaldavel.insanetweaks.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelSimWizardHat extends ModelBase {

    public final ModelRenderer hat;

    public ModelSimWizardHat() {
        field_78090_t = 64;
        field_78089_u = 32;
        hat = new ModelRenderer(this, 0, 0);
        hat.func_78793_a(0.0F, -6.0F, 0.0F);
        setAngles(hat, -0.1F, 0.0F, 0.15F);

        ModelRenderer brim = new ModelRenderer(this, 0, 0);
        brim.func_78789_a(-6.5F, -0.6F, -6.5F, 13, 1, 13);
        hat.func_78792_a(brim);

        ModelRenderer crown1 = new ModelRenderer(this, 0, 14);
        crown1.func_78789_a(-3.5F, -3.4F, -3.5F, 7, 3, 7);
        hat.func_78792_a(crown1);

        ModelRenderer crown2 = new ModelRenderer(this, 28, 14);
        crown2.func_78789_a(-2.5F, -3.0F, -2.5F, 5, 3, 5);
        // Pivot y -3.4 is crown1's top face, so crown2's base sits on it; crown3 and the tip use
        // -3.0 for the same reason, the top of a 3-tall box from -3 to 0.
        crown2.func_78793_a(0.0F, -3.4F, 0.3F);
        setAngles(crown2, -0.3F, 0.0F, 0.1F);
        crown1.func_78792_a(crown2);

        ModelRenderer crown3 = new ModelRenderer(this, 48, 14);
        crown3.func_78789_a(-1.5F, -3.0F, -1.5F, 3, 3, 3);
        crown3.func_78793_a(0.0F, -3.0F, 0.4F);
        setAngles(crown3, -0.45F, 0.0F, 0.0F);
        crown2.func_78792_a(crown3);

        ModelRenderer tip = new ModelRenderer(this, 52, 0);
        tip.func_78789_a(-0.5F, -2.0F, -0.5F, 1, 2, 1);
        tip.func_78793_a(0.0F, -3.0F, 0.3F);
        setAngles(tip, -0.7F, 0.0F, 0.0F);
        crown3.func_78792_a(tip);
    }

    /**
     * Angles are radians; the tip's -0.7 is about -40 degrees.
     */
    private static void setAngles(ModelRenderer part, float rotX, float rotY, float rotZ) {
        part.field_78795_f = rotX;
        part.field_78796_g = rotY;
        part.field_78808_h = rotZ;
    }
}

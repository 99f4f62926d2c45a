/*
 * Builds a client-only book model of six boxes on a 32 by 32 texture, all hung on one empty part,
 * book, pivoted at the origin, so moving or turning book moves every box.
 */
package com.jaldavel.insanetweaks.client.model.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModelSimWizardBook extends ModelBase {

    public final ModelRenderer book;

    public ModelSimWizardBook() {
        field_78090_t = 32;
        field_78089_u = 32;
        book = new ModelRenderer(this, 0, 0);
        book.func_78793_a(0.0F, 0.0F, 0.0F);

        addPart(0, 7, 1.0F, -3.0F, -2.5F, 6, 6, 1);
        addPart(0, 14, 1.2F, -2.5F, -3.5F, 5, 5, 1);
        addPart(0, 0, 1.0F, -3.0F, -4.5F, 6, 6, 1);
        addPart(14, 0, 0.0F, -3.0F, -4.5F, 1, 6, 3);
        addPart(14, 10, 2.0F, -2.0F, -2.0F, 1, 4, 4);
        addPart(14, 18, 5.0F, -2.0F, -2.0F, 1, 4, 4);
    }

    /**
     * Parts get no pivot or angle of their own, so x, y, z offset them from book's pivot.
     */
    private void addPart(int texOffX, int texOffY, float x, float y, float z, int sx, int sy, int sz) {
        ModelRenderer part = new ModelRenderer(this, texOffX, texOffY);
        part.func_78789_a(x, y, z, sx, sy, sz);
        book.func_78792_a(part);
    }
}

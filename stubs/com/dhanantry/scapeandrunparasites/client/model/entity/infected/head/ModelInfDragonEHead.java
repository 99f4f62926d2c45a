// Stand-in for Scape and Run Parasites' ModelInfDragonEHead, written from this mod's calls: the
// walking dragon head's bones, one neck chain mainbody > jointN4 > box4 > jointN5 > boxn5 > jointH
// > h (the head cube). Drawing is a no-op; the neck sways and the head follows the look.
package com.dhanantry.scapeandrunparasites.client.model.entity.infected.head;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.ModelInfBones;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelInfDragonEHead extends ModelInfBones {
    public ModelRenderer mainbody;
    public ModelRenderer jointN4;
    public ModelRenderer box4;
    public ModelRenderer jointN5;
    public ModelRenderer boxn5;
    public ModelRenderer jointH;
    public ModelRenderer h;

    public ModelInfDragonEHead() {
        field_78090_t = 256;
        field_78089_u = 256;
        mainbody = bone(null, 0.0F, 16.0F, 0.0F);
        jointN4 = bone(mainbody, 0.0F, -4.0F, -4.0F);
        box4 = bone(jointN4, 0.0F, 0.0F, 0.0F);
        jointN5 = bone(box4, 0.0F, 0.0F, -8.0F);
        boxn5 = bone(jointN5, 0.0F, 0.0F, 0.0F);
        jointH = bone(boxn5, 0.0F, 0.0F, -8.0F);
        h = bone(jointH, 0.0F, 0.0F, 0.0F);
    }

    @Override
    protected ModelRenderer root() {
        return mainbody;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, Entity entity) {
        float sway = MathHelper.func_76126_a(ageInTicks * 0.1F) * 0.1F;
        jointN4.field_78796_g = sway;
        jointN5.field_78796_g = sway;
        h.field_78796_g = netHeadYaw * 0.017453292F * 0.5F;
        h.field_78795_f = headPitch * 0.017453292F;
    }
}

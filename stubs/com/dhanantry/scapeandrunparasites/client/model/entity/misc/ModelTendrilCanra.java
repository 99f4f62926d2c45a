// Stand-in for Scape and Run Parasites' ModelTendrilCanra, written from this mod's calls: a tendril,
// mainbody > taclejointL1 > L2 > L3 > L4. Drawing is a no-op; callers set the joint angles.
package com.dhanantry.scapeandrunparasites.client.model.entity.misc;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelTendrilCanra extends ModelBase {
    public ModelRenderer mainbody;
    public ModelRenderer taclejointL1;
    public ModelRenderer taclejointL2;
    public ModelRenderer taclejointL3;
    public ModelRenderer taclejointL4;

    public ModelTendrilCanra() {
        field_78090_t = 64;
        field_78089_u = 32;
        mainbody = new ModelRenderer(this, 0, 0);
        taclejointL1 = link(mainbody);
        taclejointL2 = link(taclejointL1);
        taclejointL3 = link(taclejointL2);
        taclejointL4 = link(taclejointL3);
    }

    private ModelRenderer link(ModelRenderer parent) {
        ModelRenderer joint = new ModelRenderer(this, 0, 0);
        joint.func_78793_a(0.0F, -6.0F, 0.0F);
        parent.func_78792_a(joint);
        return joint;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        mainbody.func_78785_a(scale);
    }
}

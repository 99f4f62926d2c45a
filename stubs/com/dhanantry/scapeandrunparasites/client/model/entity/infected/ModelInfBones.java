// Shared part of the stand-ins for Scape and Run Parasites' infected models (ModelInfHuman,
// ModelInfDragonEHead): bones built into parent chains, drawn (a no-op) from the root after posing.
package com.dhanantry.scapeandrunparasites.client.model.entity.infected;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public abstract class ModelInfBones extends ModelBase {
    /** The bone the whole chain hangs from. */
    protected abstract ModelRenderer root();

    protected ModelRenderer bone(ModelRenderer parent, float x, float y, float z) {
        ModelRenderer bone = new ModelRenderer(this, 0, 0);
        bone.func_78793_a(x, y, z);
        if (parent != null) {
            parent.func_78792_a(bone);
        }
        return bone;
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
        func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        root().func_78785_a(scale);
    }
}

// Stand-in for Minecraft 1.12.2's ModelBase, written from this mod's calls: the texture size its parts
// read when built, the parts it holds, and the render / pose hooks a model overrides (no GL).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public abstract class ModelBase {
    /** swingProgress */
    public float field_78095_p;
    /** isRiding */
    public boolean field_78093_q;
    /** isChild */
    public boolean field_78091_s = true;
    /** boxList: every part built on this model. */
    public List<ModelRenderer> field_78092_r = new ArrayList<>();
    /** textureWidth */
    public int field_78090_t = 64;
    /** textureHeight */
    public int field_78089_u = 32;

    /** render: poses the model and draws it. The base model has no parts of its own to draw. */
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float netHeadYaw, float headPitch, float scale) {
    }

    /** setRotationAngles: poses the parts for this frame. */
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, Entity entity) {
    }

    /** setLivingAnimations: called by the living renderer before the pose. */
    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }
}

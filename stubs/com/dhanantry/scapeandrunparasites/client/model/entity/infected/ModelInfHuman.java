// Stand-in for Scape and Run Parasites' ModelInfHuman, written from this mod's calls: the infected
// human's bones, in their parent chains (mainbody > body > body_1 / neck > jointH > head / the arm
// joints). Drawing is a no-op; the angles move with the walk and the look, for layers to read.
package com.dhanantry.scapeandrunparasites.client.model.entity.infected;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelInfHuman extends ModelInfBones {
    public ModelRenderer mainbody;
    public ModelRenderer body;
    public ModelRenderer body_1;
    public ModelRenderer neck;
    public ModelRenderer jointH;
    public ModelRenderer head;
    public ModelRenderer jointRA;
    public ModelRenderer jointdont_3;
    public ModelRenderer arm_2;
    public ModelRenderer jointRA1;
    public ModelRenderer arm_3;
    public ModelRenderer jointLA;
    public ModelRenderer jointdont_2;
    public ModelRenderer arm;
    public ModelRenderer jointLA1;
    public ModelRenderer arm_1;

    /**
     * The constructor gives each bone only a pivot point (`bone` calls `func_78793_a`) and adds no
     * cube. Scape and Run Parasites' ModelInfHuman gives its parts boxes cut from its texture, so
     * here layers can read bone positions and angles but there is no geometry.
     */
    public ModelInfHuman() {
        field_78090_t = 64;
        field_78089_u = 64;
        mainbody = bone(null, 0.0F, 12.0F, 0.0F);
        body = bone(mainbody, 0.0F, -6.0F, 0.0F);
        body_1 = bone(body, 0.0F, 3.0F, 0.0F);
        neck = bone(body, 0.0F, -6.0F, 0.0F);
        jointH = bone(neck, 0.0F, -1.0F, 0.0F);
        head = bone(jointH, 0.0F, 0.0F, 0.0F);
        jointRA = bone(body, -5.0F, -5.0F, 0.0F);
        jointdont_3 = bone(jointRA, 0.0F, 0.0F, 0.0F);
        arm_2 = bone(jointdont_3, 0.0F, 0.0F, 0.0F);
        jointRA1 = bone(arm_2, 0.0F, 5.0F, 0.0F);
        arm_3 = bone(jointRA1, 0.0F, 0.0F, 0.0F);
        jointLA = bone(body, 5.0F, -5.0F, 0.0F);
        jointdont_2 = bone(jointLA, 0.0F, 0.0F, 0.0F);
        arm = bone(jointdont_2, 0.0F, 0.0F, 0.0F);
        jointLA1 = bone(arm, 0.0F, 5.0F, 0.0F);
        arm_1 = bone(jointLA1, 0.0F, 0.0F, 0.0F);
    }

    @Override
    protected ModelRenderer root() {
        return mainbody;
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale, Entity entity) {
        head.field_78796_g = netHeadYaw * 0.017453292F;
        head.field_78795_f = headPitch * 0.017453292F;
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F) * limbSwingAmount;
        jointRA.field_78795_f = swing;
        jointLA.field_78795_f = -swing;
        body.field_78808_h = MathHelper.func_76126_a(ageInTicks * 0.05F) * 0.03F;
    }
}

/*
 * Replaces ModelBiped's geometry with a short, stocky humanoid on a 64 by 64 texture and decorates
 * it with a hood, face parts, belt, pack with bedroll and pickaxe, shoulder pads, bracers and
 * boots, each a child of the head, body, an arm or a leg so it moves with that limb. Posing reuses
 * the parent's animation, then restores the head and leg pivots and, while carryAnimation is set,
 * turns both arms upward.
 */
package com.jaldavel.insanetweaks.client.model.entity;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelThrallMinion extends ModelBiped {

    /**
     * Read only in the pose method and never reset here; callers set it before rendering.
     */
    public boolean carryAnimation = false;

    public ModelThrallMinion() {
        super(0.0F, 0.0F, 64, 64);
        this.field_78091_s = false;

        // Head box spans y -7 to 0 above its pivot at 7, so its base meets the body's top.
        this.field_78116_c = new ModelRenderer(this, 0, 0);
        this.field_78116_c.func_78789_a(-3.5F, -7.0F, -3.5F, 7, 7, 7);
        this.field_78116_c.func_78793_a(0.0F, 7.0F, 0.0F);

        this.field_78115_e = new ModelRenderer(this, 28, 0);
        this.field_78115_e.func_78789_a(-4.0F, 0.0F, -2.5F, 8, 9, 5);
        this.field_78115_e.func_78793_a(0.0F, 7.0F, 0.0F);

        // Arm pivot at 8 plus the box's -1 start puts each arm top at 7, level with the body top.
        this.field_178723_h = new ModelRenderer(this, 32, 14);
        this.field_178723_h.func_78789_a(-1.5F, -1.0F, -1.5F, 3, 9, 3);
        this.field_178723_h.func_78793_a(-5.0F, 8.0F, 0.0F);

        this.field_178724_i = new ModelRenderer(this, 44, 14);
        // Mirror is set before addBox because the box reads the flag when it is built; the same
        // order holds for every mirrored part below.
        this.field_178724_i.field_78809_i = true;
        this.field_178724_i.func_78789_a(-1.5F, -1.0F, -1.5F, 3, 9, 3);
        this.field_178724_i.func_78793_a(5.0F, 8.0F, 0.0F);

        this.field_178721_j = new ModelRenderer(this, 0, 27);
        this.field_178721_j.func_78789_a(-1.5F, 0.0F, -1.5F, 3, 8, 3);
        this.field_178721_j.func_78793_a(-1.6F, 16.0F, 0.0F);

        this.field_178722_k = new ModelRenderer(this, 12, 27);
        this.field_178722_k.field_78809_i = true;
        this.field_178722_k.func_78789_a(-1.5F, 0.0F, -1.5F, 3, 8, 3);
        this.field_178722_k.func_78793_a(1.6F, 16.0F, 0.0F);

        // Hood is 8 wide against the head's 7 and tops out at -7.5, so it shows half a unit beyond
        // the head on each side and above.
        ModelRenderer hoodBase = new ModelRenderer(this, 0, 14);
        hoodBase.func_78789_a(-4.0F, -7.5F, -4.0F, 8, 5, 8);
        this.field_78116_c.func_78792_a(hoodBase);

        ModelRenderer hoodTip = new ModelRenderer(this, 56, 53);
        hoodTip.func_78789_a(-1.0F, -2.0F, -1.0F, 2, 2, 2);
        hoodTip.func_78793_a(0.0F, -7.5F, 1.5F);
        hoodTip.field_78795_f = 0.6F;
        this.field_78116_c.func_78792_a(hoodTip);

        ModelRenderer nose = new ModelRenderer(this, 0, 59);
        nose.func_78789_a(-0.5F, -1.0F, -1.0F, 1, 2, 1);
        nose.func_78793_a(0.0F, -2.5F, -3.5F);
        this.field_78116_c.func_78792_a(nose);

        ModelRenderer tuskR = new ModelRenderer(this, 16, 59);
        tuskR.func_78789_a(-0.5F, -1.0F, -0.5F, 1, 1, 1);
        tuskR.func_78793_a(-1.5F, -0.2F, -3.6F);
        tuskR.field_78808_h = 0.3F;
        this.field_78116_c.func_78792_a(tuskR);

        ModelRenderer tuskL = new ModelRenderer(this, 20, 59);
        tuskL.func_78789_a(-0.5F, -1.0F, -0.5F, 1, 1, 1);
        tuskL.func_78793_a(1.5F, -0.2F, -3.6F);
        tuskL.field_78808_h = -0.3F;
        this.field_78116_c.func_78792_a(tuskL);

        // Belt spans y 6.5 to 7.5 on the 9-tall body, and the buckle at z -3.2 stands just in
        // front of its face at -3.
        ModelRenderer belt = new ModelRenderer(this, 0, 46);
        belt.func_78789_a(-4.5F, 0.0F, -3.0F, 9, 1, 6);
        belt.func_78793_a(0.0F, 6.5F, 0.0F);
        this.field_78115_e.func_78792_a(belt);

        ModelRenderer pouchR = new ModelRenderer(this, 4, 59);
        pouchR.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 2, 1);
        pouchR.func_78793_a(-2.4F, 7.2F, -3.0F);
        this.field_78115_e.func_78792_a(pouchR);

        ModelRenderer pouchL = new ModelRenderer(this, 10, 59);
        pouchL.func_78789_a(-1.0F, 0.0F, -1.0F, 2, 2, 1);
        pouchL.func_78793_a(2.4F, 7.2F, -3.0F);
        this.field_78115_e.func_78792_a(pouchL);

        ModelRenderer buckle = new ModelRenderer(this, 24, 59);
        buckle.func_78789_a(-1.0F, 0.0F, -0.5F, 2, 1, 1);
        buckle.func_78793_a(0.0F, 6.5F, -3.2F);
        this.field_78115_e.func_78792_a(buckle);

        // Bedroll and pickaxe hang on the pack, so its 0.12 radian tilt carries over to both.
        ModelRenderer pack = new ModelRenderer(this, 24, 27);
        pack.func_78789_a(-3.5F, 0.0F, 0.0F, 7, 7, 4);
        pack.func_78793_a(0.0F, 0.5F, 2.5F);
        pack.field_78795_f = 0.12F;
        this.field_78115_e.func_78792_a(pack);

        ModelRenderer bedroll = new ModelRenderer(this, 32, 53);
        bedroll.func_78789_a(-4.5F, -2.0F, 0.0F, 9, 2, 3);
        bedroll.func_78793_a(0.0F, 0.0F, 0.5F);
        pack.func_78792_a(bedroll);

        ModelRenderer pickShaft = new ModelRenderer(this, 46, 27);
        pickShaft.func_78789_a(-0.5F, -9.0F, -0.5F, 1, 10, 1);
        pickShaft.func_78793_a(2.5F, 2.0F, 4.4F);
        pickShaft.field_78808_h = 0.35F;
        pack.func_78792_a(pickShaft);

        ModelRenderer pickHead = new ModelRenderer(this, 30, 59);
        pickHead.func_78789_a(-3.0F, -1.0F, -0.5F, 6, 1, 1);
        // Head pivot -8.5 puts it near the top of the shaft, whose box runs from y -9 to 1.
        pickHead.func_78793_a(0.0F, -8.5F, 0.0F);
        pickHead.field_78808_h = -0.15F;
        pickShaft.func_78792_a(pickHead);

        ModelRenderer padR = new ModelRenderer(this, 30, 46);
        padR.func_78789_a(-2.2F, -2.0F, -2.0F, 4, 3, 4);
        // With its -0.3 pivot the right pad spans x -2.5 to 1.5, one unit past the arm's outer
        // edge at -1.5; the left pad mirrors this.
        padR.func_78793_a(-0.3F, 0.0F, 0.0F);
        padR.field_78808_h = 0.15F;
        this.field_178723_h.func_78792_a(padR);

        ModelRenderer padL = new ModelRenderer(this, 46, 46);
        padL.field_78809_i = true;
        padL.func_78789_a(-1.8F, -2.0F, -2.0F, 4, 3, 4);
        padL.func_78793_a(0.3F, 0.0F, 0.0F);
        padL.field_78808_h = -0.15F;
        this.field_178724_i.func_78792_a(padL);

        ModelRenderer bracerR = new ModelRenderer(this, 0, 53);
        bracerR.func_78789_a(-2.0F, 5.0F, -2.0F, 4, 2, 4);
        this.field_178723_h.func_78792_a(bracerR);

        ModelRenderer bracerL = new ModelRenderer(this, 16, 53);
        bracerL.field_78809_i = true;
        bracerL.func_78789_a(-2.0F, 5.0F, -2.0F, 4, 2, 4);
        this.field_178724_i.func_78792_a(bracerL);

        ModelRenderer bootR = new ModelRenderer(this, 0, 38);
        // Boot runs y 5.5 to 8.5, half a unit below the leg's end at 8, and juts forward to z -3.
        bootR.func_78789_a(-2.0F, 5.5F, -3.0F, 4, 3, 5);
        this.field_178721_j.func_78792_a(bootR);

        ModelRenderer bootL = new ModelRenderer(this, 18, 38);
        bootL.field_78809_i = true;
        bootL.func_78789_a(-2.0F, 5.5F, -3.0F, 4, 3, 5);
        this.field_178722_k.func_78792_a(bootL);
        
        // Disable the vanilla headwear layer defined in ModelBiped
        this.field_178720_f.field_78806_j = false;
    }

    /**
     * Keeps the shortened body's rotation points in place after the vanilla
     * biped animation, and raises both arms while carrying.
     */
    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) {
        // Parent call goes first, because the lines after it overwrite values it sets.
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);

        // Same heights as the constructor: head at 7 and legs at 16, where the body from 7 down 9
        // units ends.
        this.field_78116_c.field_78797_d = 7.0F;
        this.field_178721_j.field_78797_d = 16.0F;
        this.field_178722_k.field_78797_d = 16.0F;

        // Arms straight overhead while carrying
        if (carryAnimation) {
            // Pi radians turns each arm half a turn about X, from hanging down to pointing up,
            // replacing the parent's swing angle.
            this.field_178724_i.field_78795_f = (float)Math.PI;
            this.field_178723_h.field_78795_f = (float)Math.PI;
        }
    }
}

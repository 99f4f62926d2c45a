/*
 * Builds a jointed box figure for a hunched, hooded caster and poses it every frame. The
 * constructor builds a tree of ModelRenderer parts under root and gives each part a rest angle.
 * func_78088_a calls the posing method first and then draws only root, which carries the other
 * parts. The posing method rewrites each angle it touches from fixed baselines on every call. It
 * adds a walk cycle and idle sway on top, and replaces the arm and torso pose for an
 * EntitySimWizard that reports a casting visual.
 */
package com.jaldavel.insanetweaks.client.model.entity;

import com.jaldavel.insanetweaks.entities.EntitySimWizard;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class ModelSimWizard extends ModelBase {
    private final ModelRenderer root;
    private final ModelRenderer torso;
    private final ModelRenderer upperTorso;
    private final ModelRenderer mantle;
    private final ModelRenderer hood;
    private final ModelRenderer headPivot;
    private final ModelRenderer head;
    private final ModelRenderer jaw;
    private final ModelRenderer leftArm;
    private final ModelRenderer leftForearm;
    private final ModelRenderer rightArm;
    private final ModelRenderer rightForearm;
    private final ModelRenderer leftLeg;
    private final ModelRenderer leftShin;
    private final ModelRenderer rightLeg;
    private final ModelRenderer rightShin;

    /**
     * The right side mirrors the left: it negates the x pivot and the y and z angles, and reflects
     * its box offsets, e.g. leftArm's box spans -0.7 to 2.3 across and rightArm's spans -2.3 to
     * 0.7.
     */
    public ModelSimWizard() {
        field_78090_t = 64;
        field_78089_u = 55;
        root = new ModelRenderer(this);
        root.func_78793_a(0.0F, 24.0F, 0.0F);
        torso = new ModelRenderer(this, 0, 0);
        torso.func_78793_a(0.0F, -18.0F, 0.0F);
        torso.func_78790_a(-4.5F, -8.0F, -3.0F, 9, 8, 6, 0.0F);
        setRotateAngle(torso, 0.28F, 0.0F, 0.0F);
        // Parent links decide what moves together: legs hang from torso; mantle, hood, headPivot
        // and both arms from upperTorso; jaw from head; each forearm from its arm.
        root.func_78792_a(torso);
        upperTorso = new ModelRenderer(this, 30, 0);
        upperTorso.func_78793_a(0.0F, -7.0F, 0.5F);
        upperTorso.func_78790_a(-4.0F, -5.0F, -2.5F, 8, 6, 5, 0.0F);
        setRotateAngle(upperTorso, -0.18F, 0.0F, 0.0F);
        torso.func_78792_a(upperTorso);
        mantle = new ModelRenderer(this, 0, 38);
        mantle.func_78793_a(0.0F, -4.2F, 1.8F);
        mantle.func_78790_a(-5.0F, -1.0F, 0.0F, 10, 12, 1, 0.0F);
        setRotateAngle(mantle, 0.18F, 0.0F, 0.0F);
        upperTorso.func_78792_a(mantle);
        hood = new ModelRenderer(this, 24, 37);
        hood.func_78793_a(0.0F, -4.4F, -0.4F);
        hood.func_78790_a(-4.5F, -6.5F, -4.7F, 9, 7, 9, 0.25F);
        upperTorso.func_78792_a(hood);
        // headPivot has no box and takes the look angles, so head keeps its own tilt beneath it.
        // hood is a sibling at the same pivot, so it does not turn with the look.
        headPivot = new ModelRenderer(this);
        headPivot.func_78793_a(0.0F, -4.4F, -0.4F);
        upperTorso.func_78792_a(headPivot);
        head = new ModelRenderer(this, 0, 14);
        head.func_78793_a(0.0F, 0.0F, 0.0F);
        head.func_78790_a(-4.0F, -6.0F, -4.0F, 8, 6, 8, 0.0F);
        // The posing method never rewrites head's tilt, the legs' z angles or the forearms' y
        // angles set here, so they stay fixed.
        setRotateAngle(head, -0.22F, 0.0F, 0.0F);
        headPivot.func_78792_a(head);
        jaw = new ModelRenderer(this, 32, 14);
        jaw.func_78793_a(0.0F, -0.4F, 3.3F);
        jaw.func_78790_a(-3.5F, 0.0F, -3.0F, 7, 2, 4, 0.0F);
        setRotateAngle(jaw, 0.32F, 0.0F, 0.0F);
        head.func_78792_a(jaw);
        leftArm = new ModelRenderer(this, 0, 28);
        leftArm.func_78793_a(4.7F, -3.8F, -0.8F);
        leftArm.func_78790_a(-0.7F, -1.0F, -1.3F, 3, 8, 3, 0.0F);
        setRotateAngle(leftArm, -0.15F, 0.05F, 0.55F);
        upperTorso.func_78792_a(leftArm);
        leftForearm = new ModelRenderer(this, 12, 28);
        leftForearm.func_78793_a(1.8F, 5.8F, 0.0F);
        leftForearm.func_78790_a(0.0F, -0.8F, -1.2F, 6, 2, 3, 0.0F);
        setRotateAngle(leftForearm, 0.0F, 0.15F, 0.42F);
        leftArm.func_78792_a(leftForearm);
        rightArm = new ModelRenderer(this, 0, 33);
        rightArm.func_78793_a(-4.7F, -3.8F, -0.8F);
        rightArm.func_78790_a(-2.3F, -1.0F, -1.3F, 3, 8, 3, 0.0F);
        setRotateAngle(rightArm, -0.15F, -0.05F, -0.55F);
        upperTorso.func_78792_a(rightArm);
        rightForearm = new ModelRenderer(this, 12, 33);
        rightForearm.func_78793_a(-1.8F, 5.8F, 0.0F);
        rightForearm.func_78790_a(-6.0F, -0.8F, -1.2F, 6, 2, 3, 0.0F);
        setRotateAngle(rightForearm, 0.0F, -0.15F, -0.42F);
        rightArm.func_78792_a(rightForearm);
        leftLeg = new ModelRenderer(this, 36, 20);
        leftLeg.func_78793_a(2.3F, 0.0F, -0.4F);
        leftLeg.func_78790_a(-1.8F, -0.6F, -1.8F, 4, 7, 4, 0.0F);
        setRotateAngle(leftLeg, -0.22F, 0.0F, 0.05F);
        torso.func_78792_a(leftLeg);
        leftShin = new ModelRenderer(this, 22, 28);
        leftShin.func_78793_a(0.2F, 5.7F, 0.4F);
        leftShin.func_78790_a(-1.5F, -0.2F, -1.6F, 3, 6, 3, 0.0F);
        setRotateAngle(leftShin, 0.25F, 0.0F, 0.0F);
        leftLeg.func_78792_a(leftShin);
        rightLeg = new ModelRenderer(this, 36, 31);
        rightLeg.func_78793_a(-2.3F, 0.0F, -0.4F);
        rightLeg.func_78790_a(-2.2F, -0.6F, -1.8F, 4, 7, 4, 0.0F);
        setRotateAngle(rightLeg, -0.22F, 0.0F, -0.05F);
        torso.func_78792_a(rightLeg);
        rightShin = new ModelRenderer(this, 34, 42);
        rightShin.func_78793_a(-0.2F, 5.7F, 0.4F);
        rightShin.func_78790_a(-1.5F, -0.2F, -1.6F, 3, 6, 3, 0.0F);
        setRotateAngle(rightShin, 0.25F, 0.0F, 0.0F);
        rightLeg.func_78792_a(rightShin);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scale) {
        // Posing must come before drawing so the frame shows this call's angles.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        root.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
            float headPitch, float scaleFactor, Entity entityIn) {
        float swing = MathHelper.func_76134_b(limbSwing * 0.6662F);
        // Adding pi gives the opposite phase: the left leg and right arm follow swing, and the
        // right leg and left arm follow counterSwing.
        float counterSwing = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI);
        // Caps walking strength at 1, e.g. a limbSwingAmount of 1.4 still gives 1; at 0 every walk
        // term below drops out.
        float walkAmount = Math.min(1.0F, limbSwingAmount);
        // Only an EntitySimWizard can trigger the casting pose; any other entity gets the walk
        // pose.
        boolean casting = entityIn instanceof EntitySimWizard && ((EntitySimWizard) entityIn).isCastingSpellVisual();

        // Resetting the baselines on each call keeps casting angles from lingering after a cast
        // ends.
        torso.field_78795_f = 0.28F;
        torso.field_78796_g = 0.0F;
        upperTorso.field_78795_f = -0.18F;
        // Mantle and jaw sway from ageInTicks alone, so they move even while standing; a wave
        // value of 1 puts the jaw at 0.33.
        mantle.field_78795_f = 0.18F + MathHelper.func_76134_b(ageInTicks * 0.09F) * 0.03F;
        headPivot.field_78795_f = headPitch * 0.0105F;
        // Example: a netHeadYaw of 30 turns headPivot by 0.315.
        headPivot.field_78796_g = netHeadYaw * 0.0105F;
        jaw.field_78795_f = 0.28F + MathHelper.func_76134_b(ageInTicks * 0.18F) * 0.05F;

        leftArm.field_78795_f = -0.15F + counterSwing * 0.7F * walkAmount;
        rightArm.field_78795_f = -0.15F + swing * 0.7F * walkAmount;
        leftArm.field_78808_h = 0.55F;
        rightArm.field_78808_h = -0.55F;
        leftForearm.field_78808_h = 0.42F;
        rightForearm.field_78808_h = -0.42F;
        leftForearm.field_78795_f = 0.0F;
        rightForearm.field_78795_f = 0.0F;

        leftLeg.field_78795_f = -0.22F + swing * 0.9F * walkAmount;
        rightLeg.field_78795_f = -0.22F + counterSwing * 0.9F * walkAmount;
        // A shin bends extra only while its leg's wave is negative: with swing at -1 and
        // walkAmount 1, leftShin reaches 0.25 + 0.35 = 0.60; with swing positive it stays at 0.25.
        leftShin.field_78795_f = 0.25F + Math.max(0.0F, -swing) * 0.35F * walkAmount;
        rightShin.field_78795_f = 0.25F + Math.max(0.0F, -counterSwing) * 0.35F * walkAmount;
        // The bob runs at twice the stride frequency (1.3324 is 2 × 0.6662). With walkAmount 0 it
        // sits at exactly 24, the constructor's value.
        root.field_78797_d = 24.0F + MathHelper.func_76134_b(limbSwing * 1.3324F) * 0.45F * walkAmount;

        // Casting is applied after the walk terms, so the arms drop their walk swing while the
        // legs, shins and bob keep walking.
        if (casting) {
            // pulse is added to one arm and subtracted from the other, so the raised arms waver in
            // opposite directions.
            float pulse = MathHelper.func_76134_b(ageInTicks * 0.35F) * 0.08F;
            torso.field_78795_f = 0.36F;
            upperTorso.field_78795_f = -0.28F;
            leftArm.field_78795_f = -1.5F + pulse;
            rightArm.field_78795_f = -1.5F - pulse;
            leftArm.field_78796_g = 0.26F;
            rightArm.field_78796_g = -0.26F;
            leftForearm.field_78795_f = -0.42F;
            rightForearm.field_78795_f = -0.42F;
            leftForearm.field_78808_h = 0.24F;
            rightForearm.field_78808_h = -0.24F;
            // Adds to the look pitch set above, so it must stay after that assignment; headPivot
            // is reassigned on each call, so the offset does not build up.
            headPivot.field_78795_f += 0.12F;
        } else {
            // Needed because the casting branch sets the arms' y angles and nothing else resets
            // them.
            leftArm.field_78796_g = 0.05F;
            rightArm.field_78796_g = -0.05F;
        }
    }

    /**
     * Writes all three angles at once; only the constructor uses it, to give each part its rest
     * pose.
     */
    private void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

}

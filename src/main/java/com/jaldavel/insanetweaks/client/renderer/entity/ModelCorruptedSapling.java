/*
 * Builds a box model as a tree of ModelRenderer parts rooted at base, and animates a subset of
 * them each frame. The constructor adds roots, trunk segments, growths, crown, branches, fruit,
 * vines and thorns. Each is parented so its pivot and angles are relative to its parent and follow
 * the parent's motion. The render method first writes the animated angles and eye visibility from
 * ageInTicks, then draws base, which draws every attached part.
 */
package com.jaldavel.insanetweaks.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Corrupted Sapling model: jointed roots, a three-part trunk with tumors, thorns and an eye,
 * three leafy branches, a hanging fruit and a crown with dangling vines.
 */
@SideOnly(Side.CLIENT)
public class ModelCorruptedSapling extends ModelBase
{
    /** Full model height in pixels. */
    public static final float HEIGHT_PX = 28.2F;

    /**
     * Only the parts the animation method changes, plus base, which is rendered, are kept as
     * fields; the rest are locals reachable only through their parents.
     */
    private final ModelRenderer base;
    private final ModelRenderer branch0;
    private final ModelRenderer branch1;
    private final ModelRenderer branch2;
    private final ModelRenderer stem;
    private final ModelRenderer fruit;
    private final ModelRenderer crown;
    private final ModelRenderer vine0;
    private final ModelRenderer vine1;
    private final ModelRenderer vine2;
    private final ModelRenderer eye;

    public ModelCorruptedSapling()
    {
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        this.base = new ModelRenderer(this, 0, 0);
        // Every other part reaches base through the func_78792_a chains below, and only base is
        // rendered, so a part left out of those chains would not be drawn.
        this.base.func_78793_a(0.0F, 24.0F, 0.0F);

        // Five jointed roots. Each tip hangs off its root, so the root bends at a joint.
        ModelRenderer root0 = new ModelRenderer(this, 20, 22);
        root0.func_78789_a(-1.0F, -1.0F, -5.0F, 2, 2, 5);
        root0.func_78793_a(0.0F, -0.8F, 0.0F);
        root0.field_78795_f = 0.18F;
        // The five root yaws step by 1.2566, a fifth of a full turn (0.30, 1.5566, 2.8133, 4.0699,
        // 5.3265), which spreads them evenly around the trunk.
        root0.field_78796_g = 0.30F;
        this.base.func_78792_a(root0);
        ModelRenderer root0Tip = new ModelRenderer(this, 40, 37);
        root0Tip.func_78789_a(-0.5F, -0.5F, -4.0F, 1, 1, 4);
        // The joint sits at -4.6, 0.4 inside the parent root's 5-long box along -z, so the bent
        // tip overlaps it instead of leaving a gap.
        root0Tip.func_78793_a(0.0F, 0.0F, -4.6F);
        root0Tip.field_78795_f = 0.32F;
        root0Tip.field_78796_g = 0.25F;
        root0.func_78792_a(root0Tip);

        ModelRenderer root1 = new ModelRenderer(this, 34, 22);
        root1.func_78789_a(-1.0F, -1.0F, -5.0F, 2, 2, 5);
        root1.func_78793_a(0.0F, -0.8F, 0.0F);
        root1.field_78795_f = 0.18F;
        root1.field_78796_g = 1.5566F;
        this.base.func_78792_a(root1);
        ModelRenderer root1Tip = new ModelRenderer(this, 50, 37);
        root1Tip.func_78789_a(-0.5F, -0.5F, -4.0F, 1, 1, 4);
        root1Tip.func_78793_a(0.0F, 0.0F, -4.6F);
        root1Tip.field_78795_f = 0.32F;
        // Tip yaw alternates between +0.25 and -0.25 from one root to the next.
        root1Tip.field_78796_g = -0.25F;
        root1.func_78792_a(root1Tip);

        ModelRenderer root2 = new ModelRenderer(this, 48, 22);
        root2.func_78789_a(-1.0F, -1.0F, -5.0F, 2, 2, 5);
        root2.func_78793_a(0.0F, -0.8F, 0.0F);
        root2.field_78795_f = 0.18F;
        root2.field_78796_g = 2.8133F;
        this.base.func_78792_a(root2);
        ModelRenderer root2Tip = new ModelRenderer(this, 0, 44);
        root2Tip.func_78789_a(-0.5F, -0.5F, -4.0F, 1, 1, 4);
        root2Tip.func_78793_a(0.0F, 0.0F, -4.6F);
        root2Tip.field_78795_f = 0.32F;
        root2Tip.field_78796_g = 0.25F;
        root2.func_78792_a(root2Tip);

        ModelRenderer root3 = new ModelRenderer(this, 0, 30);
        root3.func_78789_a(-1.0F, -1.0F, -5.0F, 2, 2, 5);
        root3.func_78793_a(0.0F, -0.8F, 0.0F);
        root3.field_78795_f = 0.18F;
        root3.field_78796_g = 4.0699F;
        this.base.func_78792_a(root3);
        ModelRenderer root3Tip = new ModelRenderer(this, 10, 44);
        root3Tip.func_78789_a(-0.5F, -0.5F, -4.0F, 1, 1, 4);
        root3Tip.func_78793_a(0.0F, 0.0F, -4.6F);
        root3Tip.field_78795_f = 0.32F;
        root3Tip.field_78796_g = -0.25F;
        root3.func_78792_a(root3Tip);

        ModelRenderer root4 = new ModelRenderer(this, 14, 30);
        root4.func_78789_a(-1.0F, -1.0F, -5.0F, 2, 2, 5);
        root4.func_78793_a(0.0F, -0.8F, 0.0F);
        root4.field_78795_f = 0.18F;
        root4.field_78796_g = 5.3265F;
        this.base.func_78792_a(root4);
        ModelRenderer root4Tip = new ModelRenderer(this, 20, 44);
        root4Tip.func_78789_a(-0.5F, -0.5F, -4.0F, 1, 1, 4);
        root4Tip.func_78793_a(0.0F, 0.0F, -4.6F);
        root4Tip.field_78795_f = 0.32F;
        root4Tip.field_78796_g = 0.25F;
        root4.func_78792_a(root4Tip);

        // Three-part trunk: each child bends offset upward so it reads as a curved trunk, not a pole.
        ModelRenderer trunk1 = new ModelRenderer(this, 0, 0);
        trunk1.func_78789_a(-2.5F, -8.0F, -2.5F, 5, 8, 5);
        trunk1.field_78808_h = 0.05F;
        // Has no pivot offset, so it sits on base's pivot, and its box rises 8 from there.
        this.base.func_78792_a(trunk1);

        ModelRenderer trunk2 = new ModelRenderer(this, 20, 0);
        trunk2.func_78789_a(-2.0F, -8.0F, -2.0F, 4, 8, 4);
        // A pivot at -7.5 on an 8-tall parent leaves 0.5 of overlap, so the bent joint stays
        // closed; trunk3 repeats this on trunk2.
        trunk2.func_78793_a(0.0F, -7.5F, 0.0F);
        trunk2.field_78795_f = 0.12F;
        trunk2.field_78796_g = 0.35F;
        trunk2.field_78808_h = -0.14F;
        trunk1.func_78792_a(trunk2);

        ModelRenderer trunk3 = new ModelRenderer(this, 36, 0);
        trunk3.func_78789_a(-1.5F, -7.0F, -1.5F, 3, 7, 3);
        trunk3.func_78793_a(0.0F, -7.5F, 0.0F);
        trunk3.field_78795_f = -0.16F;
        trunk3.field_78796_g = 0.35F;
        trunk3.field_78808_h = 0.20F;
        // trunk3's own angles are applied on top of trunk2's and trunk1's, so changing a lower
        // segment moves everything above it.
        trunk2.func_78792_a(trunk3);

        // Tumor knots disfigure the bark.
        ModelRenderer tumor0 = new ModelRenderer(this, 12, 37);
        tumor0.func_78789_a(-1.5F, -1.5F, -1.5F, 3, 3, 3);
        // Centred at x 2.4, just inside trunk1's face at 2.5, so roughly half of the 3-wide knot
        // bulges out of the bark.
        tumor0.func_78793_a(2.4F, -4.5F, -1.0F);
        tumor0.field_78795_f = 0.30F;
        tumor0.field_78796_g = 0.40F;
        trunk1.func_78792_a(tumor0);

        ModelRenderer tumor1 = new ModelRenderer(this, 34, 44);
        tumor1.func_78789_a(-1.0F, -1.0F, -1.0F, 2, 2, 2);
        tumor1.func_78793_a(-2.0F, -2.5F, 1.4F);
        tumor1.field_78796_g = 0.6F;
        tumor1.field_78808_h = 0.3F;
        trunk2.func_78792_a(tumor1);

        this.eye = new ModelRenderer(this, 42, 44);
        this.eye.func_78789_a(-1.5F, -1.5F, -0.5F, 3, 3, 1);
        // z -2.6 lies just past trunk1's front face at -2.5, and the 1-deep box spans -3.1 to
        // -2.1, so 0.6 of it stands out from the bark.
        this.eye.func_78793_a(0.0F, -5.0F, -2.6F);
        trunk1.func_78792_a(this.eye);

        // Crown with a top knob and three dangling vines.
        this.crown = new ModelRenderer(this, 0, 13);
        this.crown.func_78789_a(-3.0F, -3.0F, -3.0F, 6, 3, 6);
        // trunk3 is 7 tall, so a pivot at -6.5 seats the crown 0.5 below its top; the crown box
        // rises 3 from there.
        this.crown.func_78793_a(0.0F, -6.5F, 0.0F);
        this.crown.field_78796_g = 0.4F;
        trunk3.func_78792_a(this.crown);

        ModelRenderer crownTip = new ModelRenderer(this, 28, 30);
        crownTip.func_78789_a(-2.0F, -3.0F, -2.0F, 4, 3, 4);
        crownTip.func_78793_a(0.5F, -3.5F, 0.3F);
        crownTip.field_78796_g = 0.5F;
        crownTip.field_78808_h = 0.1F;
        this.crown.func_78792_a(crownTip);

        this.branch0 = new ModelRenderer(this, 44, 30);
        this.branch0.func_78789_a(-0.5F, -6.0F, -0.5F, 1, 6, 1);
        // branch0 and branch1 both sit 4 up trunk3's box, mirrored at x -0.8 and 0.8 with opposite
        // rolls.
        this.branch0.func_78793_a(-0.8F, -4.0F, 0.0F);
        this.branch0.field_78795_f = 0.20F;
        this.branch0.field_78808_h = 1.15F;
        trunk3.func_78792_a(this.branch0);
        ModelRenderer branch0Leaves = new ModelRenderer(this, 24, 37);
        branch0Leaves.func_78789_a(-0.5F, -5.0F, -0.5F, 1, 5, 1);
        // The leaves segment pivots at -5.8, just inside the 6-long branch, using the same joint
        // overlap as the roots.
        branch0Leaves.func_78793_a(0.0F, -5.8F, 0.0F);
        branch0Leaves.field_78795_f = 0.08F;
        branch0Leaves.field_78808_h = 0.575F;
        this.branch0.func_78792_a(branch0Leaves);
        ModelRenderer leaf0 = new ModelRenderer(this, 24, 13);
        leaf0.func_78789_a(-2.5F, -3.0F, -2.5F, 5, 3, 5);
        leaf0.func_78793_a(0.0F, -4.6F, 0.0F);
        leaf0.field_78808_h = -0.805F;
        branch0Leaves.func_78792_a(leaf0);

        this.branch1 = new ModelRenderer(this, 48, 30);
        this.branch1.func_78789_a(-0.5F, -6.0F, -0.5F, 1, 6, 1);
        this.branch1.func_78793_a(0.8F, -4.0F, 0.0F);
        this.branch1.field_78795_f = -0.25F;
        this.branch1.field_78808_h = -1.05F;
        trunk3.func_78792_a(this.branch1);
        ModelRenderer branch1Leaves = new ModelRenderer(this, 28, 37);
        branch1Leaves.func_78789_a(-0.5F, -5.0F, -0.5F, 1, 5, 1);
        branch1Leaves.func_78793_a(0.0F, -5.8F, 0.0F);
        branch1Leaves.field_78795_f = -0.10F;
        branch1Leaves.field_78808_h = -0.525F;
        this.branch1.func_78792_a(branch1Leaves);
        ModelRenderer leaf1 = new ModelRenderer(this, 44, 13);
        leaf1.func_78789_a(-2.5F, -3.0F, -2.5F, 5, 3, 5);
        leaf1.func_78793_a(0.0F, -4.6F, 0.0F);
        leaf1.field_78796_g = 0.5F;
        leaf1.field_78808_h = 0.735F;
        branch1Leaves.func_78792_a(leaf1);

        this.branch2 = new ModelRenderer(this, 52, 30);
        this.branch2.func_78789_a(-0.5F, -6.0F, -0.5F, 1, 6, 1);
        this.branch2.func_78793_a(0.24F, -6.5F, 0.0F);
        this.branch2.field_78795_f = -1.10F;
        this.branch2.field_78808_h = 0.25F;
        // Unlike the other two branches, this one is parented to trunk2, so trunk3's bend does not
        // move it; it leans mainly by its -1.10 pitch.
        trunk2.func_78792_a(this.branch2);
        ModelRenderer branch2Leaves = new ModelRenderer(this, 32, 37);
        branch2Leaves.func_78789_a(-0.5F, -5.0F, -0.5F, 1, 5, 1);
        branch2Leaves.func_78793_a(0.0F, -5.8F, 0.0F);
        branch2Leaves.field_78795_f = -0.44F;
        branch2Leaves.field_78808_h = 0.125F;
        this.branch2.func_78792_a(branch2Leaves);
        ModelRenderer leaf2 = new ModelRenderer(this, 0, 22);
        leaf2.func_78789_a(-2.5F, -3.0F, -2.5F, 5, 3, 5);
        leaf2.func_78793_a(0.0F, -4.6F, 0.0F);
        leaf2.field_78796_g = 1.0F;
        leaf2.field_78808_h = -0.175F;
        branch2Leaves.func_78792_a(leaf2);

        // Fruit hangs from a short stem on the second branch.
        this.stem = new ModelRenderer(this, 54, 44);
        // The box runs from 0 to 2 below the pivot, so the stem, and the fruit under it at 1.8,
        // hang downward near branch1's tip and move with that branch.
        this.stem.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 2, 1);
        this.stem.func_78793_a(0.0F, -5.5F, 0.0F);
        this.stem.field_78808_h = 1.05F;
        branch1.func_78792_a(this.stem);
        this.fruit = new ModelRenderer(this, 0, 37);
        this.fruit.func_78789_a(-1.5F, 0.0F, -1.5F, 3, 4, 3);
        this.fruit.func_78793_a(0.0F, 1.8F, 0.0F);
        this.stem.func_78792_a(this.fruit);

        this.vine0 = new ModelRenderer(this, 30, 44);
        // Vine boxes also start at y 0 and extend downward from the crown's underside, placed near
        // the crown's edges.
        this.vine0.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 4, 1);
        this.vine0.func_78793_a(-3.0F, 0.0F, -2.5F);
        this.vine0.field_78795_f = 0.1F;
        this.vine0.field_78808_h = 0.1F;
        this.crown.func_78792_a(this.vine0);
        this.vine1 = new ModelRenderer(this, 36, 37);
        this.vine1.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 5, 1);
        this.vine1.func_78793_a(2.8F, 0.0F, 2.0F);
        this.vine1.field_78795_f = -0.1F;
        this.vine1.field_78808_h = -0.1F;
        this.crown.func_78792_a(this.vine1);
        this.vine2 = new ModelRenderer(this, 50, 44);
        this.vine2.func_78789_a(-0.5F, 0.0F, -0.5F, 1, 3, 1);
        this.vine2.func_78793_a(1.0F, 0.0F, -3.2F);
        this.vine2.field_78795_f = 0.15F;
        this.crown.func_78792_a(this.vine2);

        // Two side thorns.
        ModelRenderer thorn0 = new ModelRenderer(this, 58, 44);
        thorn0.func_78789_a(-0.5F, -2.0F, -0.5F, 1, 2, 1);
        thorn0.func_78793_a(-2.5F, -6.0F, 1.0F);
        thorn0.field_78795_f = 0.3F;
        thorn0.field_78808_h = -0.9F;
        // The two thorns mirror each other in x side, pitch and roll, one on trunk1 and one on
        // trunk2.
        trunk1.func_78792_a(thorn0);
        ModelRenderer thorn1 = new ModelRenderer(this, 0, 49);
        thorn1.func_78789_a(-0.5F, -2.0F, -0.5F, 1, 2, 1);
        thorn1.func_78793_a(2.0F, -6.0F, -1.0F);
        thorn1.field_78795_f = -0.3F;
        thorn1.field_78808_h = 0.9F;
        trunk2.func_78792_a(thorn1);
    }

    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount,
                       float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Angles are written before drawing, so each frame renders the pose for its own
        // ageInTicks.
        this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.base.func_78785_a(scale);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                  float headPitch, float scale, Entity entity)
    {
        // Base phase for the slow sways: sin(t) repeats every 2π / 0.05, about 126 ticks.
        float t = ageInTicks * 0.05F;
        // Each sway oscillates around the rest value set in the constructor. Changing a rest angle
        // there needs the same change here, or it is overwritten on the first frame. Phase shifts
        // of 1.3 and 2.1 keep the three branches out of step.
        this.branch0.field_78808_h = 1.15F + (float) Math.sin(t) * 0.08F;
        this.branch1.field_78808_h = -1.05F - (float) Math.sin(t + 1.3F) * 0.08F;
        this.branch2.field_78795_f = -1.1F + (float) Math.sin(t + 2.1F) * 0.07F;

        // Faster and wider than the branch sway, with a period of about 57 ticks and an amplitude
        // of 0.18.
        this.stem.field_78808_h = 1.05F + (float) Math.sin(ageInTicks * 0.11F) * 0.18F;
        // Grows without bound at 0.02 per tick, one full turn about every 314 ticks.
        this.fruit.field_78796_g = ageInTicks * 0.02F;

        // Vines swing at 0.07 per tick, about 90 ticks per cycle, with phases 0, 2 and 4 and a
        // range of ±0.15 around each rest pitch.
        this.vine0.field_78795_f = 0.1F + (float) Math.sin(t * 1.4F) * 0.15F;
        this.vine1.field_78795_f = -0.1F + (float) Math.sin(t * 1.4F + 2.0F) * 0.15F;
        this.vine2.field_78795_f = 0.15F + (float) Math.sin(t * 1.4F + 4.0F) * 0.15F;

        // Half the base rate: about 251 ticks per cycle, ±0.1 around 0.4.
        this.crown.field_78796_g = 0.4F + (float) Math.sin(t * 0.5F) * 0.1F;

        // Blink: the eye is hidden for the first 5 ticks of every 120.
        int tick = (int) ageInTicks % 120;
        this.eye.field_78806_j = tick >= 5;
    }
}

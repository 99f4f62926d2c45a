/*
 * Builds a textured box model of a dragon head as a tree of ModelRenderer parts, all inside the
 * constructor, and keeps four box-less pivot parts that a renderer can pose before drawing. Each
 * child's rotation point is set relative to its parent, and its angles add onto the parent's, so
 * turning one pivot carries every part hung below it. The two mandible pivots sit inside the head
 * tree, so they follow the head and can also swing the jaws on their own. The eye plates hang from
 * a second root that is not a child of head, so a caller must give both roots the same pose for
 * the eyes to stay on the face.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Head/jaw model for the dragon. The head, both mandibles and the eyes are exposed as separate
 * parts so they can be posed and rendered individually.
 */
@SideOnly(Side.CLIENT)
final class ModelSimDragonHead extends ModelBase {
    /**
     * Package-private, so only classes in this package can read these values.
     */
    static final float MOUNT_Y = 0.70F;
    static final float MOUNT_Z = 2.20F;
    static final float BASE_SCALE = 0.25F;

    /**
     * Root of the skull, snout, jaw hinge and spine parts; it has no box of its own, so it only
     * draws its children, and its rotation point (0, 0, -6) is the pivot for turning the whole
     * head.
     */
    final ModelRenderer head;
    /**
     * Box-less pivot under bone21; rotating it about X swings hub3, jawL and jawTipL together
     * while the rest of the head stays where it is.
     */
    final ModelRenderer mandibleL;
    /**
     * Counterpart of mandibleL under bone22, carrying hub7, jawR and jawTipR; its rotation point
     * in bone22 is (3, 4, -3), against (-2, 4, -3) for mandibleL in bone21.
     */
    final ModelRenderer mandibleR;
    /**
     * Second root that shares head's rotation point (0, 0, -6) but is not attached to head, so
     * head's angles do not reach it; unless the same angles are set here, the eye plates drift off
     * the skull when the head turns.
     */
    final ModelRenderer eyes;

    /**
     * Builds the whole part tree; the other parts are held only by their parents' child lists, so
     * they are normally moved by posing an ancestor.
     */
    ModelSimDragonHead() {
        // The texture atlas is 192 by 192; each box below takes a strip 2*(w+d) wide and h+d tall
        // from its texture offset, so offsets and sizes must keep each strip inside this square
        // and clear of the others.
        this.field_78090_t = 192;
        this.field_78089_u = 192;

        // No box is added to this part, so its texture offset (0, 0) is never sampled; only the
        // two plates attached at the end draw anything.
        this.eyes = new ModelRenderer(this, 0, 0);
        this.eyes.func_78793_a(0.0F, 0.0F, -6.0F);

        this.head  = new ModelRenderer(this, 0,  0);
        this.head.func_78793_a(0.0F, 0.0F, -6.0F);

        // For example, brain at (0, 45) with size 17x10x7 uses 2*(17+7)=48 columns and 10+7=17
        // rows, u 0..47 and v 45..61, which is why bone5 begins at u=48 on the same row and
        // noseRidge at u=94 after bone5's 46 columns.
        ModelRenderer brain = new ModelRenderer(this, 0, 45);
        // The addBox arguments are the corner offset from the rotation point, then width, height
        // and depth in whole units, then an inflation; 0 keeps the box at its listed size.
        brain.func_78790_a(-8.5F, -7.5F, -0.5F, 17, 10, 7, 0.0F);
        this.head.func_78792_a(brain);

        // The skull's point z=-9 plus its box start z=-1 puts its front face at z=-10 inside head;
        // the eye plates at the end are placed against this face.
        ModelRenderer skull = new ModelRenderer(this, 52, 23);
        skull.func_78790_a(-9.5F, -1.0F, -1.0F, 19,  11, 10, 0.0F);
        skull.func_78793_a(0.0F, -7.0F, -9.0F);
        this.head.func_78792_a(skull);

        // bone14 and the hub21/hub22 pair are positioned relative to skull, so moving skull's
        // rotation point moves them too.
        ModelRenderer bone14 = new ModelRenderer(this, 0, 77);
        bone14.func_78790_a(-8.0F, -2.0F, 0.0F, 16, 2, 9, 0.0F);
        bone14.func_78793_a(0.0F, -1.0F, 0.0F);
        skull.func_78792_a(bone14);

        ModelRenderer hub21 = new ModelRenderer(this, 50, 77);
        hub21.func_78790_a(-2.5F, -1.0F, -1.5F, 5, 2, 8, 0.0F);
        hub21.func_78793_a(7.0F, 0.6F, -0.6F);
        // Angles are radians about X (field_78795_f), Y (field_78796_g) and Z (field_78808_h),
        // applied after moving to the rotation point; hub22 below repeats this with x and the Z
        // angle negated to mirror it.
        hub21.field_78795_f = 0.1F; hub21.field_78808_h = -0.2F;
        skull.func_78792_a(hub21);

        ModelRenderer hub22 = new ModelRenderer(this, 76, 77);
        hub22.func_78790_a(-2.5F, -1.0F, -1.5F, 5, 2, 8, 0.0F);
        hub22.func_78793_a(-7.0F, 0.6F, -0.6F);
        hub22.field_78795_f = 0.1F; hub22.field_78808_h = 0.2F;
        skull.func_78792_a(hub22);

        // Snout chain bone5, bone5b, bone2, bone9, each placed near the front (negative z) of its
        // parent's box, so their X tilts add up: -0.14 + 0.06 + 0.24 + 0.35 = 0.51 rad at the tip
        // relative to head.
        ModelRenderer bone5 = new ModelRenderer(this, 48, 45);
        bone5.func_78790_a(-5.5F, -1.0F, -12.0F, 11, 5, 12, 0.0F);
        bone5.func_78793_a(0.0F, 0.0F, -9.0F);
        bone5.field_78795_f = -0.14F;
        this.head.func_78792_a(bone5);

        ModelRenderer bone5b = new ModelRenderer(this, 64, 62);
        bone5b.func_78790_a(-4.5F, -0.5F, -9.0F, 9, 4, 9, 0.0F);
        bone5b.func_78793_a(0.0F, 0.5F, -11.5F);
        bone5b.field_78795_f = 0.06F;
        bone5.func_78792_a(bone5b);

        ModelRenderer bone2 = new ModelRenderer(this, 102, 77);
        bone2.func_78790_a(-3.5F, -0.5F, -6.0F, 7, 4, 6, 0.0F);
        bone2.func_78793_a(0.0F, 0.2F, -8.5F);
        bone2.field_78795_f = 0.24F;
        bone5b.func_78792_a(bone2);

        ModelRenderer bone9 = new ModelRenderer(this, 110, 88);
        bone9.func_78790_a(-2.5F, 0.0F, -2.0F, 5, 3, 3, 0.0F);
        bone9.func_78793_a(0.0F, 1.2F, -5.2F);
        bone9.field_78795_f = 0.35F;
        bone2.func_78792_a(bone9);

        // noseRidge hangs from bone5, not bone5b, so it follows only bone5's tilt; hub39, hub38
        // and hub37 sit along its top at z -3.5, -8 and -12, within its box from z -16 to -1.
        ModelRenderer noseRidge = new ModelRenderer(this, 94, 45);
        noseRidge.func_78790_a(-2.5F, -1.5F, -16.0F, 5, 2, 15, 0.0F);
        noseRidge.func_78793_a(0.0F, -0.2F, -1.0F);
        noseRidge.field_78795_f = 0.04F;
        bone5.func_78792_a(noseRidge);

        ModelRenderer hub40 = new ModelRenderer(this, 48, 97);
        hub40.func_78790_a(-1.0F, -1.5F, -1.0F, 2, 2, 3, 0.0F);
        hub40.func_78793_a(2.0F, -0.2F, -3.6F);
        hub40.field_78795_f = -0.25F; hub40.field_78796_g = 0.25F; hub40.field_78808_h = 0.2F;
        bone2.func_78792_a(hub40);

        ModelRenderer hub41 = new ModelRenderer(this, 58, 97);
        hub41.func_78790_a(-1.0F, -1.5F, -1.0F, 2, 2, 3, 0.0F);
        hub41.func_78793_a(-2.0F, -0.2F, -3.6F);
        hub41.field_78795_f = -0.25F; hub41.field_78796_g = -0.25F; hub41.field_78808_h = -0.2F;
        bone2.func_78792_a(hub41);

        ModelRenderer hub39 = new ModelRenderer(this, 84, 97);
        hub39.func_78790_a(-1.5F, -1.0F, -1.5F, 3, 1, 3, 0.0F);
        hub39.func_78793_a(0.0F, -1.3F, -3.5F);
        hub39.field_78796_g = 0.2F;
        noseRidge.func_78792_a(hub39);

        ModelRenderer hub38 = new ModelRenderer(this, 96, 97);
        hub38.func_78790_a(-1.0F, -1.0F, -1.5F, 2, 1, 3, 0.0F);
        hub38.func_78793_a(0.3F, -1.3F, -8.0F);
        hub38.field_78796_g = -0.25F;
        noseRidge.func_78792_a(hub38);

        ModelRenderer hub37 = new ModelRenderer(this, 114, 97);
        hub37.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 1, 2, 0.0F);
        hub37.func_78793_a(-0.2F, -1.3F, -12.0F);
        hub37.field_78796_g = 0.3F;
        noseRidge.func_78792_a(hub37);

        // hub17/hub18 and hub45/hub46 are mirrored side rails, one pair on bone5 at x ±4.8 and one
        // on bone5b at x ±3.6, set low on their parents (y 3.6 and 3.2, y growing downward) and
        // running 11 and 8 units forward.
        ModelRenderer hub17 = new ModelRenderer(this, 126, 62);
        hub17.func_78790_a(-1.0F, -0.5F, -11.0F, 2, 1, 11, 0.0F);
        hub17.func_78793_a(4.8F, 3.6F, -0.5F);
        bone5.func_78792_a(hub17);

        ModelRenderer hub18 = new ModelRenderer(this, 152, 62);
        hub18.func_78790_a(-1.0F, -0.5F, -11.0F, 2, 1, 11, 0.0F);
        hub18.func_78793_a(-4.8F, 3.6F, -0.5F);
        bone5.func_78792_a(hub18);

        ModelRenderer hub45 = new ModelRenderer(this, 128, 77);
        hub45.func_78790_a(-1.0F, -0.5F, -8.5F, 2, 1, 8, 0.0F);
        hub45.func_78793_a(3.6F, 3.2F, -0.5F);
        bone5b.func_78792_a(hub45);

        ModelRenderer hub46 = new ModelRenderer(this, 148, 77);
        hub46.func_78790_a(-1.0F, -0.5F, -8.5F, 2, 1, 8, 0.0F);
        hub46.func_78793_a(-3.6F, 3.2F, -0.5F);
        bone5b.func_78792_a(hub46);

        // bone3 hangs below the head at y=6 with a 0.52 rad X tilt; it is not on the mandible
        // path, so opening the jaws leaves it in place.
        ModelRenderer bone3 = new ModelRenderer(this, 0, 0);
        bone3.func_78790_a(-4.5F, -4.0F, -1.0F, 9, 10, 13, 0.0F);
        bone3.func_78793_a(0.0F, 6.0F, -9.0F);
        bone3.field_78795_f = 0.52F;
        this.head.func_78792_a(bone3);

        // bone21 and bone22 are the hinge blocks at x -7 and +7, rolled ±0.59 rad about Z; their
        // box starts of -2 and -4 place the 6-wide boxes at x -9..-3 and 3..9 in head, a mirrored
        // pair.
        ModelRenderer bone21 = new ModelRenderer(this, 44, 0);
        bone21.func_78790_a(-2.0F, -1.0F, -8.0F, 6,  8, 14, 0.0F);
        bone21.func_78793_a(-7.0F, 3.0F, 0.0F);
        bone21.field_78808_h = 0.59F;
        this.head.func_78792_a(bone21);

        ModelRenderer bone22 = new ModelRenderer(this, 84, 0);
        bone22.func_78790_a(-4.0F, -1.0F, -8.0F, 6,  8, 14, 0.0F);
        bone22.func_78793_a(7.0F, 3.0F, 0.0F);
        bone22.field_78808_h = -0.59F;
        this.head.func_78792_a(bone22);

        // Attaching mandibleL to bone21 rather than to head makes the jaw inherit bone21's 0.59
        // rad roll on top of head's pose.
        this.mandibleL = new ModelRenderer(this, 0, 0);
        this.mandibleL.func_78793_a(-2.0F, 4.0F, -3.0F);
        bone21.func_78792_a(this.mandibleL);

        ModelRenderer hub3 = new ModelRenderer(this, 110, 23);
        hub3.func_78790_a(-2.0F, -1.0F, -2.0F, 3, 11, 7, 0.0F);
        hub3.func_78793_a(0.0F, -1.0F, -1.0F);
        hub3.field_78795_f = 0.47F;
        this.mandibleL.func_78792_a(hub3);

        // jawL spans x -10..0 from its point x=7, so -3..7 within hub3, and z -18..-2, reaching
        // forward; jawTipL continues from z=-10 with a further 0.25 rad tilt.
        ModelRenderer jawL = new ModelRenderer(this, 124, 0);
        jawL.func_78790_a(-10.0F, 0.0F, -18.0F, 10, 6, 16, 0.0F);
        jawL.func_78793_a(7.0F, 6.0F, 5.0F);
        jawL.field_78795_f = 0.14F;
        hub3.func_78792_a(jawL);

        ModelRenderer jawTipL = new ModelRenderer(this, 0, 62);
        jawTipL.func_78790_a(-7.0F, 0.0F, -10.0F, 6, 5, 10, 0.0F);
        jawTipL.func_78793_a(0.0F, -1.9F, -10.0F);
        jawTipL.field_78795_f = 0.25F;
        jawL.func_78792_a(jawTipL);

        this.mandibleR = new ModelRenderer(this, 0, 0);
        this.mandibleR.func_78793_a(3.0F, 4.0F, -3.0F);
        bone22.func_78792_a(this.mandibleR);

        ModelRenderer hub7 = new ModelRenderer(this, 130, 23);
        hub7.func_78790_a(-2.0F, -1.0F, -2.0F, 3, 11, 7, 0.0F);
        hub7.func_78793_a(0.0F, -1.0F, -1.0F);
        hub7.field_78795_f = 0.47F;
        this.mandibleR.func_78792_a(hub7);

        // jawR puts its box on the positive side instead, x 0..10 from point x=-8, so -8..2 within
        // hub7.
        ModelRenderer jawR = new ModelRenderer(this, 0, 23);
        jawR.func_78790_a(0.0F, 0.0F, -18.0F, 10, 6, 16, 0.0F);
        jawR.func_78793_a(-8.0F, 6.0F, 5.0F);
        jawR.field_78795_f = 0.14F;
        hub7.func_78792_a(jawR);

        ModelRenderer jawTipR = new ModelRenderer(this, 32, 62);
        jawTipR.func_78790_a(1.0F, 0.0F, -10.0F, 6, 5, 10, 0.0F);
        jawTipR.func_78793_a(0.0F, -1.9F, -10.0F);
        jawTipR.field_78795_f = 0.25F;
        jawR.func_78792_a(jawTipR);

        // spine7L starts a chain of three segments; each child is placed at z=14, one unit before
        // its parent's 15-long box ends, so the segments overlap at the joints and their X angles
        // add: 0.45, then 0.15, then -0.2 rad relative to head.
        ModelRenderer spine7L = new ModelRenderer(this, 150, 23);
        spine7L.func_78790_a(-1.5F, -1.5F, 0.0F, 3, 3, 15, 0.0F);
        spine7L.func_78793_a(5.0F, -9.0F, -11.0F);
        spine7L.field_78795_f = 0.45F; spine7L.field_78796_g = 0.35F; spine7L.field_78808_h = 0.1F;
        this.head.func_78792_a(spine7L);

        ModelRenderer spine14L = new ModelRenderer(this, 134, 45);
        spine14L.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2, 15, 0.0F);
        spine14L.func_78793_a(0.0F, 0.0F, 14.0F);
        spine14L.field_78795_f = -0.3F; spine14L.field_78796_g = 0.05F;
        spine7L.func_78792_a(spine14L);

        ModelRenderer hub35 = new ModelRenderer(this, 100, 62);
        hub35.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2, 11, 0.0F);
        hub35.func_78793_a(0.0F, 0.0F, 14.0F);
        hub35.field_78795_f = -0.35F; hub35.field_78796_g = 0.05F;
        spine14L.func_78792_a(hub35);

        // spine7R takes spine7L's position and angles with x, Y and Z signs flipped, but has a
        // 6-long box and no children.
        ModelRenderer spine7R = new ModelRenderer(this, 168, 77);
        spine7R.func_78790_a(-1.5F, -1.5F, 0.0F, 3, 3, 6, 0.0F);
        spine7R.func_78793_a(-5.0F, -9.0F, -11.0F);
        spine7R.field_78795_f = 0.45F; spine7R.field_78796_g = -0.35F; spine7R.field_78808_h = -0.1F;
        this.head.func_78792_a(spine7R);

        ModelRenderer spine8L = new ModelRenderer(this, 50, 88);
        spine8L.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2,  5, 0.0F);
        spine8L.func_78793_a(7.5F, -2.0F, -6.0F);
        spine8L.field_78795_f = 0.05F; spine8L.field_78796_g = 0.4F;
        this.head.func_78792_a(spine8L);

        ModelRenderer spine8R = new ModelRenderer(this, 0, 88);
        spine8R.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2,  7, 0.0F);
        spine8R.func_78793_a(-7.5F, -2.0F, -6.0F);
        spine8R.field_78795_f = 0.05F; spine8R.field_78796_g = -0.4F;
        this.head.func_78792_a(spine8R);

        ModelRenderer hub49 = new ModelRenderer(this, 126, 88);
        hub49.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2, 4, 0.0F);
        hub49.func_78793_a(1.5F, -9.5F, -3.0F);
        hub49.field_78795_f = 0.9F; hub49.field_78796_g = -0.2F;
        this.head.func_78792_a(hub49);

        ModelRenderer hub48 = new ModelRenderer(this, 64, 88);
        hub48.func_78790_a(-1.0F, -1.0F, 0.0F, 2, 2, 5, 0.0F);
        hub48.func_78793_a(-3.0F, -8.0F, 2.0F);
        hub48.field_78795_f = 0.6F; hub48.field_78796_g = -0.5F;
        this.head.func_78792_a(hub48);

        // The -0.35 inflation shrinks the box by 0.35 on every side, so this 2x3x2 box draws as
        // 1.3 x 2.3 x 1.3 while still using the full 2x3x2 texture layout.
        ModelRenderer hub28 = new ModelRenderer(this, 68, 97);
        hub28.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 3, 2, -0.35F);
        hub28.func_78793_a(4.8F, 3.6F, -3.0F);
        hub28.field_78795_f = 0.1F; hub28.field_78808_h = -0.2F;
        bone5.func_78792_a(hub28);

        ModelRenderer hub29 = new ModelRenderer(this, 76, 97);
        hub29.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 3, 2, -0.35F);
        hub29.func_78793_a(-4.8F, 3.6F, -3.0F);
        hub29.field_78795_f = 0.1F; hub29.field_78808_h = 0.2F;
        bone5.func_78792_a(hub29);

        // hub28 to hub33 step back along bone5 at z -3, -6.5 and -10 in left and right pairs at x
        // ±4.8, with Z angles of opposite sign so each pair leans symmetrically.
        ModelRenderer hub30 = new ModelRenderer(this, 138, 88);
        hub30.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub30.func_78793_a(4.8F, 3.6F, -6.5F);
        hub30.field_78795_f = 0.1F; hub30.field_78808_h = -0.2F;
        bone5.func_78792_a(hub30);

        ModelRenderer hub31 = new ModelRenderer(this, 146, 88);
        hub31.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub31.func_78793_a(-4.8F, 3.6F, -6.5F);
        hub31.field_78795_f = 0.1F; hub31.field_78808_h = 0.2F;
        bone5.func_78792_a(hub31);

        ModelRenderer hub32 = new ModelRenderer(this, 154, 88);
        hub32.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub32.func_78793_a(4.8F, 3.6F, -10.0F);
        hub32.field_78795_f = 0.1F; hub32.field_78808_h = -0.2F;
        bone5.func_78792_a(hub32);

        ModelRenderer hub33 = new ModelRenderer(this, 162, 88);
        hub33.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub33.func_78793_a(-4.8F, 3.6F, -10.0F);
        hub33.field_78795_f = 0.1F; hub33.field_78808_h = 0.2F;
        bone5.func_78792_a(hub33);

        // Same pattern on bone5b at x ±3.6 and z -3 and -7, with a smaller lean of ±0.15 rad.
        ModelRenderer hub33b = new ModelRenderer(this, 170, 88);
        hub33b.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub33b.func_78793_a(3.6F, 3.2F, -3.0F);
        hub33b.field_78795_f = 0.05F; hub33b.field_78808_h = -0.15F;
        bone5b.func_78792_a(hub33b);

        ModelRenderer hub34b = new ModelRenderer(this, 178, 88);
        hub34b.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub34b.func_78793_a(-3.6F, 3.2F, -3.0F);
        hub34b.field_78795_f = 0.05F; hub34b.field_78808_h = 0.15F;
        bone5b.func_78792_a(hub34b);

        ModelRenderer hub35b = new ModelRenderer(this, 0, 97);
        hub35b.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub35b.func_78793_a(3.6F, 3.2F, -7.0F);
        hub35b.field_78795_f = 0.05F; hub35b.field_78808_h = -0.15F;
        bone5b.func_78792_a(hub35b);

        ModelRenderer hub36b = new ModelRenderer(this, 8, 97);
        hub36b.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 4, 2, -0.35F);
        hub36b.func_78793_a(-3.6F, 3.2F, -7.0F);
        hub36b.field_78795_f = 0.05F; hub36b.field_78808_h = 0.15F;
        bone5b.func_78792_a(hub36b);

        // An X angle of 2.98 rad is close to a half turn, so these boxes, laid out to run toward
        // +y from their point, end up pointing mostly upward from the jaw's top edge at y=0; the
        // third pair at z=-15.5 is one unit taller.
        ModelRenderer hub9 = new ModelRenderer(this, 78, 88);
        hub9.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 5, 2, -0.35F);
        hub9.func_78793_a(-9.0F, 0.0F, -9.0F);
        hub9.field_78795_f = 2.98F; hub9.field_78808_h = -0.25F;
        jawL.func_78792_a(hub9);

        ModelRenderer hub10 = new ModelRenderer(this, 86, 88);
        hub10.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 5, 2, -0.35F);
        hub10.func_78793_a(9.0F, 0.0F, -9.0F);
        hub10.field_78795_f = 2.98F; hub10.field_78808_h = 0.25F;
        jawR.func_78792_a(hub10);

        ModelRenderer hub11b = new ModelRenderer(this, 94, 88);
        hub11b.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 5, 2, -0.35F);
        hub11b.func_78793_a(-9.0F, 0.0F, -12.5F);
        hub11b.field_78795_f = 2.98F; hub11b.field_78808_h = -0.25F;
        jawL.func_78792_a(hub11b);

        ModelRenderer hub12b = new ModelRenderer(this, 102, 88);
        hub12b.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 5, 2, -0.35F);
        hub12b.func_78793_a(9.0F, 0.0F, -12.5F);
        hub12b.field_78795_f = 2.98F; hub12b.field_78808_h = 0.25F;
        jawR.func_78792_a(hub12b);

        ModelRenderer hub13b = new ModelRenderer(this, 34, 88);
        hub13b.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 6, 2, -0.35F);
        hub13b.func_78793_a(-9.0F, 0.0F, -15.5F);
        hub13b.field_78795_f = 2.98F; hub13b.field_78808_h = -0.25F;
        jawL.func_78792_a(hub13b);

        ModelRenderer hub14b = new ModelRenderer(this, 42, 88);
        hub14b.func_78790_a(-1.0F, -1.0F, -1.0F, 2, 6, 2, -0.35F);
        hub14b.func_78793_a(9.0F, 0.0F, -15.5F);
        hub14b.field_78795_f = 2.98F; hub14b.field_78808_h = 0.25F;
        jawR.func_78792_a(hub14b);

        // bone9crown and bone6crown, and the thinner bone9base and bone6base, hang from bone2 at x
        // ±2.6 and ±0.9; the -0.2 and -0.15 inflations narrow them to 1.6 and 0.7 wide.
        ModelRenderer bone9crown = new ModelRenderer(this, 18, 88);
        bone9crown.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 7, 2, -0.2F);
        bone9crown.func_78793_a(2.6F, 3.0F, -3.8F);
        bone9crown.field_78795_f = 0.3F; bone9crown.field_78808_h = -0.12F;
        bone2.func_78792_a(bone9crown);

        ModelRenderer bone9base = new ModelRenderer(this, 106, 97);
        bone9base.func_78790_a(-0.5F, 0.0F, -0.5F, 1, 3, 1, -0.15F);
        bone9base.func_78793_a(0.9F, 3.0F, -5.2F);
        bone9base.field_78795_f = 0.25F;
        bone2.func_78792_a(bone9base);

        ModelRenderer bone6crown = new ModelRenderer(this, 26, 88);
        bone6crown.func_78790_a(-1.0F, 0.0F, -1.0F, 2, 7, 2, -0.2F);
        bone6crown.func_78793_a(-2.6F, 3.0F, -3.8F);
        bone6crown.field_78795_f = 0.3F; bone6crown.field_78808_h = 0.12F;
        bone2.func_78792_a(bone6crown);

        ModelRenderer bone6base = new ModelRenderer(this, 110, 97);
        bone6base.func_78790_a(-0.5F, 0.0F, -0.5F, 1, 3, 1, -0.15F);
        bone6base.func_78793_a(-0.9F, 3.0F, -5.2F);
        bone6base.field_78795_f = 0.25F;
        bone2.func_78792_a(bone6base);

        // Traced through eyes (0, 0, -6), the point z=-9.55 and the box start -0.5, the plate's
        // front sits at z=-16.05, while the skull's front face is at -6 - 9 - 1 = -16; with eyes
        // posed like head the plate stands 0.05 proud of it and shares no plane, and it spans y
        // -6.9..-1.9 and x 1.9..8.9, inside the skull face.
        ModelRenderer bone16 = new ModelRenderer(this, 16, 97);
        bone16.func_78790_a(-3.5F, -2.5F, -0.5F, 7, 5, 1, 0.0F);
        bone16.func_78793_a(5.4F, -4.4F, -9.55F);
        this.eyes.func_78792_a(bone16);

        // bone26 sits at x -5.4, covering x -8.9..-1.9 on the other side of the same face.
        ModelRenderer bone26 = new ModelRenderer(this, 32, 97);
        bone26.func_78790_a(-3.5F, -2.5F, -0.5F, 7, 5, 1, 0.0F);
        bone26.func_78793_a(-5.4F, -4.4F, -9.55F);
        this.eyes.func_78792_a(bone26);
    }

}

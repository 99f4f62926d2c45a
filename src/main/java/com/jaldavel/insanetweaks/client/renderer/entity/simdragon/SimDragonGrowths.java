/*
 * Grafts extra boxes onto named bones of a dragon Tabula model and animates some of them each
 * frame. attach() builds every part through add(), which hangs each part on an earlier added part
 * or on the model's bone of that name and records it by name. pick() then gathers the pulsing and
 * flapping parts into static arrays, and each flap's starting pitch is saved beside it. animate()
 * reads only that shared static state, and a later attach() replaces the arrays, so only the most
 * recently attached model's parts move.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Extra growths grafted onto the dragon model's bones, with a little animation: a slow pulse on the
// swellings and a twitch of the flaps when the dragon is hurt.
@SideOnly(Side.CLIENT)
final class SimDragonGrowths {

    // Growths that swell and ebb, by name.
    private static final String[] PULSING = {
            "hump", "tumorL", "tumorL2", "tumorR"
    };

    // Growths that twitch when the dragon is struck, by name.
    private static final String[] FLAPS = {
            "flapHipT", "flapHipB", "flapHipF", "flapHipK",
            "flapNeckT", "flapNeckB", "flapNeckF"
    };

    /**
     * Pulse depth: the scale swings between 1 - 0.07 = 0.93 and 1 + 0.07 = 1.07.
     */
    private static final float PULSE = 0.07F;

    // How far a flap swings, in radians, right after the dragon is hurt.
    private static final float FLAP_TWITCH = 0.45F;

    /**
     * The arrays start empty rather than null, so animate() can run before attach() with no null
     * check and simply does nothing.
     */
    private static AdvancedModelRenderer[] pulsing = new AdvancedModelRenderer[0];
    private static AdvancedModelRenderer[] flaps   = new AdvancedModelRenderer[0];
    /**
     * Parallel to flaps: flapRestX[i] holds the resting pitch of flaps[i], in radians, and both
     * arrays are rebuilt together in attach().
     */
    private static float[] flapRestX               = new float[0];

    private SimDragonGrowths() {}

    // Pulses the swellings uniformly and shakes the flaps; phase offsets keep the parts out of step.
    static void animate(float ageInTicks, int hurtTime) {
        for (int i = 0; i < pulsing.length; i++) {
            // The sine advances 0.09 rad per tick, a period of about 70 ticks, and the i * 1.7
            // offset staggers the parts. For example, at ageInTicks 0 part 0 has scale 1.0 and
            // part 1 has 1 + 0.07·sin(1.7) ≈ 1.069. All four swellings are added with scale 1, so
            // the uniform rescale loses no per-axis scaling.
            float k = 1.0F + PULSE * MathHelper.func_76126_a(ageInTicks * 0.09F + i * 1.7F);
            pulsing[i].setScale(k, k, k);
        }

        // hurtTime counts down after a hit, so the flaps rest while the dragon is unhurt.
        float hurt = hurtTime / 10.0F;

        for (int i = 0; i < flaps.length; i++) {
            // The angle is set from the stored rest pitch instead of added to the current one, so
            // the swing never builds up across frames. The amplitude is 0.45·hurt: hurtTime 10
            // swings up to 0.45 rad, hurtTime 5 up to 0.225 rad, and 0 holds the flap at rest. At
            // 1.6 rad per tick it repeats about every 3.9 ticks.
            flaps[i].field_78795_f = flapRestX[i] + FLAP_TWITCH * hurt
                    * MathHelper.func_76126_a(ageInTicks * 1.6F + i * 2.1F);
        }
    }

    /**
     * Keeps only the names that were built, in list order, so the result can be shorter than the
     * name list or even empty when a host bone was missing.
     */
    private static AdvancedModelRenderer[] pick(Map<String, AdvancedModelRenderer> made, String[] names) {
        List<AdvancedModelRenderer> found = new ArrayList<AdvancedModelRenderer>();
        for (String name : names) {
            if (made.get(name) != null) {
                found.add(made.get(name));
            }
        }
        return found.toArray(new AdvancedModelRenderer[found.size()]);
    }

    // Builds the growths onto the model's bones, then collects the animated ones.
    static void attach(IceAndFireTabulaModel model) {
        // Maps each added part's name to its renderer, so later entries can name it as their
        // parent and pick() can find the animated ones. Because of this, a part must be added
        // after its parent.
        Map<String, AdvancedModelRenderer> made = new HashMap<String, AdvancedModelRenderer>();

        // Ribs, left and right, each with a lower segment hung on it
        add(model, made, "ribL0", "BodyUpper", 240, 0, -0.5F, 0, -0.5F,  1, 4, 1,  2.72F, -0.9F, 1.2F,   0, 0, -18.33F, 1, 1, 1);
        // The lower segment hangs 3.6 down its 4-tall rib, near the tip, and bends a further
        // 54.43° about z.
        add(model, made, "ribL0b", "ribL0", 228, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, 54.43F, 1, 1, 1);
        add(model, made, "ribL1", "BodyUpper", 244, 0, -0.5F, 0, -0.5F,  1, 4, 1,  2.72F, -0.9F, 3.1F,   0, 0, -21.2F, 1, 1, 1);
        add(model, made, "ribL1b", "ribL1", 232, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, 54.43F, 1, 1, 1);
        add(model, made, "ribL2", "BodyUpper", 248, 0, -0.5F, 0, -0.5F,  1, 4, 1,  2.72F, -0.9F, 5,   0, 0, -18.33F, 1, 1, 1);
        add(model, made, "ribL2b", "ribL2", 236, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, 54.43F, 1, 1, 1);
        add(model, made, "ribL3", "BodyUpper", 252, 0, -0.5F, 0, -0.5F,  1, 4, 1,  2.72F, -0.9F, 6.8F,   0, 0, -21.2F, 1, 1, 1);
        add(model, made, "ribL3b", "ribL3", 240, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, 54.43F, 1, 1, 1);
        // The right ribs mirror the left ones, with x and the z angles negated, at the same z
        // positions 1.2, 3.1, 5 and 6.8.
        add(model, made, "ribR0", "BodyUpper", 204, 7, -0.5F, 0, -0.5F,  1, 4, 1, -2.72F, -0.9F, 1.2F,   0, 0, 18.33F, 1, 1, 1);
        add(model, made, "ribR0b", "ribR0", 244, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, -54.43F, 1, 1, 1);
        add(model, made, "ribR1", "BodyUpper", 208, 7, -0.5F, 0, -0.5F,  1, 4, 1, -2.72F, -0.9F, 3.1F,   0, 0, 21.2F, 1, 1, 1);
        add(model, made, "ribR1b", "ribR1", 248, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, -54.43F, 1, 1, 1);
        add(model, made, "ribR2", "BodyUpper", 212, 7, -0.5F, 0, -0.5F,  1, 4, 1, -2.72F, -0.9F, 5,   0, 0, 18.33F, 1, 1, 1);
        add(model, made, "ribR2b", "ribR2", 252, 7, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, -54.43F, 1, 1, 1);
        add(model, made, "ribR3", "BodyUpper", 216, 7, -0.5F, 0, -0.5F,  1, 4, 1, -2.72F, -0.9F, 6.8F,   0, 0, 21.2F, 1, 1, 1);
        add(model, made, "ribR3b", "ribR3", 204, 12, -0.5F, 0, -0.5F,  1, 3, 1,  0, 3.6F, 0,   0, 0, -54.43F, 1, 1, 1);
        // These four names match PULSING, so renaming one here stops its pulse.
        add(model, made, "hump", "BodyUpper", 204, 0 , -2.5F,-2.2F, -2.5F,  5, 2, 5,  0.595F, -1.3F, 3.6F,   6, 12, 5, 1, 1, 1);
        add(model, made, "tumorL", "BodyUpper", 224, 0 , -1.5F,-1.5F, -1.5F,  3, 3, 3,  2.465F, -0.6F, 1.4F,   17, 23, 11, 1, 1, 1);
        add(model, made, "tumorL2", "BodyUpper", 208, 12 , -1.0F,-1.0F, -1.0F,  2, 2, 2,  2.89F, 1.2F, 3.2F,   -9, 30, 14, 1, 1, 1);
        add(model, made, "tumorR", "BodyLower", 216, 12 , -1.0F,-1.0F, -1.0F,  2, 2, 2,  -2.805F, -0.4F, 2.6F,   12, -20, -8, 1, 1, 1);
        add(model, made, "spineA", "BodyUpper", 220, 7 , -0.5F,-4.0F, -0.5F,  1, 4, 1,  -0.51F,-3.1F, 2, -28, 0, 14, 1, 1, 1);
        add(model, made, "spineB", "BodyUpper", 236, 0 , -0.5F,-5.0F, -0.5F,  1, 5, 1,  0.765F,-3.0F, 4.4F, -40, 0, -18, 1, 1, 1);
        add(model, made, "spineC", "BodyUpper", 214, 16 , -0.5F,-2.0F, -0.5F,  1, 2, 1,  -1.36F,-2.4F, 5.8F, -20, 0, 35, 1, 1, 1);
        add(model, made, "spineD", "BodyLower", 224, 12 , -0.5F,-3.0F, -0.5F,  1, 3, 1,  0.255F,-1.8F, 1.8F, -52, 0, 22, 1, 1, 1);
        add(model, made, "spineE", "BodyLower", 224, 7 , -0.5F,-4.0F, -0.5F,  1, 4, 1,  -0.34F,-1.7F, 5, -35, 0, -28, 1, 1, 1);
        add(model, made, "spineF", "Neck1", 228, 12 , -0.5F,-3.0F, -0.5F,  1, 3, 1,  0.3F,-2.2F, -2, 25, 0, 20, 1, 1, 1);
        add(model, made, "spineG", "Neck2", 218, 16 , -0.5F,-2.0F, -0.5F,  1, 2, 1,  -0.375F,-2.8F, -3, 35, 0, -25, 1, 1, 1);
        add(model, made, "spineH", "Tail1", 232, 12 , -0.5F,-3.0F, -0.5F,  1, 3, 1,  0.16F,-2.1F, 3, -55, 0, 18, 1, 1, 1);
        add(model, made, "plateT2", "Tail2", 236, 12 , -1.5F,-0.5F, -1.5F,  3, 1, 3,  0,-1.9F, 2.5F, 14, 17, 9, 1, 1, 1);
        add(model, made, "plateT3", "Tail3", 204, 16 , -1.0F,-0.5F, -1.5F,  2, 1, 3,  0,-1.6F, 3.5F, 12, -14, -7, 1, 1, 1);
        add(model, made, "plateT3b", "Tail3", 222, 16 , -1.0F,-0.5F, -1.0F,  2, 1, 2,  0,-1.5F, 6.8F, 18, 22, 6, 1, 1, 1);
        add(model, made, "cavHip", "BodyLower", 230, 16 , -2.0F,-1.5F, -2.0F,  2, 3, 4,  2.975F,2.22F, 4.34F, 0, 0, 0, 1, 1, 1);
        // A 0.5 scale on x and z thins each bar to half its width and depth.
        add(model, made, "barHip1", "BodyLower", 214, 23 , -0.5F,-1.5F, -0.5F,  1, 3, 1,  1.87F,2.22F, 3.44F, 0, 0, 8, 0.5F, 1, 0.5F);
        add(model, made, "barHip2", "BodyLower", 218, 23 , -0.5F,-1.5F, -0.5F,  1, 3, 1,  2.125F,2.22F, 5.14F, 0, 0, -6, 0.5F, 1, 0.5F);
        // The flaps are squashed to 0.35 on x and all have an x angle of 0, so their saved rest
        // pitch is 0. The twitch changes only x, leaving the y and z angles given here.
        add(model, made, "flapHipT", "BodyLower", 222, 23 , 0.0F,-2.0F, -1.0F,  1, 2, 2,  2.975F,0.82F, 4.34F, 0, 0, 38, 0.35F, 1, 1);
        add(model, made, "flapHipB", "BodyLower", 228, 23 , 0.0F,0.0F, -1.0F,  1, 2, 2,  2.975F,3.62F, 4.64F, 0, 0, -42, 0.35F, 1, 1);
        add(model, made, "flapHipF", "BodyLower", 234, 23 , 0.0F,-1.0F, -2.0F,  1, 2, 2,  2.975F,2.22F, 2.44F, 0, -35, 0, 0.35F, 1, 1);
        add(model, made, "flapHipK", "BodyLower", 240, 23 , 0.0F,-1.0F, 0.0F,  1, 2, 2,  2.975F,2.42F, 6.24F, 0, 40, 0, 0.35F, 1, 1);
        add(model, made, "cavNeck", "Neck2", 242, 16 , 0.0F,-1.5F, -2.0F,  2, 3, 4,  -1.5F,-0.2F, -1.25F, 0, 0, 0, 1, 1, 1);
        add(model, made, "barNeck", "Neck2", 204, 23 , -0.5F,-0.5F, -2.0F,  1, 1, 4,  -0.675F,0.1F, -1.25F, 0, 0, 0, 0.5F, 0.5F, 1);
        add(model, made, "flapNeckT", "Neck2", 246, 23 , -1.0F,-2.0F, -1.0F,  1, 2, 2,  -1.5F,-1.6F, -1.25F, 0, 0, -38, 0.35F, 1, 1);
        add(model, made, "flapNeckB", "Neck2", 204, 28 , -1.0F,0.0F, -1.0F,  1, 2, 2,  -1.5F,1.2F, -1.45F, 0, 0, 40, 0.35F, 1, 1);
        add(model, made, "flapNeckF", "Neck2", 210, 28 , -1.0F,-1.0F, -2.0F,  1, 2, 2,  -1.5F,-0.2F, -3.15F, 0, 35, 0, 0.35F, 1, 1);

        // The order of PULSING and FLAPS sets each part's index i, and so its phase offset in
        // animate().
        pulsing = pick(made, PULSING);
        flaps   = pick(made, FLAPS);

        // Remember each flap's resting pitch so the twitch swings around it.
        flapRestX = new float[flaps.length];
        for (int i = 0; i < flaps.length; i++) {
            flapRestX[i] = flaps[i].field_78795_f;
        }
    }

    /**
     * u, v is the texture offset. x, y, z is the box corner relative to the rotation point, and w,
     * h, d its size. px, py, pz is the rotation point on the host, ax, ay, az the angles in
     * degrees, and sx, sy, sz the scale.
     */
    private static void add(IceAndFireTabulaModel model, Map<String, AdvancedModelRenderer> made, String name,
                            String parent, int u, int v,
                            float x, float y, float z, int w, int h, int d,
                            float px, float py, float pz,
                            float ax, float ay, float az,
                            float sx, float sy, float sz) {
        // Prefer another added part as the parent, else the model's own bone, so parts can be chained.
        AdvancedModelRenderer host = made.get(parent);
        // model.getCube is consulted only when no added part has this name.
        if (host == null) {
            host = model.getCube(parent);
        }
        // With no host found, the part is never entered in made, so parts chained to it are
        // skipped too unless the model has a bone of that name.
        if (host == null) {
            return;
        }
        AdvancedModelRenderer part = new AdvancedModelRenderer(model, u, v);
        // For example, the hump's corner -2.5, -2.2, -2.5 with size 5, 2, 5 centres the box on its
        // rotation point in x and z.
        part.func_78789_a(x, y, z, w, h, d);
        // Rotation point on the host; angles are given in degrees
        part.func_78793_a(px, py, pz);
        // For example, the left rib's -18.33° becomes about -0.32 rad.
        part.field_78795_f = (float) Math.toRadians(ax);
        part.field_78796_g = (float) Math.toRadians(ay);
        part.field_78808_h = (float) Math.toRadians(az);
        // Per-axis scale, only where it differs from 1
        if (sx != 1.0F || sy != 1.0F || sz != 1.0F) {
            part.setScale(sx, sy, sz);
        }
        // As a child, the part follows its host's position and rotation.
        host.func_78792_a(part);
        // A part is recorded only once it is attached, so made holds only parts that are in the
        // model.
        made.put(name, part);
    }
}

package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.util.IceAndFireTabulaModel;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Wound overlays on the right-side limbs of the IaF dragon Tabula model.
 */
@SideOnly(Side.CLIENT)
final class SimDragonWounds {

    /**
     * Overlay boxes are built with this inflation so they sit slightly outside the limb cube they
     * cover.
     */
    private static final float INFLATE = 0.06F;

    private SimDragonWounds() {
    }

    /**
     * Attach the wound overlays to the model's thigh, leg and toe cubes.
     * The given X scale is applied to the thigh and leg overlays.
     */
    static void attach(IceAndFireTabulaModel model, float leftMirrorScale) {
        // Thigh and leg take the caller's X scale. The toe overlay always keeps scale 1.0.
        add(model, "ThighR", 200, 96, -1.43F, -0.5F, -2.0F, 3, 7, 4, leftMirrorScale);
        add(model, "LegR", 220, 96, -1.0F, -0.5F, 0.0F, 2, 7, 2, leftMirrorScale);
        add(model, "ToeR2", 232, 96, -0.5F, -0.8F, -3.1F, 1, 2, 4, 1.0F);
    }

    /** Adds an overlay cube onto the named parent tabula model part. Silently skips unknown names. */
    private static void add(IceAndFireTabulaModel model, String parent, int u, int v,
                            float x, float y, float z, int w, int h, int d,
                            float scaleX) {
        AdvancedModelRenderer cube = model.getCube(parent);
        // Models without this cube get no overlay for it, and the other overlays are still
        // attached.
        if (cube == null) {
            return;
        }
        AdvancedModelRenderer overlay = new AdvancedModelRenderer(model, u, v);
        overlay.func_78790_a(x, y, z, w, h, d, INFLATE);
        // Only X is scaled; Y and Z stay at 1.
        overlay.setScale(scaleX, 1.0F, 1.0F);
        cube.func_78792_a(overlay);
    }
}

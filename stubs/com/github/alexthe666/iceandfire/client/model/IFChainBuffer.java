// Stand-in for Ice and Fire's IFChainBuffer, written from this mod's calls: follows how far an
// entity's body has turned lately, so a chain of cubes can roll (flap) into the turn and level out
// after it.
package com.github.alexthe666.iceandfire.client.model;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class IFChainBuffer {
    /** Degrees of roll built up by the recent turn. */
    private float rollVariation;
    private int rollTimer;

    /**
     * Called once a tick: adds this tick's body turn up to maxAngle; once the body has been still
     * for bufferTime ticks, eases back to 0 by angleDecrement a tick.
     */
    public void calculateChainFlapBuffer(float maxAngle, int bufferTime, float angleDecrement, EntityLivingBase entity) {
        float turn = MathHelper.func_76142_g(entity.field_70761_aq - entity.field_70760_ar);
        if (turn != 0.0F) {
            rollVariation = MathHelper.func_76131_a(rollVariation + turn, -maxAngle, maxAngle);
            rollTimer = 0;
        } else if (rollTimer < bufferTime) {
            rollTimer++;
        } else if (Math.abs(rollVariation) <= angleDecrement) {
            rollVariation = 0.0F;
        } else {
            rollVariation -= Math.signum(rollVariation) * angleDecrement;
        }
    }

    /** Shares the roll out over the cubes' Z angles. */
    public void applyChainFlapBuffer(AdvancedModelRenderer... boxes) {
        float share = (float) Math.toRadians(rollVariation) / boxes.length;
        for (AdvancedModelRenderer box : boxes) {
            box.field_78808_h += share;
        }
    }
}

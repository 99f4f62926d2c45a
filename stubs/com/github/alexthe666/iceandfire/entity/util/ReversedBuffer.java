// Stand-in for Ice and Fire's ReversedBuffer, written from this mod's calls: like LLibrary's
// ChainBuffer but the chain swings with the body's turn instead of lagging behind it (a neck
// leading into the turn).
package com.github.alexthe666.iceandfire.entity.util;

import net.ilexiconn.llibrary.client.model.tools.AdvancedModelRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class ReversedBuffer {
    /** Degrees the chain leads the body's turn. */
    private float yawVariation;
    private int yawTimer;

    /**
     * Called once a tick: adds this tick's body turn up to maxAngle; once the body has been still
     * for bufferTime ticks, eases back to 0 by angleDecrement a tick.
     */
    public void calculateChainSwingBuffer(float maxAngle, int bufferTime, float angleDecrement, EntityLivingBase entity) {
        float turn = MathHelper.func_76142_g(entity.field_70761_aq - entity.field_70760_ar);
        if (turn != 0.0F) {
            yawVariation = MathHelper.func_76131_a(yawVariation + turn, -maxAngle, maxAngle);
            yawTimer = 0;
        } else if (yawTimer < bufferTime) {
            yawTimer++;
        } else if (Math.abs(yawVariation) <= angleDecrement) {
            yawVariation = 0.0F;
        } else {
            yawVariation -= Math.signum(yawVariation) * angleDecrement;
        }
    }

    /** Shares the lead out over the cubes' Y angles. */
    public void applyChainSwingBuffer(AdvancedModelRenderer... boxes) {
        float share = (float) Math.toRadians(yawVariation) / boxes.length;
        for (AdvancedModelRenderer box : boxes) {
            box.field_78796_g += share;
        }
    }
}

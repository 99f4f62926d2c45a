// Stand-in for LLibrary's ChainBuffer, written from this mod's calls: follows how far an entity's body
// has turned lately, so a chain of cubes (a tail) can swing behind the turn and settle back after it.
package net.ilexiconn.llibrary.client.model.tools;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class ChainBuffer {
    /** Degrees the chain lags behind the body's turn. */
    private float yawVariation;
    private int yawTimer;

    /**
     * Called once a tick: adds this tick's body turn (lagging, so opposite to it) up to maxAngle;
     * once the body has been still for bufferTime ticks, eases back to 0 by angleDecrement a tick.
     */
    public void calculateChainSwingBuffer(float maxAngle, int bufferTime, float angleDecrement, EntityLivingBase entity) {
        float turn = turnThisTick(entity);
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

    /** This tick's body turn in degrees, signed the way the chain swings (lagging: against the turn). */
    protected float turnThisTick(EntityLivingBase entity) {
        return MathHelper.func_76142_g(entity.field_70760_ar - entity.field_70761_aq);
    }

    /** Shares the lag out over the cubes' Y angles. */
    public void applyChainSwingBuffer(AdvancedModelRenderer... boxes) {
        float share = (float) Math.toRadians(yawVariation) / boxes.length;
        for (AdvancedModelRenderer box : boxes) {
            box.field_78796_g += share;
        }
    }
}

// Stand-in for Ice and Fire's ReversedBuffer, written from this mod's calls: like LLibrary's
// ChainBuffer but the chain swings with the body's turn instead of lagging behind it (a neck
// leading into the turn).
package com.github.alexthe666.iceandfire.entity.util;

import net.ilexiconn.llibrary.client.model.tools.ChainBuffer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.MathHelper;

public class ReversedBuffer extends ChainBuffer {
    /** Leads the turn: the body's turn as it is. */
    @Override
    protected float turnThisTick(EntityLivingBase entity) {
        return MathHelper.func_76142_g(entity.field_70761_aq - entity.field_70760_ar);
    }
}

package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.github.alexthe666.iceandfire.client.model.IFChainBuffer;
import com.github.alexthe666.iceandfire.entity.util.ReversedBuffer;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.ilexiconn.llibrary.client.model.tools.ChainBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-side chain buffers for the Sim Dragon's animation: a roll flap
 * buffer, a reversed turn buffer and a tail swing buffer, kept in the
 * dragon's {@code animationBuffers} slot.
 */
@SideOnly(Side.CLIENT)
public final class SimDragonBuffers {

    /**
     * Package-private so renderers can read the buffers through of().
     */
    final IFChainBuffer roll = new IFChainBuffer();
    final ReversedBuffer turn = new ReversedBuffer();
    final ChainBuffer tail = new ChainBuffer();

    private SimDragonBuffers() {
    }

    /** A new buffer set, typed as Object for the dragon's slot. */
    public static Object create() {
        return new SimDragonBuffers();
    }

    /** Ticks all three buffers; does nothing if the dragon holds no buffer set. */
    public static void update(EntitySimDragon dragon) {
        // instanceof is false for null, so a dragon whose slot is empty is skipped.
        if (dragon.animationBuffers instanceof SimDragonBuffers) {
            SimDragonBuffers b = (SimDragonBuffers) dragon.animationBuffers;
            b.roll.calculateChainFlapBuffer(50.0f, 10, 4.0f, dragon);
            b.turn.calculateChainSwingBuffer(50.0f, 0, 4.0f, dragon);
            b.tail.calculateChainSwingBuffer(90.0f, 10, 2.5f, dragon);
        }
    }

    /** The dragon's buffer set, or null if it holds none. */
    static SimDragonBuffers of(EntitySimDragon dragon) {
        // Returns null for an empty or foreign slot, so callers must check.
        return dragon.animationBuffers instanceof SimDragonBuffers ? (SimDragonBuffers) dragon.animationBuffers : null;
    }
}

/*
 * Checks that the head's snout shift and size factor scale with the body scale.
 */
package com.jaldavel.insanetweaks.entities.simdragon.core;

import static com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonHeadFit.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class SimDragonHeadFitTest {
    @Test
    public void snoutShiftAndSizeFollowTheBodyScale() {
        // The shift doubles with the second argument, 0.205 to 0.41; sizeFactor reads 1 at 1.4 and
        // 2 at 2.8, so 1.4 is its reference scale.
        assertEquals(0.205, snoutShift(1.4, 1), 1e-9);
        assertEquals(0.41, snoutShift(1.4, 2), 1e-9);
        assertEquals(0.8425, snoutShift(2.4, 1), 1e-9);
        assertEquals(1.0, sizeFactor(1.4), 1e-9);
        assertEquals(2.0, sizeFactor(2.8), 1e-9);
    }
}

package com.jaldavel.insanetweaks.entities.simdragon.core;

/**
 * The sizing rule for fitting a head onto the dragon's neck.
 */
public final class SimDragonHeadFit {
    /** The IaF snout offset, in model pixels. */
    public static final double IAF_SNOUT = 8.8;
    /** The head's snout point, in model pixels. */
    public static final double HEAD_SNOUT = 40.8;
    /** The head's own scale on a {@link #DEFAULT_SCALE} body. */
    public static final double BASE_SCALE = 0.25;
    /** Where the neck mount sits, in model pixels. */
    public static final double MOUNT_Z = 2.2;
    /** The body scale the fit was tuned at. */
    public static final double DEFAULT_SCALE = 1.4;

    private SimDragonHeadFit() {}

    /** The shift the mouth origin needs, relative to the neck mount. */
    public static double snoutShift(double bodyScale, double neckLocatorScale) {
        // Snout length per unit of body scale, in pixels.
        double snoutPerScale = 10.2;
        // Pixels to blocks.
        double factor = (snoutPerScale * bodyScale - MOUNT_Z - IAF_SNOUT) / 16.0;

        // At body scale 1.4 this is (14.28 - 2.2 - 8.8) / 16 = 0.205, then multiplied by
        // neckLocatorScale.
        return factor * neckLocatorScale;
    }

    /** How the head scales with the body: 1.0 at {@link #DEFAULT_SCALE}. */
    public static double sizeFactor(double bodyScale) {
        // Linear: a body scale of 2.8 gives 2.0.
        return bodyScale / DEFAULT_SCALE;
    }
}

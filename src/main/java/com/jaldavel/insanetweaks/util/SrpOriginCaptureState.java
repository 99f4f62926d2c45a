package com.jaldavel.insanetweaks.util;

import com.jaldavel.insanetweaks.InsaneTweaksMod;

/**
 * The log of SRP infection-origin snapshots (ZhonyasEventHandler).
 */
public final class SrpOriginCaptureState {

    private SrpOriginCaptureState() {}

    /** Logs at debug level; the message takes its arguments in {} placeholders. */
    public static void debug(String format, Object... args) {
        InsaneTweaksMod.LOGGER.debug("[InsaneTweaks] SRP origin: " + format, args);
    }
}

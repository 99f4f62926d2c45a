package com.jaldavel.insanetweaks.sanctuary;

/** Operational status of a Sanctuary; unknown ids map to {@link #NO_PYRAMID}. */
public enum SanctuaryStatus {
    ACTIVE,
    NO_PYRAMID,
    DIM_BLACKLISTED;

    public static SanctuaryStatus byId(int id) {
        SanctuaryStatus[] values = values();
        // Ids are ordinals, so reordering the constants changes how stored ids decode. Ids -1 and
        // 3 both give NO_PYRAMID.
        return id >= 0 && id < values.length ? values[id] : NO_PYRAMID;
    }
}

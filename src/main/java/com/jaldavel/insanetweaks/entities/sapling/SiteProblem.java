package com.jaldavel.insanetweaks.entities.sapling;

/**
 * Reasons a site refuses ignition. Each cause maps to one translation key.
 */
public enum SiteProblem {
    OWNER_AWAY("owner_away"),
    NO_RING("no_ring"),
    DIMENSION("dimension"),
    PHASE_TOO_LOW("phase_too_low"),
    NO_INFESTATION("no_infestation"),
    NO_GROUND("no_ground"),
    ROOFED("roofed"),
    CROWDED("crowded"),
    SANCTUARY("sanctuary"),
    ALREADY_ACTIVE("already_active");

    private final String id;

    SiteProblem(String id) {
        this.id = id;
    }

    /**
     * The key is the fixed prefix plus the id, e.g. ROOFED gives
     * "msg.insanetweaks.sapling.problem.roofed". Renaming an id needs a matching lang entry.
     */
    public String langKey() {
        return "msg.insanetweaks.sapling.problem." + id;
    }
}

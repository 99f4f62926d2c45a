package com.jaldavel.insanetweaks.entities.simdragon.core;

/** How a hit's type relates to a dragon; decides the multiplier it answers to. */
public enum SimDragonDamageKind {
    /**
     * OTHER is the only kind with no multiplier of its own.
     */
    FIRE, FROST, LIGHTNING, MAGIC, OTHER
}

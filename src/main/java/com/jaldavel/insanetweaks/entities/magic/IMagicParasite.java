package com.jaldavel.insanetweaks.entities.magic;

/**
 * Shared trait of the InsaneTweaks Magic Parasites, exposing the parasite's current
 * arcane state so other code can query it without knowing the concrete species.
 */
public interface IMagicParasite {

    /** Not actively casting. */
    byte STATE_IDLE = 0;
    /** Telegraph: winding up an arcane technique. */
    byte STATE_TELEGRAPH = 1;
    /** Ward active. */
    byte STATE_WARD = 2;

    byte getArcaneState();

    /**
     * Any state other than STATE_IDLE makes the client draw the aura for these parasites.
     */
    void setArcaneState(byte state);
}

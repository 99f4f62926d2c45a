// Stand-in for Scape and Run Parasites' SRPEnumParticle, written from this mod's calls: SRP's own
// particle kinds.
package com.dhanantry.scapeandrunparasites.client.particle;

public enum SRPEnumParticle {
    BLOOD,
    GCLOUD,
    SPORE,
    GSPLASH
}

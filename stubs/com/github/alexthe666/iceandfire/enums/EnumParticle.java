// Stand-in for Ice and Fire's EnumParticle, written from this mod's calls.
package com.github.alexthe666.iceandfire.enums;

public enum EnumParticle {
    DRAGON_FIRE,
    HYDRA_BREATH
}

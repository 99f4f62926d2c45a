// Stand-in for Ice and Fire's EnumDragonAnimations, written from this mod's calls: Ice and Fire's
// dragon pose models. Ice and Fire's client loads them from its own resources, which are not here,
// so the model stays null until something sets it.
package com.github.alexthe666.iceandfire.client.model.util;

public enum EnumDragonAnimations {
    FLYING_POSE;

    public IceAndFireTabulaModel firedragon_model;
}

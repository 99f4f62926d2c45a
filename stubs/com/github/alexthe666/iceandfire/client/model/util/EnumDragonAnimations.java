// Stand-in for Ice and Fire's EnumDragonAnimations, written from this mod's calls: Ice and Fire's
// dragon pose models, which its client loads at start (the host example's client bootstrap loads this
// class). The flying pose is a blank placeholder, stubs/assets/iceandfire/models/tabula/firedragon/
// firedragon_flying.tbl, holding the wing cubes by name with no art of its own.
package com.github.alexthe666.iceandfire.client.model.util;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.ilexiconn.llibrary.client.model.tabula.TabulaModelHandler;

public enum EnumDragonAnimations {
    FLYING_POSE("firedragon_flying");

    public IceAndFireTabulaModel firedragon_model;

    EnumDragonAnimations(String file) {
        try {
            firedragon_model = new IceAndFireTabulaModel(
                    TabulaModelHandler.INSTANCE.loadTabulaModel("/assets/iceandfire/models/tabula/firedragon/" + file));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

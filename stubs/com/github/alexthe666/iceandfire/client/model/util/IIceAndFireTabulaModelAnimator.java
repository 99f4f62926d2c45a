// Stand-in for Ice and Fire's IIceAndFireTabulaModelAnimator, written from this mod's calls: poses an
// IceAndFireTabulaModel's cubes for one entity each time the model is drawn.
package com.github.alexthe666.iceandfire.client.model.util;

import net.minecraft.entity.Entity;

public interface IIceAndFireTabulaModelAnimator<T extends Entity> {
    /** Called once, when the model has built its cubes. */
    void init(IceAndFireTabulaModel model);

    /** Called on every draw, after the model has been put back to its default pose. */
    void setRotationAngles(IceAndFireTabulaModel model, T entity, float limbSwing, float limbSwingAmount,
            float ageInTicks, float rotationYaw, float rotationPitch, float scale);
}

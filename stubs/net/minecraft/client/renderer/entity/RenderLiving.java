// Stand-in for Minecraft 1.12.2's RenderLiving, written from this mod's calls: the renderer of an
// EntityLiving (everything is RenderLivingBase's; the leash is only drawn, so it is left out).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.EntityLiving;

public abstract class RenderLiving<T extends EntityLiving> extends RenderLivingBase<T> {
    public RenderLiving(RenderManager renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }
}

// Stand-in for Scape and Run Parasites' RenderHull, written from this mod's calls: the renderer of
// the Manducater. Drawing is a no-op; it keeps a model and names its texture.
package com.dhanantry.scapeandrunparasites.client.renderer.entity.primitive;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityHull;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderHull extends RenderLiving<EntityHull> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("srparasites", "textures/entity/monster/hull.png");

    public RenderHull(RenderManager manager) {
        super(manager, new ModelBase() { }, 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityHull entity) {
        return TEXTURE;
    }
}

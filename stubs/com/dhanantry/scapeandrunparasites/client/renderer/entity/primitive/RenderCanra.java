// Stand-in for Scape and Run Parasites' RenderCanra, written from this mod's calls: the renderer of
// the Summoner. Drawing is a no-op; it keeps a model and names its texture.
package com.dhanantry.scapeandrunparasites.client.renderer.entity.primitive;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityCanra;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderCanra extends RenderLiving<EntityCanra> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("srparasites", "textures/entity/monster/canra.png");

    public RenderCanra(RenderManager manager) {
        super(manager, new ModelBase() { }, 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityCanra entity) {
        return TEXTURE;
    }
}

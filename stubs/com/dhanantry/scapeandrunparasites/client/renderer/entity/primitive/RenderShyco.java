// Stand-in for Scape and Run Parasites' RenderShyco, written from this mod's calls: the renderer of
// the Longarms. Drawing is a no-op; it keeps a model and names its texture.
package com.dhanantry.scapeandrunparasites.client.renderer.entity.primitive;

import com.dhanantry.scapeandrunparasites.entity.monster.primitive.EntityShyco;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderShyco extends RenderLiving<EntityShyco> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("srparasites", "textures/entity/monster/shyco.png");

    public RenderShyco(RenderManager manager) {
        super(manager, new ModelBase() { }, 0.5F);
    }

    @Override
    protected ResourceLocation func_110775_a(EntityShyco entity) {
        return TEXTURE;
    }
}

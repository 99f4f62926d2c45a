// Stand-in for Scape and Run Parasites' RenderInfDragonEHead, written from this mod's calls: the
// walking dragon head's renderer, with ModelInfDragonEHead as its main model and a texture per skin.
// Drawing is a no-op. It is generic so that a subclass may extend it raw and override the
// renderer's methods with their erased parameter types.
package com.dhanantry.scapeandrunparasites.client.renderer.entity.infected.head;

import com.dhanantry.scapeandrunparasites.client.model.entity.infected.head.ModelInfDragonEHead;
import com.dhanantry.scapeandrunparasites.entity.monster.infected.head.EntityInfDragonEHead;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class RenderInfDragonEHead<T extends EntityInfDragonEHead> extends RenderLiving<T> {
    private static final float SCALE = 1.5F;

    public RenderInfDragonEHead(RenderManager manager) {
        super(manager, new ModelInfDragonEHead(), 1.0F);
    }

    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return new ResourceLocation("srparasites", "textures/entity/monster/infdragonehead_" + entity.getSkin() + ".png");
    }

    @Override
    protected void func_77041_b(T entity, float partialTicks) {
        GlStateManager.func_179152_a(SCALE, SCALE, SCALE);
    }
}

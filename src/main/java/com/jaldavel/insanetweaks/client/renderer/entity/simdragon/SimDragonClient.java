/*
 * Registers a Forge renderer factory for each of five sim-dragon entity classes: the dragon body,
 * its wing and head parts, the acid flame and the acid fireball. Each factory is handed the
 * RenderManager and builds its renderer only then, so register() creates no renderer itself. The
 * acid flame gets an inline renderer that draws nothing. The other four each use their own
 * renderer class. The whole class is client-only, so register() can only be called on the client
 * side.
 */
package com.jaldavel.insanetweaks.client.renderer.entity.simdragon;

import com.jaldavel.insanetweaks.entities.simdragon.EntityAcidFireball;
import com.jaldavel.insanetweaks.entities.simdragon.EntityAcidFlame;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonHead;
import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragonWing;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Registers the renderers for the sim-dragon entities.
@SideOnly(Side.CLIENT)
public final class SimDragonClient {

    /**
     * The class only carries the static register(), so the private constructor keeps it from being
     * instantiated.
     */
    private SimDragonClient() {}

    /**
     * Binds each entity class to a factory whose type parameter matches that class, so the
     * renderer it returns accepts that entity type.
     */
    public static void register() {
        RenderingRegistry.registerEntityRenderingHandler(EntitySimDragon.class, new IRenderFactory<EntitySimDragon>() {
            @Override
            public Render<? super EntitySimDragon> createRenderFor(RenderManager manager) {
                return new RenderSimDragon(manager);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntitySimDragonWing.class, new IRenderFactory<EntitySimDragonWing>() {
            @Override
            public Render<? super EntitySimDragonWing> createRenderFor(RenderManager manager) {
                return new RenderSimDragonWing(manager);
            }
        });
        RenderingRegistry.registerEntityRenderingHandler(EntitySimDragonHead.class, new IRenderFactory<EntitySimDragonHead>() {
            @Override
            public Render<? super EntitySimDragonHead> createRenderFor(RenderManager manager) {
                return new RenderSimDragonHead(manager);
            }
        });
        // The acid flame has no model of its own, so its factory returns an anonymous Render
        // rather than a named renderer class.
        RenderingRegistry.registerEntityRenderingHandler(EntityAcidFlame.class, new IRenderFactory<EntityAcidFlame>() {
            @Override
            public Render<? super EntityAcidFlame> createRenderFor(RenderManager manager) {
                return new Render<EntityAcidFlame>(manager) {
                    @Override
                    protected ResourceLocation func_110775_a(EntityAcidFlame entity) {
                        // func_76986_a below never binds a texture, so this null is never used to
                        // draw.
                        return null;
                    }

                    // The empty body overrides the base draw, so nothing is drawn for this entity
                    // in any frame.
                    @Override
                    public void func_76986_a(EntityAcidFlame entity, double x, double y, double z, float entityYaw,
                                         float partialTicks) {
                        // effect-only entity
                    }
                };
            }
        });
        // Unlike the flame, the fireball gets a full renderer class, RenderAcidCharge.
        RenderingRegistry.registerEntityRenderingHandler(EntityAcidFireball.class, new IRenderFactory<EntityAcidFireball>() {
            @Override
            public Render<? super EntityAcidFireball> createRenderFor(RenderManager manager) {
                return new RenderAcidCharge(manager);
            }
        });
    }
}

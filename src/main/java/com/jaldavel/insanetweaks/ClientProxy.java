/*
 * Sets up the client half of pre-initialisation. After the shared setup, it subscribes the client
 * event handlers to the Forge event bus. It hooks in the Sim Dragon's client parts when that
 * dragon is available. It then tells the rendering registry which renderer to build for each
 * listed entity class. Renderers are given as factories, so each one is built later from the
 * render manager rather than here.
 */
package com.jaldavel.insanetweaks;

import com.jaldavel.insanetweaks.client.AssimilatedFlameRenderHandler;
import com.jaldavel.insanetweaks.client.DispatcherGraspInputHandler;
import com.jaldavel.insanetweaks.client.particle.RuneSprites;
import com.jaldavel.insanetweaks.client.particle.ToxicFireSprites;
import com.jaldavel.insanetweaks.client.renderer.entity.RenderCorruptedSapling;
import com.jaldavel.insanetweaks.client.renderer.entity.RenderSimBattlemage;
import com.jaldavel.insanetweaks.client.renderer.entity.RenderSimWizard;
import com.jaldavel.insanetweaks.client.renderer.entity.RenderThrallMinion;
import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicLongarms;
import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicManducater;
import com.jaldavel.insanetweaks.client.renderer.entity.magic.RenderMagicSummoner;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.SimDragonClient;
import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;
import com.jaldavel.insanetweaks.entities.EntitySimBattlemage;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicLongarms;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicManducater;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicSummoner;
import com.jaldavel.insanetweaks.entities.projectile.EntityScaleShard;
import com.jaldavel.insanetweaks.entities.simdragon.SimDragonRegistration;
import com.jaldavel.insanetweaks.events.ZhonyaClientHandler;
import com.jaldavel.insanetweaks.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Client-only registrations.
 */
public class ClientProxy extends CommonProxy {
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The shared setup runs first, so whatever it registers exists before the client-only
        // handlers and renderers below refer to it.
        super.preInit(event);
        MinecraftForge.EVENT_BUS.register(new RuneSprites());
        MinecraftForge.EVENT_BUS.register(new AssimilatedFlameRenderHandler());
        MinecraftForge.EVENT_BUS.register(new DispatcherGraspInputHandler());
        MinecraftForge.EVENT_BUS.register(new ZhonyaClientHandler());
        MinecraftForge.EVENT_BUS.register(new ToxicFireSprites());
        // InsaneTweaksMod.preInit calls SimDragonRegistration.register before it calls this proxy,
        // so this check sees the outcome of that registration. When it is false, no Sim Dragon
        // client parts are set up.
        if (SimDragonRegistration.available()) {
            SimDragonClient.register();
        }
        // Scale shards are drawn as a flat thrown-item sprite of the assimilated dragon scales
        // item. The lambda fetches the item renderer from the Minecraft instance only when the
        // factory runs, not at this call.
        RenderingRegistry.registerEntityRenderingHandler(EntityScaleShard.class,
                manager -> new RenderSnowball<>(manager, ModItems.ASSIMILATED_DRAGON_SCALES, Minecraft.func_71410_x().func_175599_af()));
        // Each constructor reference serves as the factory, and the registry hands it the render
        // manager when renderers are built.
        RenderingRegistry.registerEntityRenderingHandler(EntityCorruptedSapling.class, RenderCorruptedSapling::new);
        RenderingRegistry.registerEntityRenderingHandler(EntitySimWizard.class, RenderSimWizard::new);
        RenderingRegistry.registerEntityRenderingHandler(EntitySimBattlemage.class, RenderSimBattlemage::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityThrallMinion.class, RenderThrallMinion::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityMagicLongarms.class, RenderMagicLongarms::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityMagicManducater.class, RenderMagicManducater::new);
        RenderingRegistry.registerEntityRenderingHandler(EntityMagicSummoner.class, RenderMagicSummoner::new);
    }
}

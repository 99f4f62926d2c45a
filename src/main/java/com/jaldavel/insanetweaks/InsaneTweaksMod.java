/*
 * Drives the mod through Forge's three loading phases. Pre-initialisation sets up the mod's
 * elements, a loot function, networking, the screen handler and the entities, then hands over to
 * the side-specific proxy. Initialisation subscribes the gameplay event handlers, some only when a
 * config switch or another mod allows it, and adds the sanctum world generator.
 * Post-initialisation registers the altar rituals and applies the Patchouli flags. The static
 * INSTANCE, filled in by Forge, is what the screen handler is tied to.
 */
package com.jaldavel.insanetweaks;

import com.jaldavel.insanetweaks.anchor.AnchorLeashHandler;
import com.jaldavel.insanetweaks.anchor.AnchorStatueGuard;
import com.jaldavel.insanetweaks.assimilated.AssimilatedFlameHandler;
import com.jaldavel.insanetweaks.assimilated.AssimilatedInfusionAnvilHandler;
import com.jaldavel.insanetweaks.assimilated.AssimilatedStrike;
import com.jaldavel.insanetweaks.assimilated.BurstingScalesHandler;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.entities.EntityBeckonSivMinion;
import com.jaldavel.insanetweaks.entities.EntityCorruptedSapling;
import com.jaldavel.insanetweaks.entities.EntityFerCowMinion;
import com.jaldavel.insanetweaks.entities.EntitySimBattlemage;
import com.jaldavel.insanetweaks.entities.EntitySimWizard;
import com.jaldavel.insanetweaks.entities.EntityThrallMinion;
import com.jaldavel.insanetweaks.entities.projectile.EntityScaleShard;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicLongarms;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicManducater;
import com.jaldavel.insanetweaks.entities.magic.EntityMagicSummoner;
import com.jaldavel.insanetweaks.entities.simdragon.SimDragonRegistration;
import com.jaldavel.insanetweaks.events.PropertyBookAnvilHandler;
import com.jaldavel.insanetweaks.events.AltarRitualHandler;
import com.jaldavel.insanetweaks.events.MagicParasiteHandler;
import com.jaldavel.insanetweaks.events.SaplingParasiteHandler;
import com.jaldavel.insanetweaks.events.SimWizardFactionHandler;
import com.jaldavel.insanetweaks.events.ZhonyasEventHandler;
import com.jaldavel.insanetweaks.init.ModElements;
import com.jaldavel.insanetweaks.init.ModRituals;
import com.jaldavel.insanetweaks.integration.patchouli.PatchouliFlags;
import com.jaldavel.insanetweaks.network.InsaneTweaksNetwork;
import com.jaldavel.insanetweaks.util.AbominationMetaLootFunction;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumFoundHandler;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumGenerator;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumLockHandler;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumTeleportGuard;
import com.jaldavel.insanetweaks.worldgen.sanctum.SanctumWalls;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.functions.LootFunctionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(modid = InsaneTweaksMod.MODID, name = "Insane Tweaks")
public class InsaneTweaksMod {
    public static final String MODID = "insanetweaks";
    public static final Logger LOGGER = LogManager.getLogger(MODID);

    /**
     * Forge fills this in before the phase handlers run. preInit passes it to the screen
     * registration and the Sim Dragon registration.
     */
    @Mod.Instance(MODID)
    public static InsaneTweaksMod INSTANCE;

    /**
     * Forge picks the class by side. A client gets ClientProxy, whose preInit also registers
     * renderers and client handlers, and a dedicated server gets the common proxy.
     */
    @SidedProxy(clientSide = "com.jaldavel.insanetweaks.ClientProxy",
            serverSide = "com.jaldavel.insanetweaks.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ModElements.init();
        // The serializer is in place during pre-initialisation, well before any world reads loot
        // tables that name this function.
        LootFunctionManager.func_186582_a(new AbominationMetaLootFunction.Serializer());
        InsaneTweaksNetwork.register();
        NetworkRegistry.INSTANCE.registerGuiHandler(INSTANCE, new GuiHandler());
        // The mod's own entities take ids 1 to 9 and 60, and the Sim Dragon's are registered right
        // after under its own ids.
        registerEntities();
        SimDragonRegistration.register(INSTANCE);
        // Comes last, so the client proxy's SimDragonRegistration.available() check and its
        // renderer registrations run after every entity above is registered.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new AltarRitualHandler());
        MinecraftForge.EVENT_BUS.register(new SaplingParasiteHandler());
        MinecraftForge.EVENT_BUS.register(new MagicParasiteHandler());
        MinecraftForge.EVENT_BUS.register(new AnchorLeashHandler());
        MinecraftForge.EVENT_BUS.register(new AnchorStatueGuard());
        MinecraftForge.EVENT_BUS.register(new SimWizardFactionHandler());
        if (Loader.isModLoaded("srparasites")) {
            MinecraftForge.EVENT_BUS.register(new ZhonyasEventHandler());
        }
        MinecraftForge.EVENT_BUS.register(new AssimilatedInfusionAnvilHandler());
        MinecraftForge.EVENT_BUS.register(new AssimilatedStrike());
        // Called only after the strike handler is on the bus, so the mark is never set without a
        // subscribed handler.
        AssimilatedStrike.markRegistered();
        MinecraftForge.EVENT_BUS.register(new AssimilatedFlameHandler());
        MinecraftForge.EVENT_BUS.register(new BurstingScalesHandler());
        // The flag is read once here, so changing it later neither subscribes nor unsubscribes the
        // handler.
        if (ModConfig.modules.enablePropertyBooks) {
            MinecraftForge.EVENT_BUS.register(new PropertyBookAnvilHandler());
        }
        if (ModConfig.arcaneSanctum.enabled) {
            // Forge runs world generators in ascending weight order, and 10 sets this one's place.
            // The lock, found, wall and teleport handlers below are subscribed whether or not the
            // generator is.
            GameRegistry.registerWorldGenerator(new SanctumGenerator(), 10);
        }
        MinecraftForge.EVENT_BUS.register(new SanctumLockHandler());
        MinecraftForge.EVENT_BUS.register(new SanctumFoundHandler());
        MinecraftForge.EVENT_BUS.register(new SanctumWalls());
        MinecraftForge.EVENT_BUS.register(new SanctumTeleportGuard());
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // After items, blocks and every mod's ore-dictionary entries exist.
        ModRituals.register();
        // PatchouliFlags.apply runs only when the Patchouli mod is present.
        if (Loader.isModLoaded("patchouli")) {
            PatchouliFlags.apply();
        }
    }

    /** Entity ids 124-126 and 129-131 belong to the Sim Dragon (SimDragonRegistration). */
    private void registerEntities() {
        // After the class come the name and a mod-local network id that must differ from every
        // other id the mod registers. Then come the mod instance, a 64-block tracking range, an
        // update every 3 ticks, velocity updates on, and two spawn-egg colours; entities given
        // colours also get a spawn egg.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "sim_wizard"), EntitySimWizard.class,
                "sim_wizard", 1, this, 64, 3, true, 0x3A2B5C, 0x8E6BD8);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "sim_battlemage"), EntitySimBattlemage.class,
                "sim_battlemage", 2, this, 64, 3, true, 0x2B2B3A, 0xC04A4A);
        // The shard's id 60 sits apart from the 1 to 9 run. It is sent every 10 ticks instead of 3
        // and gets no spawn egg.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "scale_shard"), EntityScaleShard.class,
                "scale_shard", 60, this, 64, 10, true);
        // No colours are given, so the sapling gets no spawn egg, and the same holds for the two
        // minions and the thrall below.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "corrupted_sapling"), EntityCorruptedSapling.class,
                "corrupted_sapling", 3, this, 64, 3, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "magic_longarms"), EntityMagicLongarms.class,
                "magic_longarms", 4, this, 64, 3, true, 0x2A1F3D, 0x9B59D0);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "magic_manducater"), EntityMagicManducater.class,
                "magic_manducater", 5, this, 64, 3, true, 0x2A1F3D, 0x5B8CFF);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "magic_summoner"), EntityMagicSummoner.class,
                "magic_summoner", 6, this, 64, 3, true, 0x2A1F3D, 0xD8B4FF);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "fer_cow_minion"), EntityFerCowMinion.class,
                "fer_cow_minion", 7, this, 64, 3, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "beckon_siv_minion"), EntityBeckonSivMinion.class,
                "beckon_siv_minion", 8, this, 64, 3, true);
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, "thrall_minion"), EntityThrallMinion.class,
                "thrall_minion", 9, this, 64, 3, true);
    }
}

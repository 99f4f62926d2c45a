/*
 * Registers the Sim Dragon, its acid flame, fireball and cloud, its wing and head entities, and
 * its two loot tables, but only when Ice and Fire is loaded; otherwise it logs once and returns
 * without registering anything. The caller passes the mod instance, which EntityRegistry ties to
 * each entity.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.jaldavel.insanetweaks.InsaneTweaksMod;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Registers the Sim Dragon and its entities, only when Ice and Fire is installed.
 */
public final class SimDragonRegistration
{
	public static final String ICE_AND_FIRE = "iceandfire";

	private SimDragonRegistration() {}

	/**
	 * Whether Ice and Fire is loaded.
	 */
	public static boolean available()
	{
		return Loader.isModLoaded(ICE_AND_FIRE);
	}

	public static void register(final Object mod)
	{
		if (!available())
		{
			InsaneTweaksMod.LOGGER.info("[InsaneTweaks] Sim Dragon not registered: Ice and Fire is not installed.");
			return;
		}

		// After the class and name come the network id, the mod, the tracking range, the update
		// frequency and the velocity-update flag; only the dragon also gets spawn-egg colours.
		// Each id must stay unique among this mod's entities.
		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "sim_dragon"),
				EntitySimDragon.class, "sim_dragon", 124, mod, 128, 3, true, 0x3B0F14, 0x9C4A4A);

		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "acid_flame"),
				EntityAcidFlame.class, "acid_flame", 125, mod, 64, 1, true);

		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "acid_fireball"),
				EntityAcidFireball.class, "acid_fireball", 126, mod, 64, 10, true);

		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "sim_dragon_wing"),
				EntitySimDragonWing.class, "sim_dragon_wing", 129, mod, 64, 3, true);

		// no velocity updates for the cloud
		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "acid_cloud"),
				EntityAcidCloud.class, "acid_cloud", 130, mod, 64, 20, false);

		EntityRegistry.registerModEntity(
				new ResourceLocation("insanetweaks", "sim_dragon_head"),
				EntitySimDragonHead.class, "sim_dragon_head", 131, mod, 64, 3, true);

		// make the dragon's loot tables known
		LootTableList.func_186375_a(EntitySimDragon.BODY_LOOT);
		LootTableList.func_186375_a(EntitySimDragon.BONES_LOOT);

		// Logged only on the path where every entity above was registered.
		InsaneTweaksMod.LOGGER.info("[InsaneTweaks] Sim Dragon registered (Ice and Fire present).");
	}
}

/*
 * Creates the dragon's seven own sound events under the insanetweaks namespace and registers them
 * when Forge fires the sound registry event, which this class receives through the event-bus
 * subscriber annotation. The Scape and Run: Parasites sounds are kept only as ids. srp looks one
 * up in the vanilla sound registry when it is needed, so a borrowed sound is found only if that
 * mod has registered it.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The dragon's own sounds, and the ids of the Scape and Run: Parasites sounds it borrows.
 */
@Mod.EventBusSubscriber(modid = "insanetweaks")
public final class SimDragonSounds
{
	/**
	 * These are built when the class loads, before the registry event fires, and are the same
	 * instances that register hands to the registry.
	 */
	public static final SoundEvent IDLE = create("entity.sim_dragon.idle");
	public static final SoundEvent HURT = create("entity.sim_dragon.hurt");
	public static final SoundEvent DEATH = create("entity.sim_dragon.death");
	public static final SoundEvent ROAR = create("entity.sim_dragon.roar");
	public static final SoundEvent BREATH = create("entity.sim_dragon.breath");
	public static final SoundEvent BREATH_SHORT = create("entity.sim_dragon.breath_short");
	public static final SoundEvent FLAP = create("entity.sim_dragon.flap");

	// Scape and Run: Parasites sounds used by the dragon
	static final ResourceLocation SRP_ROAR    = new ResourceLocation("srparasites", "lum.growl");
	static final ResourceLocation SRP_DEATH   = new ResourceLocation("srparasites", "assenderman.death");
	static final ResourceLocation SRP_STEP    = new ResourceLocation("srparasites", "step.heavy");
	static final ResourceLocation SRP_STEP_TWO = new ResourceLocation("srparasites", "step.heavy_two");
	static final ResourceLocation SRP_STEP_MULTIPLE = new ResourceLocation("srparasites", "step.heavy_multiple");
	static final ResourceLocation SRP_HIT_GROUND = new ResourceLocation("srparasites", "mob.hitground");
	static final ResourceLocation SRP_EXPLOSION  = new ResourceLocation("srparasites", "mob.explotion");
	static final ResourceLocation SRP_SWIPE   = new ResourceLocation("srparasites", "mob.swipe");
	static final ResourceLocation SRP_TENDRIL = new ResourceLocation("srparasites", "mob.tendril");
	static final ResourceLocation SRP_EAT     = new ResourceLocation("srparasites", "flesh.eat");
	static final ResourceLocation SRP_CHARGE  = new ResourceLocation("srparasites", "kirin.projectile_charge");

	private SimDragonSounds() {}

	/**
	 * The same location serves as both the sound id and the registry name, so "roar" becomes
	 * insanetweaks:entity.sim_dragon.roar.
	 */
	private static SoundEvent create(final String name)
	{
		final ResourceLocation id = new ResourceLocation("insanetweaks", name);
		return new SoundEvent(id).setRegistryName(id);
	}

	/**
	 * Registers the dragon's own sounds.
	 */
	@SubscribeEvent
	public static void register(final RegistryEvent.Register<SoundEvent> event)
	{
		// A new sound constant must also be listed here, or it is never registered.
		event.getRegistry().registerAll(
				IDLE, HURT, DEATH, ROAR,
				BREATH, BREATH_SHORT, FLAP);
	}

	/** Looks up a registered sound by id; null if there is none. */
	static SoundEvent srp(final ResourceLocation id)
	{
		// A missing id gives null, so a caller must check the result before playing the sound.
		return SoundEvent.field_187505_a.func_82594_a(id);
	}
}

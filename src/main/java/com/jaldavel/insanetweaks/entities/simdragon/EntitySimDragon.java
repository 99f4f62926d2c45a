/*
 * Runs a large parasite-infected dragon boss on both sides. Nine synced data parameters carry its
 * flight, hover, breath, tackle, sleep, death, skeleton and lost-part state, plus a grabbed
 * victim's id. Each living update ramps pose progress values from them. On the server the same
 * update runs the sleep, stomp, stump and pursuit checks and the SimDragonIafBrain, then
 * meleeTick, which lands hits on fixed ticks of animations started through playAnimation, and
 * grabTick. attackEntityBodyFrom scales part hits and sets partHit so the damage override does not
 * scale them a second time. After death the entity stays as a harvestable corpse, saved to NBT
 * with part health and sleep timers.
 */
package com.jaldavel.insanetweaks.entities.simdragon;

import com.dhanantry.scapeandrunparasites.client.particle.SRPEnumParticle;
import com.dhanantry.scapeandrunparasites.entity.EntityBody;
import com.dhanantry.scapeandrunparasites.entity.ai.EntityAISwimmingDiving;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityBodyParts;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityCutomAttack;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.init.SRPPotions;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;
import com.jaldavel.insanetweaks.client.renderer.entity.simdragon.SimDragonBuffers;
import com.jaldavel.insanetweaks.config.ModConfig;
import com.jaldavel.insanetweaks.config.categories.SimDragonCategory;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonAIGroundCharge;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonAIMelee;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonAIRanged;
import com.jaldavel.insanetweaks.entities.simdragon.ai.SimDragonAIRoar;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonBody;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonCorpse;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamage;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonDamageKind;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonFlight;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonGrab;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonHeadFit;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonMelee;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonPursuit;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonSleep;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonSoundTimer;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonSpinWatch;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonStump;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonTargets;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonThrottle;
import com.jaldavel.insanetweaks.entities.simdragon.core.SimDragonToughness;
import com.jaldavel.insanetweaks.entities.simdragon.iaf.IafAIWander;
import com.jaldavel.insanetweaks.entities.simdragon.iaf.SimDragonIafBrain;
import com.jaldavel.insanetweaks.util.SpellCastFeedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.ilexiconn.llibrary.server.animation.Animation;
import net.ilexiconn.llibrary.server.animation.AnimationHandler;
import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.Path;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.BossInfo;
import net.minecraft.world.BossInfoServer;
import net.minecraft.world.World;

/**
 * A parasite-infected dragon on the Ice and Fire dragon model, with destructible wings and head,
 * naps, and a corpse that can be harvested after death.
 */
public class EntitySimDragon extends EntityPInfected implements IAnimatedEntity, EntityBodyParts, EntityCutomAttack {
	/** The render scale. */
	public static final float SCALE = 17.5F / 4.0F;
	/** The render size the model and the head position are computed at. */
	public static final float RENDER_SIZE = 12.5F;

	/**
	 * Handed back by getParasiteIDRegister; nothing else in this class reads it.
	 */
	private static final int PARASITE_ID = 64;

	/** Animations; they also time the sounds, particles and hits. */
	public static final Animation ANIMATION_SPEAK = Animation.create(20);
	/**
	 * The bite lands at tick 15 of these 35, in meleeTick, on biteTarget, and only within half the
	 * width plus 4.5 blocks.
	 */
	public static final Animation ANIMATION_BITE = Animation.create(35);
	/**
	 * Sounds play at ticks 10, 30 and 50. After tick 55, func_184232_k bites the held prey and
	 * dismounts it, so the remaining ticks run with nothing held.
	 */
	public static final Animation ANIMATION_SHAKEPREY = Animation.create(65);
	/**
	 * meleeTick swings the tail at tick 20, halfway through.
	 */
	public static final Animation ANIMATION_TAILWHACK = Animation.create(40);
	/**
	 * This class uses only tick 1, for the charge sound in animationSounds.
	 */
	public static final Animation ANIMATION_FIRECHARGE = Animation.create(25);
	/**
	 * Ticks 17, 22 and 28 bring flap and tendril sounds on the server and ground dust on the
	 * client; ramImpact also plays this animation.
	 */
	public static final Animation ANIMATION_WINGBLAST = Animation.create(50);
	public static final Animation ANIMATION_ROAR = Animation.create(40);
	/**
	 * Claw and lash share FRONT_STRIKE_TICK; startFrontStrike picks the lash once the head is
	 * destroyed.
	 */
	public static final Animation ANIMATION_CLAW = Animation.create(25);
	public static final Animation ANIMATION_LASH = Animation.create(25);

	/** Tick within a claw or lash animation when its damage lands. */
	public static final int FRONT_STRIKE_TICK = 10;

	/**
	 * getAnimations hands out a copy, so this shared array cannot be changed through it.
	 */
	private static final Animation[] ANIMATIONS = { ANIMATION_SPEAK, ANIMATION_BITE, ANIMATION_SHAKEPREY,
		ANIMATION_TAILWHACK, ANIMATION_FIRECHARGE, ANIMATION_WINGBLAST, ANIMATION_ROAR, ANIMATION_CLAW,
		ANIMATION_LASH };

	/**
	 * The nine synced values below get their defaults in func_70088_a. FLYING is written by
	 * setFlying, which also passes the flag to func_189654_d.
	 */
	private static final DataParameter<Boolean> FLYING = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> HOVERING = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> BREATHING = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	/**
	 * Set on death and when a dead dragon is loaded. While it is set, damage is refused,
	 * getAnimation reports none, func_70021_al returns null and func_70609_aI keeps the corpse.
	 */
	private static final DataParameter<Boolean> MODEL_DEAD = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> TACKLE = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	/** The {@link SimDragonParts#bit(int)} mask of destroyed parts, synced so the model hides them. */
	private static final DataParameter<Byte> DEAD_PARTS = EntityDataManager
			.<Byte>func_187226_a(EntitySimDragon.class, DataSerializers.field_187191_a);
	/** Whether the corpse shows as a skeleton. Synced, as the client has no corpse state. */
	private static final DataParameter<Boolean> SKELETAL = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	/**
	 * Written straight to the data manager by fallAsleep, wakeUp, death and load, as there is no
	 * setter.
	 */
	private static final DataParameter<Boolean> SLEEPING = EntityDataManager
			.<Boolean>func_187226_a(EntitySimDragon.class, DataSerializers.field_187198_h);
	/** -1 when holding nothing, else the entity id of the victim held by the tendrils. */
	private static final DataParameter<Integer> GRABBED = EntityDataManager
			.<Integer>func_187226_a(EntitySimDragon.class, DataSerializers.field_187192_b);

	/**
	 * Keys used by func_70014_b and func_70037_a. The sleep keys are read back only when
	 * NBT_AWAKE_LEFT is present, and NBT_CORPSE is written only while a corpse object exists.
	 */
	static final String NBT_FLYING = "SimDragonFlying";
	static final String NBT_PARTS = "SimDragonParts";
	static final String NBT_GROUNDED = "SimDragonGrounded";
	static final String NBT_CORPSE = "SimDragonCorpse";
	static final String NBT_DEAD = "SimDragonDead";
	static final String NBT_ASLEEP = "SimDragonAsleep";
	static final String NBT_AWAKE_LEFT = "SimDragonAwakeLeft";
	static final String NBT_SLEEP_LEFT = "SimDragonSleepLeft";
	static final String NBT_SLEEP_LENGTH = "SimDragonSleepLength";

	/** Loot tables for harvesting the corpse, flesh first and bones once skeletal. */
	public static final ResourceLocation BODY_LOOT = new ResourceLocation("insanetweaks", "entities/sim_dragon_body");
	/**
	 * func_184645_a picks between these two tables by the corpse state read before the harvest.
	 */
	public static final ResourceLocation BONES_LOOT = new ResourceLocation("insanetweaks",
			"entities/sim_dragon_bones");

	/**
	 * Ramped by 0.5 a tick between 0 and 20 in updateAnimationProgress. getHeadPosition scales
	 * them by 0.01 and 0.03, so a full hover raises the head and pulls it in.
	 */
	public float flyProgress;
	public float hoverProgress;
	/** Ticks awake until the next nap; {@code -1} until first rolled. */
	private int awakeLeft = -1;
	/**
	 * World-time stamps from func_82737_E. An attack is ready once the time reaches its stamp,
	 * which is set to now plus the configured cooldown when the attack starts. They are zero at
	 * spawn, so every attack starts ready.
	 */
	private long biteReadyAt;
	private long stompReadyAt;
	private long frontStrikeReadyAt;
	/** Ticks since a stomp's jump; {@code -1} when no stomp is under way. */
	private int stompAirTicks = -1;
	/** Ticks since the destroyed head's stump last spawned a parasite. */
	private int stumpTicks;
	/** Ticks the current grab has lasted. */
	private int grabTicks;
	/** Damage taken since the tendrils took hold, to break the grip. */
	private float grabDamageTaken;
	/**
	 * Reset whenever the target changes; pursuitTick feeds it every PURSUIT_STEP ticks.
	 */
	private final SimDragonPursuit pursuit = new SimDragonPursuit();
	/** Last target, and its revenge timer, to tell a new target or a fresh blow from a standstill. */
	private EntityLivingBase pursued;
	/**
	 * A change in this value, while the target's own revenge target is this dragon, counts as the
	 * target having hit back since the last check.
	 */
	private int pursuedRevengeTimer;
	/** Targets it won't take again, by id, until the given world time. */
	private final java.util.Map<UUID, Long> ignoredUntil = new java.util.HashMap<>();
	/** The pursuit watchdog reads the target on this beat, not every tick. */
	private static final int PURSUIT_STEP = 10;
	/** Where it has turned, and how long, to catch it spinning in place. */
	private final SimDragonSpinWatch spinWatch = new SimDragonSpinWatch();
	/**
	 * Yaw at the previous spin check, compared through SimDragonSpinWatch.yawDelta.
	 */
	private float spinLastYaw;
	/** Living parasites spawned from the stump, so only a few are loose at once. */
	private final List<Entity> stumpSpawns = new ArrayList<>();
	/** Entity status sent when a stomp lands, for the client's ground effects. */
	private static final byte STATUS_STOMP = 70;
	/** Ticks left asleep, and the nap's full length, which scales the regeneration. */
	private int sleepLeft;
	/**
	 * Starts at 1, and load clamps it to at least 1. fallAsleep rolls it, and regenPerTick takes
	 * it together with max health.
	 */
	private int sleepLength = 1;
	public float sitProgress;
	/**
	 * These ramp in updateAnimationProgress on both sides. Sleep and model-dead run from 0 to 20,
	 * breath from 0 to 5 and dive from 0 to 10. Tackle runs from 0 to 5, rising 0.5 and falling
	 * 1.0 per tick.
	 */
	public float sleepProgress;
	public float diveProgress;
	public float fireBreathProgress;
	public float modelDeadProgress;
	public float ridingProgress;
	public float tackleProgress;
	/** Walk and flight animation cycles. */
	public int walkCycle;
	/**
	 * walkCycle runs 0 to 39 in steps of one. flightCycle climbs by two to 58 and wraps to 0, a
	 * 30-tick loop whose step to 2 plays the wing-beat sounds on the server. Death resets
	 * flightCycle to 0.
	 */
	public int flightCycle;

	/**
	 * Sound throttles polled through tryPlay with the entity's tick count. The hurt and step
	 * timers also count their plays, which choose an extra or an alternate sound.
	 */
	private final SimDragonSoundTimer breathSound = new SimDragonSoundTimer(10);
	private final SimDragonSoundTimer hurtSound = new SimDragonSoundTimer(40);
	private final SimDragonSoundTimer stepSound = new SimDragonSoundTimer(12);
	private final SimDragonSoundTimer crySound = new SimDragonSoundTimer(200);

	/**
	 * The dragon's render buffers, client side only, never read on the server. Typed as Object so
	 * the server never loads the client classes.
	 */
	public Object animationBuffers;

	/**
	 * getAnimation hides this behind NO_ANIMATION once dead, and setAnimation resets animationTick
	 * to 0 only when the animation actually changes.
	 */
	private Animation currentAnimation = NO_ANIMATION;
	private int animationTick;

	/** The attackable part hitboxes. */
	private final SimDragonParts hitboxes;

	/** Health of the wings and the head. */
	private final SimDragonBody body;
	/** True while a part hit is applied to the body, so the body does not scale it again. */
	boolean partHit;

	/** The target latched for a bite animation, so damage lands on who it was aimed at. */
	private EntityLivingBase biteTarget;

	/** Server only, created on first use. */
	private SimDragonIafBrain iafBrain;
	/** Ticks until the next fireball. */
	private int fireballCooldown;

	/** The corpse left after death, harvestable until it decays. */
	private SimDragonCorpse corpse;
	/** Ticks until the corpse can be harvested again. */
	private int harvestCooldown;

	/** Server-side AI grounding; see {@link #getGrounded()}. */
	int grounded;
	/** Server-side, set whenever the dragon is damaged this tick. */
	boolean hurtThisTick;

	/** Debug-throttle slots, one set per dragon so dragons don't share log windows. */
	private final SimDragonThrottle[] debugThrottles = SimDragonDebug.newThrottles();

	/**
	 * Red health bar. func_70619_bc keeps its percentage current. Players join it when they land a
	 * hit in func_70097_a and leave it when they stop tracking the dragon.
	 */
	private final BossInfoServer bossInfo = (BossInfoServer) new BossInfoServer(func_145748_c_(),
			BossInfo.Color.RED, BossInfo.Overlay.PROGRESS).func_186741_a(false);

	/**
	 * Sizes the box to 1.3 × 2.625 = 3.4125 wide and 2.0 × 2.625 = 5.25 tall; the reaches below
	 * add half this width, about 1.7 blocks. The part table and body health are read from config
	 * here, so config changes reach only dragons constructed afterwards.
	 */
	public EntitySimDragon(World world) {
		super(world);
		func_70105_a(1.3F * 2.625F, 2.0F * 2.625F);
		field_70178_ae = true;
		field_70138_W = 2.5F;
		field_70728_aV = 120;
		killcount = -10D;
		hitboxes = createParts();
		field_70765_h = new SimDragonMoveHelper(this);
		body = new SimDragonBody((float) cfg().maxHealth, cfg().wingHealthFraction, cfg().headHealthFraction);
		// The client builds its render buffers when the entity is constructed.
		if (world.field_72995_K)
			animationBuffers = SimDragonBuffers.create();
	}

	/** The hitbox layout. */
	SimDragonParts createParts() {
		// Called from the constructor, so an override runs before any subclass fields are set.
		return new SimDragonParts(this, iafParts());
	}

	/** The IaF part table, with the head box fitted to the SRP head when that is on. */
	private static float[][] iafParts() {
		// Each row is cloned, so the shared IAF_PARTS table is not changed in place. Index 5 holds
		// the part id, indices 0 and 1 are multiplied by the size factor, and index 2 gets the
		// snout shift.
		float[][] parts = new float[SimDragonParts.IAF_PARTS.length][];
		for (int i = 0; i < parts.length; i++) {
			parts[i] = SimDragonParts.IAF_PARTS[i].clone();
			// With the SRP head, the head box is resized and pushed forward to the snout.
			if (cfg().srpHead && (int) parts[i][5] == SimDragonParts.HEAD) {
				float s = (float) SimDragonHeadFit.sizeFactor(cfg().headScale);
				parts[i][0] *= s;
				parts[i][1] *= s;
				parts[i][2] += (float) srpSnoutShift(RENDER_SIZE);
			}
		}
		return parts;
	}

	/** How far the snout pokes forward of the part's box once fitted, in blocks. */
	static double srpSnoutShift(float renderSize) {
		// Zero without the SRP head. Otherwise the fit takes a third of the render size, about
		// 4.17 blocks at RENDER_SIZE 12.5.
		if (!cfg().srpHead)
			return 0D;
		return SimDragonHeadFit.snoutShift(cfg().headScale, renderSize / 3F);
	}

	/** The live config, read per call. */
	static SimDragonCategory cfg() {
		return ModConfig.simDragon;
	}

	@Override
	protected void func_70088_a() {
		// super runs first so the inherited parameters are registered. The defaults leave the
		// dragon grounded, awake, alive, whole and holding nothing, with GRABBED at -1.
		super.func_70088_a();
		field_70180_af.func_187214_a(FLYING, Boolean.valueOf(false));
		field_70180_af.func_187214_a(HOVERING, Boolean.valueOf(false));
		field_70180_af.func_187214_a(BREATHING, Boolean.valueOf(false));
		field_70180_af.func_187214_a(MODEL_DEAD, Boolean.valueOf(false));
		field_70180_af.func_187214_a(TACKLE, Boolean.valueOf(false));
		field_70180_af.func_187214_a(DEAD_PARTS, Byte.valueOf((byte) 0));
		field_70180_af.func_187214_a(SKELETAL, Boolean.valueOf(false));
		field_70180_af.func_187214_a(SLEEPING, Boolean.valueOf(false));
		field_70180_af.func_187214_a(GRABBED, Integer.valueOf(-1));
	}

	@Override
	public int getParasiteIDRegister() {
		return PARASITE_ID;
	}

	public int canSpawnByIDData() {
		return -1;
	}

	/** Never despawns. */
	protected boolean func_70692_ba() {
		return false;
	}

	/** Retaliates against anything but parasites, and hunts whatever {@link #isValidTarget} allows. */
	protected void func_184651_r() {
		// Target slot 1 takes revenge on whatever hurt it, except parasites. Slot 2 finds the
		// nearest entity that passes isValidTarget.
		field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true, new Class[0]) {
			@Override
			protected boolean func_75296_a(@Nullable EntityLivingBase target, boolean options) {
				return !(target instanceof EntityParasiteBase)
						&& super.func_75296_a(target, options);
			}
		});
		field_70715_bh.func_75776_a(2, new net.minecraft.entity.ai.EntityAINearestAttackableTarget<>(this,
				EntityLivingBase.class, 5, true, false,
				target -> isValidTarget(target, this)));
		// Task priorities put swimming first, then the ground charge at 1, roar and ranged both at
		// 2, melee at 3, and wandering, watching and idle looking last.
		field_70714_bg.func_75776_a(0, new EntityAISwimmingDiving(this, 0.08D));
		field_70714_bg.func_75776_a(2, new SimDragonAIRoar(this));
		field_70714_bg.func_75776_a(1, new SimDragonAIGroundCharge(this));
		field_70714_bg.func_75776_a(2, new SimDragonAIRanged(this));
		field_70714_bg.func_75776_a(3, new SimDragonAIMelee(this));
		field_70714_bg.func_75776_a(6, new IafAIWander(this));
		field_70714_bg.func_75776_a(7,
				new EntityAIWatchClosest(this, EntityLivingBase.class, 6.0F));
		field_70714_bg.func_75776_a(8, new net.minecraft.entity.ai.EntityAILookIdle(this));
	}

	/**
	 * The filters run in this order: the sleep gate, water mobs, recently abandoned targets, then
	 * small mobs. Each one returns without calling super, so the old target stays. The entity that
	 * last hurt it passes the last three filters, and a null target passes them all and clears the
	 * target. Example: a squid that has not hit it is refused, while the same squid after striking
	 * it is accepted.
	 */
	@Override
	public void func_70624_b(@Nullable EntityLivingBase target) {
		// Asleep or drowsy, it only takes the targets SimDragonSleep allows.
		if (target != null && !SimDragonSleep.mayTarget(isDrowsy(), isSleeping(), target instanceof EntityPlayer,
				target == func_70643_av()))
			return;
		if (target instanceof net.minecraft.entity.passive.EntityWaterMob && target != func_70643_av())
			return;
		// Targets it gave up on recently are skipped, unless they just hurt it.
		if (target != null && target != func_70643_av() && isIgnoring(target))
			return;
		// Small mobs are skipped when so configured, unless they just hurt it.
		if (target != null && !(target instanceof EntityPlayer) && target != func_70643_av() && cfg().ignoreSmallTargets && SimDragonTargets.tooSmall(target.field_70130_N, target.field_70131_O, false))
			return;
		// The old target is kept only to log a change on the server.
		EntityLivingBase old = func_70638_az();
		super.func_70624_b(target);
		if (old != target && !field_70170_p.field_72995_K)
			SimDragonDebug.ai(this, "target {} -> {}", old == null ? "none" : old.func_70005_c_(),
					target == null ? "none" : target.func_70005_c_());
	}

	/**
	 * Players outside creative and spectator mode; other non-parasites only when SRP lets parasites
	 * attack mobs.
	 */
	static boolean isValidTarget(EntityLivingBase target, EntitySimDragon self) {
		// Static and handed self, so the target-finder predicate can call it. Ignored targets are
		// refused. Players pass unless in creative or spectator mode. Other mobs need SRP's
		// mobattacking and, with ignoreSmallTargets on, must not be tooSmall by width and height.
		if (target == null || target == self || !target.func_70089_S()
				|| target instanceof EntityParasiteBase
				|| self.isIgnoring(target))
			return false;
		if (target instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) target;
			return !player.func_184812_l_() && !player.func_175149_v();
		}
		return com.dhanantry.scapeandrunparasites.util.config.SRPConfig.mobattacking
				&& (!cfg().ignoreSmallTargets || !SimDragonTargets
						.tooSmall(target.field_70130_N, target.field_70131_O, false));
	}

	@Override
	protected void func_110147_ax() {
		// Attribute bases are taken from config when the entity is built. Knockback resistance is
		// maxed at 1.0 and field_111265_b is set to 64. applyDamageCap comes last because it reads
		// the max health set above.
		super.func_110147_ax();
		SimDragonCategory c = cfg();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(c.maxHealth);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(c.armor);
		func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(c.movementSpeed);
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(c.biteDamage);
		// Immune to knockback.
		func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1.0D);
		func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(64D);
		applyDamageCap();
	}

	/** Caps the damage of a single hit; re-applied on load. */
	private void applyDamageCap() {
		// damageCap is derived from the current max health and the per-hit cap; func_70037_a calls
		// this again after the attributes are restored.
		damageCap = SimDragonToughness.capDivisor(
				func_110138_aP(), cfg().damageCapPerHit);
	}

	/** Part hits go through {@link #attackEntityBodyFrom}; this only reports whether there was damage. */
	public boolean func_70965_a(MultiPartEntityPart part, DamageSource source, float amount) {
		// Returns true for any positive amount without applying it.
		return amount > 0;
	}

	/** The live part hitboxes, none once dead. */
	public Entity[] func_70021_al() {
		// Returns null rather than an empty array once dead; otherwise hitboxes.alive leaves out
		// parts whose bit is set in the dead mask.
		return isModelDead() ? null : hitboxes.alive(deadParts());
	}

	/** Whether the part has been destroyed. */
	public boolean isPartDestroyed(int partId) {
		// Tests the part's bit in the synced mask, so client and server give the same answer.
		return (deadParts() & SimDragonParts.bit(partId)) != 0;
	}

	/**
	 * Widens the synced byte to an int for the bit tests.
	 */
	private int deadParts() {
		return field_70180_af.func_187225_a(DEAD_PARTS);
	}

	/** A part is struck: the body takes the scaled hit, and the wings and head lose their own health too. */
	public boolean attackEntityBodyFrom(DamageSource source, float amount, int partId, boolean directHit) {
		// Refused on the client, on a corpse and for a part already destroyed. bodyIndex gives the
		// part's health slot, which is negative for parts without their own health. classify,
		// isOwn and the multipliers turn the raw amount into the body's share; weak spots are
		// treated like health-bearing parts and then multiplied again. Example: with a body share
		// of 10 and weakSpotMultiplier 1.5, a weak spot passes 15 to the body.
		if (field_70170_p.field_72995_K || isModelDead() || (deadParts() & SimDragonParts.bit(partId)) != 0)
			return false;
		int part = SimDragonParts.bodyIndex(partId);
		SimDragonDamageKind kind =
				SimDragonDamageSources.classify(source);
		boolean friendly = SimDragonDamageSources.isOwn(source, this);
		SimDragonDamage mult = SimDragonDamageSources.multipliers();
		boolean kept = SimDragonParts.isWeakSpot(partId);
		float bodyAmount = mult.bodyAmount(kind, part >= 0 || kept, friendly, amount);
		// Weak spots take extra damage.
		if (kept)
			bodyAmount *= (float) cfg().weakSpotMultiplier;
		// A share of zero or less stops here, so the part keeps its own health as well.
		if (bodyAmount <= 0F)
			return false;
		// partHit tells func_70097_a not to scale the hit again. The finally clears it even if the
		// damage call throws; otherwise later direct hits would skip scaling.
		partHit = true;
		boolean landed;
		try {
			// Fire is stripped from the source before it reaches the body.
			landed = func_70097_a(kind == SimDragonDamageKind.FIRE
					? SimDragonDamageSources.withoutFire(source) : source, bodyAmount);
		} finally {
			partHit = false;
		}
		// Only the wings and the head have their own health.
		boolean broke = landed && part >= 0 && body.damage(part, mult.partAmount(kind, friendly, amount));
		// Feedback only where the hit registered, or a blocked swing would bleed for nothing.
		if (landed) {
			// Blood spurts at the middle of the struck hitbox; a part box that hitboxes.get cannot
			// find gives no feedback.
			Entity hit = hitboxes.get(partId);
			if (hit != null)
				SpellCastFeedback.srpBurst(field_70170_p, hit.field_70165_t,
						hit.field_70163_u + hit.field_70131_O * 0.5, hit.field_70161_v,
						SRPEnumParticle.BLOOD, 0x8A0F12,
						10, hit.field_70130_N * 0.3F, hit.field_70131_O * 0.3F, 0.05F);
		}
		SimDragonDebug.parts(this, "part {} hit by {} ({}): landed={} part hp {}", partId,
				source.func_76355_l(), kind, landed, part >= 0 ? body.health(part) : -1F);
		// broke needs the body hit to land, the part to have its own health and body.damage to
		// report it broken. The part's share is computed from the raw amount, not from bodyAmount.
		if (broke)
			onPartDestroyed(partId);
		return landed;
	}

	private void onPartDestroyed(int partId) {
		// The mask bit is set first, so func_70021_al and isPartDestroyed leave the part out from
		// the next call on.
		SimDragonDebug.partsKey(this, "part {} destroyed{}", partId, partId == SimDragonParts.HEAD
				? " - Walking Head spawned" : (partId == SimDragonParts.LEFT_WING || partId == SimDragonParts.RIGHT_WING)
						? " - tendril spawned" : "");
		field_70180_af.func_187227_b(DEAD_PARTS, (byte) (deadParts() | SimDragonParts.bit(partId)));
		// box may be null. A wing then drops at the dragon's own position, but a head is spawned
		// only when its box exists, because func_82149_j places it from the box.
		Entity box = hitboxes.get(partId);
		if (partId == SimDragonParts.LEFT_WING || partId == SimDragonParts.RIGHT_WING) {
			// A destroyed wing drops as a mob of its own.
			EntitySimDragonWing wing = new EntitySimDragonWing(field_70170_p);
			wing.setLeft(partId == SimDragonParts.LEFT_WING);
			Entity at = box != null ? box : this;
			wing.func_70012_b(at.field_70165_t, at.field_70163_u, at.field_70161_v, field_70177_z, 0F);
			boolean spawned = field_70170_p.func_72838_d(wing);
			SimDragonDebug.partsKey(this, "wing {} dropped as {} #{} at {},{},{} (spawned {})", partId,
					wing.func_70005_c_(), wing.func_145782_y(),
					(int) wing.field_70165_t, (int) wing.field_70163_u, (int) wing.field_70161_v, spawned);
			// Without a wing it can no longer fly.
			setFlying(false);
			// Hover and tackle are cleared along with flight, so no airborne state is left set.
			setHovering(false);
			setTackling(false);
		}
		// A destroyed head walks off as a Walking Head and takes over the dragon's target.
		if (partId == SimDragonParts.HEAD && box != null) {
			EntitySimDragonHead head = new EntitySimDragonHead(field_70170_p);
			head.setSkin(5);
			head.func_82149_j(box);
			boolean spawned = field_70170_p.func_72838_d(head);
			// The head takes over the target only when it really spawned and the target is still
			// alive.
			if (spawned && func_70638_az() != null && func_70638_az().func_70089_S())
				head.func_70624_b(func_70638_az());
			SimDragonDebug.partsKey(this, "head walked off as {} #{} at {},{},{} (spawned {}, target {})",
					head.func_70005_c_(), head.func_145782_y(),
					(int) head.field_70165_t, (int) head.field_70163_u, (int) head.field_70161_v,
					spawned, head.func_70638_az() == null ? "none" : head.func_70638_az().func_70005_c_());
		}
	}

	/** Unused; destroyed parts are tracked in {@link #DEAD_PARTS}. */
	public void setBodyPartDead(int index) {
	}

	public boolean attackEntityAsMobAOE(Entity target) {
		// Goes through the melee override, so it starts an animation rather than dealing damage
		// now.
		return func_70652_k(target);
	}

	/** Whether the body can still fly. */
	public boolean canFly() {
		// canFly and canUseRanged defer to the body's part health.
		return body.canFly();
	}

	public boolean canUseRanged() {
		return body.canUseRanged();
	}

	/**
	 * Part hits arrive already scaled, with partHit set. Other hits are scaled here with the part
	 * flag off, and a share of zero or less is refused before super sees it. After a landed hit on
	 * the server, the attacking player joins the boss bar. Frost passes frostGroundSeconds × 20
	 * ticks to SimDragonFlight.ground (5 s gives 100). hurtThisTick is set, a held grab counts the
	 * amount towards breaking, and a sleeping dragon wakes.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// A corpse takes no damage.
		if (isModelDead())
			return false;
		// Hits that did not come through a part are scaled here; part hits were scaled already.
		SimDragonDamageKind kind =
				SimDragonDamageSources.classify(source);
		float multiplied = amount;
		if (!partHit) {
			multiplied = SimDragonDamageSources.multipliers()
					.bodyAmount(kind, false, SimDragonDamageSources.isOwn(source, this), amount);
			if (multiplied <= 0F)
				return false;
		}
		boolean landed = super.func_70097_a(source, multiplied);
		if (landed && !field_70170_p.field_72995_K) {
			if (source.func_76346_g() instanceof EntityPlayerMP)
				bossInfo.func_186760_a((EntityPlayerMP) source.func_76346_g());
			// Frost grounds it for a while.
			if (kind == SimDragonDamageKind.FROST)
				grounded = SimDragonFlight.ground(
						grounded, cfg().frostGroundSeconds * 20);
			hurtThisTick = true;
			if (getGrabbedId() >= 0)
				grabDamageTaken += multiplied;
			if (isSleeping())
				wakeUp("hurt by " + source.func_76355_l());
			SimDragonDebug.hit(this, "took {} from {} ({}, raw {}){} hp {}/{}", multiplied,
					source.func_76355_l(), kind, amount, partHit ? " via a part" : "",
					func_110143_aJ(), func_110138_aP());
		}
		return landed;
	}

	@Override
	protected void func_70619_bc() {
		super.func_70619_bc();
		// Runs on the server's AI step. The bar shows health over max health, so 150 of 600 fills
		// a quarter.
		bossInfo.func_186735_a(func_110143_aJ() / func_110138_aP());
	}

	@Override
	public void func_96094_a(String name) {
		super.func_96094_a(name);
		// Keeps the bar title in step with a renamed dragon.
		bossInfo.func_186739_a(func_145748_c_());
	}

	/** Players join the boss bar when they hit the dragon, not when they start tracking it. */
	public void func_184178_b(EntityPlayerMP player) {
	}

	@Override
	public void func_184203_c(EntityPlayerMP player) {
		// A player who stops tracking the dragon leaves the bar, after super's own handling.
		super.func_184203_c(player);
		bossInfo.func_186761_b(player);
	}

	public World func_82194_d() {
		return field_70170_p;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// The client's render buffers advance only while the dragon is alive.
		if (field_70170_p.field_72995_K && !isModelDead())
			SimDragonBuffers.update(this);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		killcount = -10D;
		// Runs before the server checks and meleeTick below, so they read this update's animation
		// and tick.
		AnimationHandler.INSTANCE.updateAnimations(this);
		updateAnimationProgress();
		// Server behaviour stops once dead. sleepTick runs first, so the stump and pursuit checks
		// see this update's sleep state.
		if (!field_70170_p.field_72995_K && !isModelDead()) {
			sleepTick();
			stompTick();
			stumpTick();
			pursuitTick();
			spinTick();
			// The brain is skipped entirely while asleep, and it is built on the first awake
			// server update.
			if (!isSleeping()) {
				if (iafBrain == null)
					iafBrain = new SimDragonIafBrain(this);
				iafBrain.tick();
			}
		}
		// Counts down on both sides; fireballReady is true exactly at 0.
		if (fireballCooldown > 0)
			fireballCooldown--;
		// While it has a target on the server, a roar has a 1 in 160 chance per update, further
		// held back by crySound.
		if (!field_70170_p.field_72995_K && !isModelDead() && func_70638_az() != null && field_70146_Z.nextInt(160) == 0
				&& crySound.tryPlay(field_70173_aa))
			playRoarSound();
		// The hitboxes follow the body after it has moved, unless the dragon is dead.
		if (!isModelDead())
			hitboxes.update(deadParts());
		// At debug level 2, the dead mask and the part positions are logged once every 100 ticks.
		if (!field_70170_p.field_72995_K && field_70173_aa % 100 == 0 && SimDragonDebug.on(2)) {
			StringBuilder where = new StringBuilder();
			for (Entity p : hitboxes.alive(deadParts()))
				where.append(String.format(" #%d@%.1f,%.1f,%.1f", ((EntityBody) p).getId(),
						p.field_70165_t, p.field_70163_u, p.field_70161_v));
			SimDragonDebug.parts(this, "dead mask {} at {},{},{} parts:{}", deadParts(), (int) field_70165_t,
					(int) field_70163_u, (int) field_70161_v, where);
		}
		// Frost grounding wears off by one tick per server update.
		if (!field_70170_p.field_72995_K && grounded > 0)
			grounded--;
		// Cleared after super's update, the brain and the checks above have run, so they all see a
		// hit taken since the previous update.
		hurtThisTick = false;
		if (!field_70170_p.field_72995_K) {
			// These also run on a corpse. getAnimation is then NO_ANIMATION, so meleeTick only
			// drops riders, and grabTick passes alive as false to SimDragonGrab.check.
			meleeTick();
			grabTick();
		}
		// Dust at the wing-blast beats. spawnGroundEffects returns at once on the server, where
		// animationSounds plays the matching sounds.
		if (getAnimation() == ANIMATION_WINGBLAST
				&& (getAnimationTick() == 17 || getAnimationTick() == 22 || getAnimationTick() == 28))
			spawnGroundEffects();
		// Griefing is tried every second update while the dragon moves faster than 0.05 blocks a
		// tick, since 0.05 squared is 0.0025. A dragon drifting at 0.04 breaks nothing.
		if (!field_70170_p.field_72995_K && cfg().griefing && !isModelDead() && field_70173_aa % 2 == 0
				&& field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y > 0.0025D
				&& SimDragonGriefing.mayGrief(field_70170_p, this))
			SimDragonGriefing.breakAround(field_70170_p, this);
	}

	private void updateAnimationProgress() {
		// Runs on both sides from the synced flags, so client and server step the same progress
		// values.
		walkCycle = walkCycle < 39 ? walkCycle + 1 : 0;
		if ((isFlying() || isHovering()) && !isModelDead()) {
			flightCycle = flightCycle < 58 ? flightCycle + 2 : 0;
			// One wing beat per cycle.
			if (flightCycle == 2 && !field_70170_p.field_72995_K) {
				func_184185_a(SimDragonSounds.FLAP, 3.0F, 0.8F + field_70146_Z.nextFloat() * 0.2F);
				func_184185_a(SoundEvents.field_187524_aN, 2.0F, 0.7F);
			}
		} else if (isModelDead()) {
			flightCycle = 0;
		}
		fireBreathProgress = ramp(fireBreathProgress, isBreathingFire(), 5.0F, 0.5F, 0.5F);
		hoverProgress = ramp(hoverProgress, isHovering(), 20.0F, 0.5F, 0.5F);
		sleepProgress = ramp(sleepProgress, isSleeping(), 20.0F, 0.5F, 0.5F);
		boolean tackling = isTackling();
		tackleProgress = ramp(tackleProgress, tackling, 5.0F, 0.5F, 1.0F);
		// && binds tighter than ||. The fly pose counts when not tackling, or, during a tackle,
		// only while airborne and not hovering. Example: tackling on the ground with FLYING set
		// gives false, so the fly pose ramps down.
		boolean flying = !tackling && isFlying() || !field_70122_E && !isHovering() && isFlying();
		flyProgress = ramp(flyProgress, flying, 20.0F, 0.5F, 0.5F);
		// The dive pose needs a tackle that is falling faster than 0.2 blocks a tick.
		diveProgress = ramp(diveProgress, tackling && field_70181_x < -0.2D, 10.0F, 0.5F, 0.5F);
		modelDeadProgress = ramp(modelDeadProgress, isModelDead(), 20.0F, 0.5F, 0.5F);
	}

	/** Moves a progress value towards {@code max} while on and towards zero while off. */
	private static float ramp(float value, boolean on, float max, float up, float down) {
		// Example: 19.8 with on true, up 0.5 and max 20 gives 20, not 20.3; 0.3 with on false and
		// down 0.5 gives 0.
		if (on && value < max)
			return Math.min(max, value + up);
		if (!on && value > 0.0F)
			return Math.max(0.0F, value - down);
		return value;
	}

	public boolean fireballReady() {
		return fireballCooldown == 0;
	}

	public void startFireballCooldown() {
		fireballCooldown = cfg().fireballCooldownTicks;
	}

	public double iafFlySpeed() {
		return cfg().iafFlySpeed;
	}

	public int fireballCooldownTicks() {
		return cfg().fireballCooldownTicks;
	}

	public double roarRadius() {
		return cfg().roarRadius;
	}

	/**
	 * Seconds to ticks, so 10 s gives 200.
	 */
	public int roarBuffTicks() {
		return cfg().roarBuffSeconds * 20;
	}

	/**
	 * Indexes the per-dragon array from SimDragonDebug.newThrottles, so category must lie within
	 * it.
	 */
	SimDragonThrottle debugThrottle(int category) {
		return debugThrottles[category];
	}

	/**
	 * Ticks of frost grounding left. Set in func_70097_a, counted down each server update and
	 * saved to NBT.
	 */
	public int getGrounded() {
		return grounded;
	}

	public boolean wasHurtThisTick() {
		return hurtThisTick;
	}

	/** The charge lands: everything close by is hit and knocked away. */
	public void ramImpact() {
		// Hits each living non-parasite in the box and knocks it 1.5 away from the dragon, then
		// starts the wing blast, whose beats add dust and sounds.
		SimDragonDebug.aiKey(this, "ram impact");
		SpellCastFeedback.srpBurst(field_70170_p, field_70165_t, field_70163_u + 0.5D, field_70161_v,
				SRPEnumParticle.GCLOUD, 5130804, 40, field_70130_N, 0.5F, 0.1F);
		playSrp(SimDragonSounds.SRP_HIT_GROUND, 5.0F, 0.6F);
		playSrp(SimDragonSounds.SRP_EXPLOSION, 3.0F, 0.5F);
		// Half the 3.4125 width plus 3 gives about 4.7 blocks sideways, and the box also grows 2
		// up and down.
		double reach = field_70130_N / 2.0D + 3.0D;
		Strikes hits = new Strikes("ram");
		for (EntityLivingBase victim : field_70170_p.func_72872_a(EntityLivingBase.class,
				func_174813_aQ().func_72314_b(reach, 2.0D, reach))) {
			if (victim != this && !(victim instanceof EntityParasiteBase) && victim.func_70089_S()) {
				hits.strike(victim, (float) cfg().ramDamage);
				victim.func_70653_a(this, 1.5F, field_70165_t - victim.field_70165_t,
						field_70161_v - victim.field_70161_v);
			}
		}
		hits.log();
		playAnimation(ANIMATION_WINGBLAST);
	}

	/** Client side: block dust in a ring around the dragon. */
	private void spawnGroundEffects() {
		// With RENDER_SIZE 12.5 the outer loop makes 13 passes of 20 points. Radius and angle do
		// not depend on the pass, so the passes repeat the same points with fresh random speeds.
		if (!field_70170_p.field_72995_K)
			return;
		for (int i = 0; i < getRenderSize(); i++) {
			for (int j = 0; j < 20; j++) {
				// 0.75 × (0.7 × 12.5 / 3) × −3 = −6.5625, a ring 6.5625 blocks out. j is added to
				// the body-yaw angle as radians, not degrees.
				float radius = 0.75F * (0.7F * getRenderSize() / 3.0F) * -3.0F;
				float angle = 0.017453292F * field_70761_aq + j;
				double ex = radius * MathHelper.func_76126_a((float) (Math.PI + angle));
				double ez = radius * MathHelper.func_76134_b(angle);
				BlockPos ground = new BlockPos(field_70165_t + ex, field_70163_u - 0.2D, field_70161_v + ez);
				// Walks down through air to the first non-air block, stopping at y 1, to pick the
				// block the dust shows. The particle itself still spawns at the dragon's height
				// plus 0.8.
				while (field_70170_p.func_175623_d(ground) && ground.func_177956_o() > 1)
					ground = ground.func_177977_b();
				IBlockState state = field_70170_p.func_180495_p(ground);
				if (state.func_185904_a() != Material.field_151579_a)
					field_70170_p.func_175682_a(EnumParticleTypes.BLOCK_CRACK, true, field_70165_t + ex,
							field_70163_u + 0.8D, field_70161_v + ez, field_70146_Z.nextGaussian() * 0.07D,
							field_70146_Z.nextGaussian() * 0.07D, field_70146_Z.nextGaussian() * 0.07D,
							Block.func_176210_f(state));
			}
		}
	}

	/**
	 * biteTarget is latched now and checked again at tick 15 of the bite, so a target that dies or
	 * moves out of reach is not bitten.
	 */
	public void startBite(EntityLivingBase target) {
		biteTarget = target;
		biteReadyAt = field_70170_p.func_82737_E() + cfg().biteCooldownTicks;
		playAnimation(ANIMATION_BITE);
	}

	public boolean biteReady() {
		return field_70170_p.func_82737_E() >= biteReadyAt;
	}

	/** Below half health it bites to heal whenever it can. */
	public boolean prefersBite() {
		// Example: at 299 of 600 health, with the bite ready and canUseRanged true, it prefers the
		// bite.
		return biteReady() && canUseRanged() && func_110143_aJ() < func_110138_aP() * 0.5F;
	}

	/**
	 * Needs the dragon on the ground as well as the cooldown passed.
	 */
	public boolean stompReady() {
		return field_70122_E && field_70170_p.func_82737_E() >= stompReadyAt;
	}

	/** Jumps; the stomp lands in {@link #stompTick()} once it is back on the ground. */
	public void startStomp() {
		// The path is cleared, an upward motion of 0.55 is applied and the counter starts;
		// stompTick waits for the landing.
		SimDragonDebug.aiKey(this, "stomp");
		stompReadyAt = field_70170_p.func_82737_E() + cfg().stompCooldownTicks;
		func_70661_as().func_75499_g();
		field_70181_x = 0.55D;
		field_70160_al = true;
		stompAirTicks = 0;
		playSrp(SimDragonSounds.SRP_STEP_MULTIPLE, 3.0F, 0.6F);
	}

	private void stompTick() {
		// Example: a jump at count 0 that touches down at count 12 lands the stomp then. Still
		// airborne past 60, the stomp ends with no impact. Counts up to 4 are ignored, so still
		// being on the ground right at the jump does not count as landing.
		if (stompAirTicks < 0)
			return;
		stompAirTicks++;
		if (stompAirTicks > 4 && field_70122_E) {
			stompAirTicks = -1;
			stompImpact();
		} else if (stompAirTicks > 60) {
			stompAirTicks = -1;
		}
	}

	private void stompImpact() {
		// Half the width plus 4, about 5.7 blocks. Riders are spared. Victims also get an extra
		// upward push of 0.2 × knockback on top of the knockback.
		double reach = field_70130_N / 2.0D + 4.0D;
		float knock = (float) cfg().stompKnockback;
		Strikes hits = new Strikes("stomp");
		for (EntityLivingBase victim : field_70170_p.func_72872_a(EntityLivingBase.class,
				func_174813_aQ().func_72314_b(reach, 2.0D, reach))) {
			if (victim != this && !(victim instanceof EntityParasiteBase) && victim.func_70089_S()
					&& !func_184196_w(victim)) {
				hits.strike(victim, (float) cfg().stompDamage);
				victim.func_70653_a(this, knock, field_70165_t - victim.field_70165_t,
						field_70161_v - victim.field_70161_v);
				victim.field_70181_x += 0.2D * knock;
				victim.field_70133_I = true;
			}
		}
		hits.log();
		playSrp(SimDragonSounds.SRP_HIT_GROUND, 5.0F, 0.55F);
		playSrp(SimDragonSounds.SRP_EXPLOSION, 3.0F, 0.6F);
		SpellCastFeedback.srpBurst(field_70170_p, field_70165_t, field_70163_u + 0.3D, field_70161_v,
				SRPEnumParticle.GCLOUD, 5130804, 30, field_70130_N, 0.3F, 0.12F);
		// The status byte reaches func_70103_a on clients, which draw the ring of dust.
		field_70170_p.func_72960_a(this, STATUS_STOMP);
	}

	/** With the head gone, the stump spawns parasites at its target every so often. */
	private void stumpTick() {
		// Runs only with the head gone, a target set and the dragon awake; stumpTicks counts only
		// then. Dead spawns are pruned first, so spawnDue sees the living count.
		if (!isPartDestroyed(SimDragonParts.HEAD) || func_70638_az() == null || isSleeping())
			return;
		stumpTicks++;
		stumpSpawns.removeIf(e -> !e.func_70089_S());
		if (!SimDragonStump.spawnDue(stumpTicks, stumpSpawns.size()))
			return;
		// The counter resets before the spawn is tried, so a failed creation or spawn waits a full
		// interval again.
		stumpTicks = 0;
		// The mob kind follows SRP's evolution phase in this dimension, through
		// SimDragonStump.mobFor.
		int phase = SRPSaveData.get(field_70170_p, 4).getEvolutionPhase(field_70170_p.field_73011_w.getDimension());
		String name = SimDragonStump.mobFor(phase);
		Entity mob = EntityList.func_188429_b(new ResourceLocation("srparasites", name), field_70170_p);
		if (!(mob instanceof EntityLivingBase))
			return;
		Vec3d at = getHeadPosition();
		// Placed at the head position with a random yaw and tossed 0.4 up, with up to 0.3 sideways
		// either way.
		mob.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, field_70146_Z.nextFloat() * 360.0F, 0.0F);
		mob.field_70159_w = (field_70146_Z.nextDouble() - 0.5D) * 0.6D;
		mob.field_70181_x = 0.4D;
		mob.field_70179_y = (field_70146_Z.nextDouble() - 0.5D) * 0.6D;
		// The mob is listed and set on the target only if the world accepted the spawn.
		if (field_70170_p.func_72838_d(mob)) {
			stumpSpawns.add(mob);
			((EntityLiving) mob).func_70624_b(func_70638_az());
			playSrp(SimDragonSounds.SRP_EAT, 3.0F, 0.5F);
			SpellCastFeedback.srpBurst(field_70170_p, at.field_72450_a, at.field_72448_b, at.field_72449_c,
					SRPEnumParticle.BLOOD, 9047826, 20, 0.6F, 0.6F, 0.15F);
			SimDragonDebug.aiKey(this, "stump spawned {} (phase {}, {} alive)", name, phase, stumpSpawns.size());
		}
	}

	@Override
	public void func_70103_a(byte id) {
		// STATUS_STOMP is handled here; every other byte goes to super.
		if (id == STATUS_STOMP)
			spawnGroundEffects();
		else
			super.func_70103_a(id);
	}

	public void startTailWhack() {
		playAnimation(ANIMATION_TAILWHACK);
	}

	public static boolean isBehind(EntitySimDragon dragon, Entity target) {
		// Uses the body yaw and the horizontal offset only; height plays no part.
		return SimDragonMelee.behind(dragon.field_70761_aq, target.field_70165_t - dragon.field_70165_t,
				target.field_70161_v - dragon.field_70161_v);
	}

	/** Starts a melee animation; the damage lands later, in {@link #meleeTick()}. */
	@Override
	public boolean func_70652_k(Entity target) {
		// Refuses non-living targets, and any attack while an animation plays. Returns true once
		// an animation is chosen, before any damage lands. Behind, it whips the tail; otherwise it
		// bites if canUseRanged allows, else it claws or lashes.
		if (!(target instanceof EntityLivingBase) || getAnimation() != NO_ANIMATION)
			return false;
		if (isBehind(this, target))
			startTailWhack();
		else if (canUseRanged())
			startBite((EntityLivingBase) target);
		else
			startFrontStrike();
		return true;
	}

	private void meleeTick() {
		animationSounds();
		if (getAnimation() == ANIMATION_BITE && getAnimationTick() == 15) {
			func_184185_a(SimDragonSounds.BREATH_SHORT, 2.0F, 1.2F);
			playSrp(SimDragonSounds.SRP_EAT, 2.5F, 0.8F);
			EntityLivingBase target = biteTarget;
			// Half the width plus 4.5, about 6.2 blocks, compared against the squared distance.
			double reach = field_70130_N / 2.0D + 4.5D;
			if (target != null && target.func_70089_S() && func_70068_e(target) <= reach * reach)
				doBite(target);
		}
		if (getAnimation() == ANIMATION_TAILWHACK && getAnimationTick() == 20)
			tailWhack();
		if (getAnimation() == ANIMATION_CLAW && getAnimationTick() == FRONT_STRIKE_TICK)
			frontStrike(false);
		if (getAnimation() == ANIMATION_LASH && getAnimationTick() == FRONT_STRIKE_TICK)
			frontStrike(true);
		// Prey is only held while it is being shaken.
		if (getAnimation() != ANIMATION_SHAKEPREY && !func_184188_bt().isEmpty())
			func_184226_ay();
	}

	private void animationSounds() {
		// Server sounds keyed to animation ticks, called at the start of meleeTick.
		int tick = getAnimationTick();
		if (getAnimation() == ANIMATION_FIRECHARGE && tick == 1) {
			playSrp(SimDragonSounds.SRP_CHARGE, 3.0F, 0.6F);
		} else if (getAnimation() == ANIMATION_WINGBLAST && (tick == 17 || tick == 22 || tick == 28)) {
			func_184185_a(SimDragonSounds.FLAP, 4.0F, 0.6F);
			playSrp(SimDragonSounds.SRP_TENDRIL, 2.5F, 0.6F);
		} else if (getAnimation() == ANIMATION_SHAKEPREY && (tick == 10 || tick == 30 || tick == 50)) {
			playSrp(SimDragonSounds.SRP_EAT, 3.0F, 0.55F + field_70146_Z.nextFloat() * 0.15F);
		}
	}

	public boolean groundAIActive() {
		// True only on the ground and awake; pursuitTick relies on it.
		return !isFlying() && !isHovering() && !isSleeping();
	}

	public boolean isSleeping() {
		return field_70180_af.func_187225_a(SLEEPING);
	}

	public boolean isDrowsy() {
		// A sleeping dragon is not drowsy; otherwise SimDragonSleep.drowsy decides from awakeLeft.
		return !isSleeping() && SimDragonSleep.drowsy(awakeLeft);
	}

	public boolean wantsSleep() {
		return isDrowsy();
	}

	/** Counts down to the next nap, and while asleep regenerates until rested or woken. */
	private void sleepTick() {
		// awakeLeft is −1 until the first server update rolls it.
		if (awakeLeft < 0)
			awakeLeft = SimDragonSleep.awakeLength(field_70146_Z.nextDouble());
		if (!isSleeping()) {
			if (awakeLeft > 0) {
				awakeLeft--;
				// The log fires as the count passes 900, 45 seconds before it reaches 0.
				if (awakeLeft == 900)
					SimDragonDebug.aiKey(this, "grows drowsy (sleeps in {} s at the latest)", awakeLeft / 20);
			}
			// While drowsy, a target that SimDragonSleep would refuse is dropped through super,
			// which skips this class's own filters.
			if (isDrowsy()) {
				EntityLivingBase target = func_70638_az();
				if (target != null && !SimDragonSleep.mayTarget(true, false, target instanceof EntityPlayer,
						target == func_70643_av()))
					super.func_70624_b(null);
			}
			// At 0 the count stops. Every 10 ticks it asks mayFallAsleep, passing the distance to
			// the nearest player within 15 blocks, or Double.MAX_VALUE if there is none.
			if (awakeLeft == 0 && field_70173_aa % 10 == 0) {
				EntityPlayer near = field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 15.0D,
						false);
				if (SimDragonSleep.mayFallAsleep(func_70638_az() != null, field_70122_E, isFlying() || isHovering() || func_70090_H() || func_180799_ab(),
						near == null ? Double.MAX_VALUE : near.func_70032_d(this)))
					fallAsleep();
			}
			return;
		}
		// Asleep, the nap counts down, health regenerates by regenPerTick, the path is cleared,
		// and the head faces along the body with level pitch.
		sleepLeft--;
		if (func_110143_aJ() < func_110138_aP())
			func_70691_i(SimDragonSleep.regenPerTick(func_110138_aP(), sleepLength));
		func_70661_as().func_75499_g();
		field_70759_as = field_70761_aq;
		field_70125_A = 0.0F;
		// Wake checks run every 10 ticks and on the tick the nap ends, using a player within 8
		// blocks, whether that player sneaks, and the time left.
		if (field_70173_aa % 10 == 0 || sleepLeft <= 0) {
			EntityPlayer player = field_70170_p.func_184137_a(field_70165_t, field_70163_u, field_70161_v, 8.0D, false);
			double distance = player == null ? Double.MAX_VALUE : player.func_70032_d(this);
			if (SimDragonSleep.wakes(false, distance, player != null && player.func_70093_af(), sleepLeft))
				wakeUp(sleepLeft <= 0 ? "rested" : "woken by " + player.func_70005_c_());
		}
	}

	private void fallAsleep() {
		// Clearing the target goes through the override, where null passes every filter.
		func_70624_b(null);
		setBreathingFire(false);
		func_70661_as().func_75499_g();
		sleepLength = SimDragonSleep.sleepLength(field_70146_Z.nextDouble());
		// Example: a rolled length of 1200 gives a one-minute nap and logs 60 s.
		sleepLeft = sleepLength;
		field_70180_af.func_187227_b(SLEEPING, Boolean.TRUE);
		SimDragonDebug.aiKey(this, "falls asleep for {} s, hp {}/{}", sleepLength / 20, (int) func_110143_aJ(),
				(int) func_110138_aP());
	}

	private void wakeUp(String reason) {
		// Does nothing while awake, so further hits in func_70097_a leave awakeLeft alone.
		if (!isSleeping())
			return;
		field_70180_af.func_187227_b(SLEEPING, Boolean.FALSE);
		// A new awake span is rolled at each waking. The log uses whole seconds, so 830 ticks
		// slept shows as 41 s.
		awakeLeft = SimDragonSleep.awakeLength(field_70146_Z.nextDouble());
		SimDragonDebug.aiKey(this, "wakes ({}) after {} s, hp {}/{}", reason, (sleepLength - sleepLeft) / 20,
				(int) func_110143_aJ(), (int) func_110138_aP());
	}

	/**
	 * Changes no state here, only plays sounds and writes a log line.
	 */
	public void groundChargeStart(EntityLivingBase target) {
		SimDragonDebug.aiKey(this, "ground charge at {} ({} blocks)", target.func_70005_c_(),
				(int) func_70032_d(target));
		playRoarSound();
		playSrp(SimDragonSounds.SRP_STEP_MULTIPLE, 3.0F, 0.6F);
	}

	public void chargeStart(EntityLivingBase target) {
		SimDragonDebug.aiKey(this, "charge at {} ({} blocks)", target.func_70005_c_(), (int) func_70032_d(target));
		// TACKLE drives tackleProgress and changes the fly pose in updateAnimationProgress.
		setTackling(true);
		func_184185_a(SimDragonSounds.FLAP, 4.0F, 0.6F);
		playSrp(SimDragonSounds.SRP_ROAR, 3.0F, 0.8F);
	}

	public void chargeHit(EntityLivingBase target) {
		// chargeDamage scales the bite damage, so 20 × 1.5 gives 30.
		float damage = (float) (cfg().biteDamage * cfg().chargeDamage);
		boolean hit = target.func_70097_a(DamageSource.func_76358_a(this), damage);
		SimDragonDebug.aiKey(this, "charge hit {} for {} (landed {})", target.func_70005_c_(), damage, hit);
		float knockback = (float) cfg().chargeKnockback;
		// Knockback and the upward push apply even if the hit did not land.
		if (knockback > 0.0F) {
			target.func_70653_a(this, knockback, field_70165_t - target.field_70165_t,
					field_70161_v - target.field_70161_v);
			target.field_70181_x += 0.15D * knockback;
			target.field_70133_I = true;
		}
		// Only a landed hit on a non-parasite applies COTH_E, for 600 ticks (30 seconds) at
		// amplifier 0.
		if (hit && !(target instanceof EntityParasiteBase))
			target.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 600, 0));
		playSrp(SimDragonSounds.SRP_HIT_GROUND, 4.0F, 0.7F);
		playSrp(SimDragonSounds.SRP_EAT, 3.0F, 0.6F);
		SpellCastFeedback.srpBurst(field_70170_p, target.field_70165_t,
				target.field_70163_u + target.field_70131_O * 0.5D, target.field_70161_v, SRPEnumParticle.BLOOD,
				9047826, 24, target.field_70130_N * 0.5F, target.field_70131_O * 0.4F, 0.15F);
	}

	/** Only small non-players can be picked up and shaken, one at a time. */
	public boolean canShake(EntityLivingBase target) {
		// Players, mobs wider than 1.2 blocks and riders are refused, and so is any target while
		// the dragon already carries one.
		return !(target instanceof EntityPlayer) && target.field_70130_N <= 1.2F && !target.func_184218_aH()
				&& func_184188_bt().isEmpty();
	}

	/** A bite heals the dragon by the damage dealt, up to 40, and infects non-parasites. */
	private void doBite(EntityLivingBase target) {
		// Healing is the health the target actually lost, capped at 40 and skipped when 1 or less:
		// 30 → 10 heals 20, while 5 → 4.5 heals nothing.
		float before = target.func_110143_aJ();
		boolean landed = super.func_70652_k(target);
		SimDragonDebug.hitKey(this, "dealt bite: {} {} -> hp {}", target.func_70005_c_(), landed ? "landed" : "blocked",
				Math.round(target.func_110143_aJ() * 10.0F) / 10.0F);
		if (landed) {
			float dealt = Math.max(0.0F, Math.min(40.0F, before - target.func_110143_aJ()));
			if (dealt > 1.0F)
				func_70691_i(dealt);
			if (!(target instanceof EntityParasiteBase))
				target.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 600, 0));
		}
	}

	private void tailWhack() {
		// Same area as the stomp. Only victims behind the dragon are struck; the rest count as
		// missed, and riders are skipped.
		func_184185_a(SoundEvents.field_187730_dW, 3.0F, 0.5F);
		playSrp(SimDragonSounds.SRP_SWIPE, 3.0F, 0.7F);
		double reach = field_70130_N / 2.0D + 4.0D;
		Strikes hits = new Strikes("tail");
		for (EntityLivingBase victim : field_70170_p.func_72872_a(EntityLivingBase.class,
				func_174813_aQ().func_72314_b(reach, 2.0D, reach))) {
			if (victim == this || victim instanceof EntityParasiteBase || !victim.func_70089_S()
					|| func_184196_w(victim))
				continue;
			double dx = victim.field_70165_t - field_70165_t;
			double dz = victim.field_70161_v - field_70161_v;
			if (SimDragonMelee.behind(field_70761_aq, dx, dz)) {
				hits.strike(victim, (float) cfg().tailDamage);
				// The negated offsets give the same away-from-dragon direction that the other
				// strikes pass as dragon minus victim.
				victim.func_70653_a(this, 1.2F, -dx, -dz);
			} else {
				hits.missed++;
			}
		}
		hits.log();
	}

	public boolean isIgnoring(EntityLivingBase target) {
		// Entries expire lazily: a lookup after the deadline removes the entry and answers false.
		// They are keyed by UUID and not saved to NBT, so a reload forgets them.
		Long until = ignoredUntil.get(target.func_110124_au());
		if (until == null)
			return false;
		if (field_70170_p.func_82737_E() < until)
			return true;
		ignoredUntil.remove(target.func_110124_au());
		return false;
	}

	/** Gives up on a ground target it cannot see or reach for too long, and ignores it for a while. */
	private void pursuitTick() {
		EntityLivingBase target = func_70638_az();
		// When airborne, asleep or without a target, the watch stops and pursued is cleared, so
		// the next ground chase starts fresh.
		if (target == null || !groundAIActive()) {
			pursued = null;
			return;
		}
		// A new target resets the tracker and takes a baseline of its revenge timer.
		if (target != pursued) {
			pursued = target;
			pursuedRevengeTimer = target.func_142015_aE();
			pursuit.reset();
		}
		// Checks run every PURSUIT_STEP ticks, and the tracker is told that this many ticks
		// passed.
		if (field_70173_aa % PURSUIT_STEP != 0)
			return;
		// The target hit back since the last check.
		boolean hit = target.func_70643_av() == this && target.func_142015_aE() != pursuedRevengeTimer;
		pursuedRevengeTimer = target.func_142015_aE();
		// In reach means within half the width plus 4, about 5.7 blocks.
		double reach = field_70130_N / 2.0D + 4.0D;
		double distance = func_70032_d(target);
		boolean seen = func_70635_at().func_75522_a(target);
		SimDragonPursuit.Verdict verdict = pursuit.tick(PURSUIT_STEP, distance, seen, distance <= reach, hit,
				cfg().giveUpUnseenTicks, cfg().giveUpNoProgressTicks);
		if (verdict == SimDragonPursuit.Verdict.KEEP)
			return;
		SimDragonDebug.aiKey(this,
				"gives up on {} ({}): {} blocks away, {} above it, seen {}, ignored for {} ticks",
				target.func_70005_c_(), verdict == SimDragonPursuit.Verdict.UNSEEN ? "unseen" : "unreachable",
				Math.round(distance * 10.0D) / 10.0D,
				Math.round((target.field_70163_u - field_70163_u) * 10.0D) / 10.0D, seen, cfg().giveUpIgnoreTicks);
		// An ignore time of 0 or less abandons the target without barring it.
		if (cfg().giveUpIgnoreTicks > 0)
			ignoredUntil.put(target.func_110124_au(), field_70170_p.func_82737_E() + cfg().giveUpIgnoreTicks);
		// The revenge target is cleared too, because the target filter lets the last attacker
		// through even when it is ignored.
		if (func_70643_av() == target)
			func_70604_c(null);
		func_70624_b(null);
		func_70661_as().func_75499_g();
		pursued = null;
	}

	/** Debug only: logs the state when it keeps turning in place on the ground. */
	private void spinTick() {
		// Works only at debug level 1, on the ground and awake. Otherwise the watch resets and the
		// yaw baseline follows, so no stale turn is counted later.
		if (isFlying() || isHovering() || isSleeping() || !SimDragonDebug.on(1)) {
			spinWatch.reset();
			spinLastYaw = field_70177_z;
			return;
		}
		float delta = SimDragonSpinWatch.yawDelta(spinLastYaw, field_70177_z);
		spinLastYaw = field_70177_z;
		// tick returns true when the watch decides the dragon is turning in place; the rest
		// gathers the state for one log line.
		if (!spinWatch.tick(delta, field_70165_t, field_70161_v))
			return;
		EntityLivingBase target = func_70638_az();
		String aim = target == null ? "none"
				: target.func_70005_c_() + " " + Math.round(func_70032_d(target) * 10.0D) / 10.0D + " away, "
						+ Math.round((target.field_70163_u - field_70163_u) * 10.0D) / 10.0D + " above, seen "
						+ func_70635_at().func_75522_a(target);
		Path path = func_70661_as().func_75505_d();
		String route = path == null ? "none"
				: "point " + path.func_75873_e() + "/" + path.func_75874_d() + " to " + path.func_75870_c();
		String move = func_70605_aq().func_75640_a()
				? Math.round(func_70605_aq().func_179917_d()) + "," + Math.round(func_70605_aq().func_179919_e())
						+ "," + Math.round(func_70605_aq().func_179918_f())
				: "idle";
		SimDragonDebug.aiKey(this,
				"turning in place: {} degrees in 3 s, moved {}, on ground {}, target {}, path {}, moving to {}, animation {}",
				Math.round(spinWatch.lastTurned()), Math.round(spinWatch.lastMoved() * 100.0D) / 100.0D,
				field_70122_E, aim, route, move, animationName(getAnimation()));
	}

	public boolean frontStrikeReady() {
		return field_70170_p.func_82737_E() >= frontStrikeReadyAt;
	}

	/** A claw swipe, or a tendril lash once the head is gone. */
	public void startFrontStrike() {
		frontStrikeReadyAt = field_70170_p.func_82737_E() + cfg().frontStrikeCooldownTicks;
		// The cooldown starts at the start of the swing, not when it lands.
		playAnimation(isPartDestroyed(SimDragonParts.HEAD) ? ANIMATION_LASH : ANIMATION_CLAW);
	}

	private void frontStrike(boolean lash) {
		// Claw reach is half the width plus 4 and the lash's is plus 4.5, about 5.7 and 6.2
		// blocks. Riders and parasites are skipped, and victims outside the front arc count as
		// missed.
		double reach = field_70130_N / 2.0D + (lash ? 4.5D : 4.0D);
		List<EntityLivingBase> inArc = new ArrayList<>();
		int outside = 0;
		for (EntityLivingBase victim : field_70170_p.func_72872_a(EntityLivingBase.class,
				func_174813_aQ().func_72314_b(reach, 2.0D, reach))) {
			if (victim == this || victim instanceof EntityParasiteBase || !victim.func_70089_S()
					|| func_184196_w(victim))
				continue;
			if (SimDragonMelee.inFront(field_70761_aq, victim.field_70165_t - field_70165_t,
					victim.field_70161_v - field_70161_v))
				inArc.add(victim);
			else
				outside++;
		}
		// The lash reaches the three nearest at most.
		if (lash && inArc.size() > 3) {
			// Example: five in the arc are sorted by squared distance, the nearest three are kept
			// and two are added to the missed count. subList is a view of the sorted list.
			Collections.sort(inArc, new Comparator<EntityLivingBase>() {
				@Override
				public int compare(EntityLivingBase a, EntityLivingBase b) {
					return Double.compare(EntitySimDragon.this.func_70068_e(a), EntitySimDragon.this.func_70068_e(b));
				}
			});
			outside += inArc.size() - 3;
			inArc = inArc.subList(0, 3);
		}
		Strikes hits = new Strikes(lash ? "lash" : "claw");
		hits.missed = outside;
		float healed = 0.0F;
		for (EntityLivingBase victim : inArc) {
			float before = victim.func_110143_aJ();
			// A blocked strike skips knockback, healing and infection for that victim.
			if (!hits.strike(victim, (float) (lash ? cfg().lashDamage : cfg().clawDamage)))
				continue;
			double dx = victim.field_70165_t - field_70165_t;
			double dz = victim.field_70161_v - field_70161_v;
			victim.func_70653_a(this, lash ? 0.4F : 0.9F, -dx, -dz);
			if (lash) {
				// Healing takes the health the victim actually lost through lashHeal with
				// lashHealFraction. It is summed and applied once after the loop.
				healed += SimDragonMelee.lashHeal(Math.max(0.0F, before - victim.func_110143_aJ()),
						cfg().lashHealFraction);
				victim.func_70690_d(new PotionEffect(SRPPotions.COTH_E, 600, 0));
			}
		}
		if (healed > 0.0F) {
			func_70691_i(healed);
			hits.healed = healed;
		}
		hits.log();
		// The grab draws from the lash's arc list, which includes victims whose strike was
		// blocked.
		if (lash && !inArc.isEmpty())
			startGrab(inArc);
		if (lash) {
			playSrp(SimDragonSounds.SRP_TENDRIL, 3.0F, 0.7F);
			if (!inArc.isEmpty())
				playSrp(SimDragonSounds.SRP_EAT, 2.5F, 0.7F);
		} else {
			playSrp(SimDragonSounds.SRP_SWIPE, 3.0F, 0.55F);
			func_184185_a(SoundEvents.field_187727_dV, 3.0F, 0.5F);
		}
	}

	/** Holds shaken prey in the jaws, and bites and drops it at the end of the shake. */
	public void func_184232_k(Entity prey) {
		// Acts only on its own riders. After tick 55 of the shake on the server, the prey is
		// bitten and dismounted.
		if (!func_184196_w(prey))
			return;
		if (!field_70170_p.field_72995_K && getAnimation() == ANIMATION_SHAKEPREY && getAnimationTick() > 55) {
			if (prey instanceof EntityLivingBase)
				doBite((EntityLivingBase) prey);
			prey.func_184210_p();
			return;
		}
		// Otherwise the body turns to the head yaw while the prey is placed in the jaws.
		field_70761_aq = field_70177_z;
		int tick = getAnimationTick();
		// The sway runs from tick 26 to 54 as a sine clamped to ±0.8 and scaled to ±6.4. The lift
		// climbs from tick 21 to reach 10 at tick 30 and stays there.
		float sway = tick > 25 && tick < 55
				? 8.0F * MathHelper.func_76131_a(MathHelper.func_76126_a((float) (Math.PI + (tick - 25) * 0.25D)),
						-0.8F, 0.8F)
				: 0.0F;
		float lift = tick > 30 ? 10.0F : Math.max(0, tick - 20);
		// 0.75 × (0.6 × 12.5 / 3) × −3 = −5.625 blocks. The 3.15 radians turn the offset about
		// half a circle, and the sway nudges the angle by up to ±0.19.
		float radius = 0.75F * (0.6F * getRenderSize() / 3.0F) * -3.0F;
		float angle = 0.017453292F * field_70761_aq + 3.15F + sway * 2.0F * 0.015F;
		double extraX = radius * MathHelper.func_76126_a((float) (Math.PI + angle));
		double extraZ = radius * MathHelper.func_76134_b(angle);
		// At full lift 10: 0.035 × (12.5/3 + 10 × 0.5 × 12.5/3) = 0.035 × 25 = 0.875 blocks up. At
		// lift 0 there is no rise.
		double extraY = lift == 0.0F ? 0.0D
				: 0.035F * (getRenderSize() / 3.0F + lift * 0.5D * (getRenderSize() / 3.0F));
		prey.func_70107_b(field_70165_t + extraX, field_70163_u + extraY, field_70161_v + extraZ);
	}

	public void shootAcidFlame(EntityLivingBase target) {
		// The flame gets 1.2 times the unit aim and the fireball 0.8 times; the breath sound here
		// is throttled by breathSound.
		double[] aim = aimFromHead(target);
		EntityAcidFlame flame = new EntityAcidFlame(field_70170_p, this, aim[0], aim[1], aim[2], aim[3], aim[4], aim[5]);
		flame.field_70159_w = aim[3] * 1.2D;
		flame.field_70181_x = aim[4] * 1.2D;
		flame.field_70179_y = aim[5] * 1.2D;
		field_70170_p.func_72838_d(flame);
		if (breathSound.tryPlay(field_70173_aa))
			func_184185_a(SimDragonSounds.BREATH, 3.0F, 1.0F);
	}

	public void shootAcidFireball(EntityLivingBase target) {
		SimDragonDebug.ai(this, "fireball at {} ({} blocks)", target.func_70005_c_(), (int) func_70032_d(target));
		double[] aim = aimFromHead(target);
		EntityAcidFireball ball = new EntityAcidFireball(field_70170_p, this, aim[0], aim[1], aim[2], aim[3], aim[4],
				aim[5]);
		ball.field_70159_w = aim[3] * 0.8D;
		ball.field_70181_x = aim[4] * 0.8D;
		ball.field_70179_y = aim[5] * 0.8D;
		field_70170_p.func_72838_d(ball);
		func_184185_a(SimDragonSounds.BREATH_SHORT, 4.0F, 0.8F);
	}

	/** Start point two blocks out from the head towards the target, then the unit direction. */
	private double[] aimFromHead(EntityLivingBase target) {
		// Example: with the head at 0,10,0 and a target whose middle is at 3,10,4, the length is
		// 5, the direction 0.6,0,0.8 and the start 1.2,10,1.6. The 0.0001 floor avoids a division
		// by zero when the target sits at the head.
		Vec3d head = getHeadPosition();
		double dx = target.field_70165_t - head.field_72450_a;
		double dy = target.field_70163_u + target.field_70131_O * 0.5D - head.field_72448_b;
		double dz = target.field_70161_v - head.field_72449_c;
		double length = Math.max(0.0001D, Math.sqrt(dx * dx + dy * dy + dz * dz));
		dx /= length;
		dy /= length;
		dz /= length;
		return new double[] { head.field_72450_a + dx * 2.0D, head.field_72448_b + dy * 2.0D,
			head.field_72449_c + dz * 2.0D, dx, dy, dz };
	}

	public int getGrabbedId() {
		// Synced entity id, −1 when the tendrils are free.
		return field_70180_af.func_187225_a(GRABBED);
	}

	/** The tendrils take the nearest victim a lash hit, if they are free and it is on the ground. */
	private void startGrab(List<EntityLivingBase> hit) {
		// Disabled when lashGrabTicks is 0 or less, while already holding someone, and in flight.
		// The nearest living victim in the list is taken and dismounted, and the counters reset.
		if (cfg().lashGrabTicks <= 0 || getGrabbedId() >= 0 || isFlying())
			return;
		EntityLivingBase nearest = null;
		for (EntityLivingBase victim : hit)
			if (victim.func_70089_S() && (nearest == null || func_70068_e(victim) < func_70068_e(nearest)))
				nearest = victim;
		if (nearest == null)
			return;
		nearest.func_184210_p();
		grabTicks = 0;
		grabDamageTaken = 0.0F;
		field_70180_af.func_187227_b(GRABBED, nearest.func_145782_y());
		SimDragonDebug.hitKey(this, "tendrils grabbed {}", nearest.func_70005_c_());
	}

	/** Where a held victim is pulled to: in front of the neck stump. */
	private Vec3d grabPoint(EntityLivingBase victim) {
		Vec3d stump = getHeadPosition();
		// 1.6 blocks ahead along the body yaw, lowered by half the victim's height so its middle
		// sits at the stump.
		float yaw = field_70761_aq * 0.017453292F;
		return new Vec3d(stump.field_72450_a - MathHelper.func_76126_a(yaw) * 1.6D,
				stump.field_72448_b - victim.field_70131_O * 0.5D,
				stump.field_72449_c + MathHelper.func_76134_b(yaw) * 1.6D);
	}

	private void grabTick() {
		// The victim is looked up by id on each update. alive also needs the head still destroyed
		// and the dragon alive; with no victim, the offsets stay 0.
		int id = getGrabbedId();
		if (id < 0)
			return;
		Entity e = field_70170_p.func_73045_a(id);
		EntityLivingBase victim = e instanceof EntityLivingBase ? (EntityLivingBase) e : null;
		boolean alive = victim != null && victim.func_70089_S() && !isModelDead() && isPartDestroyed(SimDragonParts.HEAD);
		Vec3d at = victim == null ? null : grabPoint(victim);
		double dx = at == null ? 0.0D : at.field_72450_a - victim.field_70165_t;
		double dy = at == null ? 0.0D : at.field_72448_b - victim.field_70163_u;
		double dz = at == null ? 0.0D : at.field_72449_c - victim.field_70161_v;
		// check weighs the hold time against lashGrabTicks, whether the victim is alive, the
		// squared distance to the grab point, flight, and the damage taken against
		// lashGrabBreakDamage. Any verdict but HOLD releases the victim, with the verdict's name
		// as the reason.
		SimDragonGrab.Release release = SimDragonGrab.check(grabTicks, cfg().lashGrabTicks, alive,
				dx * dx + dy * dy + dz * dz, isFlying(), grabDamageTaken, (float) cfg().lashGrabBreakDamage);
		if (release != SimDragonGrab.Release.HOLD) {
			releaseGrab(victim, release.name());
			return;
		}
		// The pull overwrites the victim's motion on each update and resets field_70143_R.
		double[] pull = SimDragonGrab.pull(dx, dy, dz);
		victim.field_70159_w = pull[0];
		victim.field_70181_x = pull[1];
		victim.field_70179_y = pull[2];
		victim.field_70143_R = 0.0F;
		victim.field_70133_I = true;
		// On ticks where squeezes says so, a positive lashGrabDamage hurts the victim. After a
		// landed squeeze, the motion is set again and the dragon heals by lashHeal of the health
		// lost.
		if (SimDragonGrab.squeezes(grabTicks) && cfg().lashGrabDamage > 0.0D) {
			float before = victim.func_110143_aJ();
			if (victim.func_70097_a(DamageSource.func_76358_a(this), (float) cfg().lashGrabDamage)) {
				// The hit's knockback would throw it out of the grip.
				victim.field_70159_w = pull[0];
				victim.field_70181_x = pull[1];
				victim.field_70179_y = pull[2];
				func_70691_i(SimDragonMelee.lashHeal(Math.max(0.0F, before - victim.func_110143_aJ()),
						cfg().lashHealFraction));
				playSrp(SimDragonSounds.SRP_EAT, 2.0F, 0.6F + field_70146_Z.nextFloat() * 0.2F);
			}
		}
		// Counted after the squeeze, so the first squeezes call sees 0.
		grabTicks++;
	}

	private void releaseGrab(EntityLivingBase victim, String why) {
		// Clears the synced id and the counters. The tendril sound plays only when a victim was
		// found.
		field_70180_af.func_187227_b(GRABBED, -1);
		grabTicks = 0;
		grabDamageTaken = 0.0F;
		if (victim != null)
			playSrp(SimDragonSounds.SRP_TENDRIL, 2.5F, 0.9F);
		SimDragonDebug.hitKey(this, "tendrils let go of {} ({})", victim == null ? "nothing" : victim.func_70005_c_(),
				why);
	}

	public boolean isSkeletal() {
		return field_70180_af.func_187225_a(SKELETAL);
	}

	/** The dragon leaves a corpse instead of vanishing; experience drops here. */
	@Override
	public void func_70645_a(DamageSource cause) {
		// super runs first, and the isModelDead guard keeps the corpse setup to the first death on
		// the server. The setup drops riders, clears flight, tackle, breath and sleep, marks the
		// model dead, turns the boss bar off, builds the corpse and drops experience here, since
		// func_70609_aI holds the death timer at 0.
		super.func_70645_a(cause);
		if (!field_70170_p.field_72995_K && !isModelDead()) {
			SimDragonDebug.hitKey(this, "died from {} (by {}) at {},{},{}, parts lost mask {}", cause.func_76355_l(),
					cause.func_76346_g() == null ? "nothing" : cause.func_76346_g().func_70005_c_(),
					(int) field_70165_t, (int) field_70163_u, (int) field_70161_v, deadParts());
			// Drop any prey and settle as a corpse.
			func_184226_ay();
			setFlying(false);
			setHovering(false);
			setTackling(false);
			setBreathingFire(false);
			field_70180_af.func_187227_b(SLEEPING, Boolean.valueOf(false));
			setModelDead(true);
			bossInfo.func_186758_d(false);
			playSrp(SimDragonSounds.SRP_DEATH, 3.0F, 0.6F);
			corpse = newCorpse();
			dropDeathExperience();
		}
	}

	/** Vanilla death experience, under vanilla's rules and SRP's evolution cut-off. */
	private void dropDeathExperience() {
		// Needs func_70684_aJ, or field_70718_bc above 0 together with func_146066_aG and the
		// doMobLoot rule on. It also needs no DEBAR_E effect, and either SRP evolution off or this
		// dimension's phase below evolutionPArasitesWithoutXP. Forge's getExperienceDrop sets the
		// amount, which func_70527_a splits into orbs until none is left.
		if ((func_70684_aJ() || !(field_70718_bc <= 0 || !func_146066_aG() || !field_70170_p.func_82736_K().func_82766_b("doMobLoot"))) && !func_70644_a(SRPPotions.DEBAR_E)
				&& (!com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems.useEvolution || SRPSaveData.get(field_70170_p, 37).getEvolutionPhase(field_70170_p.field_73011_w.getDimension()) < com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems.evolutionPArasitesWithoutXP)) {
			int xp = net.minecraftforge.event.ForgeEventFactory.getExperienceDrop(this, field_70717_bb, func_70693_a(field_70717_bb));
			while (xp > 0) {
				int orb = net.minecraft.entity.item.EntityXPOrb.func_70527_a(xp);
				xp -= orb;
				field_70170_p.func_72838_d(new net.minecraft.entity.item.EntityXPOrb(field_70170_p,
						field_70165_t, field_70163_u, field_70161_v, orb));
			}
		}
	}

	private static SimDragonCorpse newCorpse() {
		// Lifetime seconds become ticks, so 600 s gives 12000.
		return new SimDragonCorpse(cfg().corpseHarvests, cfg().corpseFleshHarvests, cfg().corpseLifetimeSeconds * 20);
	}

	/**
	 * Once dead, the death timer is held at zero and the corpse stays until it decays, then it
	 * vanishes in a cloud of smoke.
	 */
	@Override
	protected void func_70609_aI() {
		// While alive, the inherited death handling runs. Once dead, the corpse is rebuilt from
		// config if missing and ticks on the server until it reports decay; then the smoke appears
		// and the entity is removed.
		if (!isModelDead()) {
			super.func_70609_aI();
			return;
		}
		field_70725_aQ = 0;
		if (field_70170_p.field_72995_K)
			return;
		if (corpse == null)
			corpse = newCorpse();
		// The harvest cooldown counts down here while the dragon is dead.
		if (harvestCooldown > 0)
			harvestCooldown--;
		if (corpse.tick()) {
			((net.minecraft.world.WorldServer) field_70170_p).func_175739_a(EnumParticleTypes.EXPLOSION_NORMAL,
					field_70165_t, field_70163_u + field_70131_O * 0.5, field_70161_v,
					40, field_70130_N * 0.5, field_70131_O * 0.5, field_70130_N * 0.5, 0.02D);
			func_70106_y();
		}
	}

	/** Harvests the corpse with a right click. */
	@Override
	protected boolean func_184645_a(EntityPlayer player, net.minecraft.util.EnumHand hand) {
		// While alive, clicks go to super; once dead, every click is consumed on both sides.
		if (!isModelDead())
			return super.func_184645_a(player, hand);
		if (!field_70170_p.field_72995_K && corpse != null && harvestCooldown <= 0) {
			// The skeleton flag flips after the harvest, so one click can still collect the meat.
			boolean wasSkeletal = corpse.skeletal();
			// A refused harvest still consumes the click but starts no cooldown.
			if (!corpse.harvest())
				return true;
			// 20 ticks, one second, between harvests.
			harvestCooldown = 20;
			net.minecraft.world.storage.loot.LootTable table = field_70170_p.func_184146_ak().func_186521_a(
					wasSkeletal ? BONES_LOOT : BODY_LOOT);
			// The loot context carries the dragon, the player as killer and the player's luck.
			net.minecraft.world.storage.loot.LootContext ctx = new net.minecraft.world.storage.loot.LootContext.Builder(
					(net.minecraft.world.WorldServer) field_70170_p)
					.func_186472_a(this)
					.func_186470_a(player)
					.func_186469_a(player.func_184817_da())
					.func_186471_a();
			for (ItemStack stack : table.func_186462_a(field_70146_Z, ctx))
				func_70099_a(stack, 1F);
			func_184185_a(SoundEvents.field_187886_fs, 1.5F, 0.6F);
			// SKELETAL is synced after the harvest, from the corpse's new state.
			field_70180_af.func_187227_b(SKELETAL, Boolean.valueOf(corpse.skeletal()));
		}
		return true;
	}

	protected SoundEvent func_184639_G() {
		// Silent while dead or asleep.
		return isModelDead() || isSleeping() ? null : SimDragonSounds.IDLE;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return SimDragonSounds.HURT;
	}

	/** The hurt cry is throttled, with a second sound every other time it plays. */
	protected void func_184581_c(DamageSource cause) {
		// Gated by hurtSound. When plays() is odd, a second sound follows at volume 2 and pitch
		// 0.7.
		if (!hurtSound.tryPlay(field_70173_aa))
			return;
		func_184185_a(func_184601_bQ(cause), func_70599_aP(), func_70647_i());
		if (hurtSound.plays() % 2 == 1)
			func_184185_a(SoundEvents.field_187526_aP, 2F, 0.7F);
	}

	/** Footsteps on the ground, throttled and alternating between two sounds. */
	protected void func_180429_a(BlockPos pos, Block block) {
		// Silent in the air, when dead or when throttled. plays() picks SRP_STEP on even counts
		// and SRP_STEP_TWO on odd ones.
		if (isFlying() || isHovering() || isModelDead() || !stepSound.tryPlay(field_70173_aa))
			return;
		playSrp(stepSound.plays() % 2 == 0 ? SimDragonSounds.SRP_STEP : SimDragonSounds.SRP_STEP_TWO,
				2.0F, 0.6F + field_70146_Z.nextFloat() * 0.1F);
	}

	/** Plays an SRP sound, if it is registered. */
	private void playSrp(ResourceLocation id, float volume, float pitch) {
		SoundEvent sound = SimDragonSounds.srp(id);
		if (sound != null)
			func_184185_a(sound, volume, pitch);
	}

	protected SoundEvent func_184615_bR() {
		return SimDragonSounds.DEATH;
	}

	protected float func_70599_aP() {
		// Volume 4, which the hurt cry uses.
		return 4.0F;
	}

	public int func_70627_aG() {
		// 160 ticks, or 8 seconds.
		return 20 * 8;
	}

	public void playRoarSound() {
		// Volume 6, with pitch between 0.95 and 1.1.
		func_184185_a(SimDragonSounds.ROAR, 6.0F, 0.95F + field_70146_Z.nextFloat() * 0.15F);
	}

	/** No fall damage. */
	public void func_180430_e(float distance, float damageMultiplier) {
	}

	public float getRenderSize() {
		return RENDER_SIZE;
	}

	/** The head position in world coordinates, following the flight, hover and death poses. */
	public Vec3d getHeadPosition() {
		// Example on the ground at rest: flightXZ is max(1.0, 1.1) = 1.1, so the head sits 12.5 ×
		// 0.561 = 7.01 blocks ahead plus the snout shift, and 0.8 × 12.5 × 0.3 = 3 blocks up, less
		// the bobs. A full hover (0.6) gives 12.5 × (0.816 − 0.27) = 6.83 ahead and 3.79 up. Full
		// death lowers the height to 1.5.
		float deadProg = modelDeadProgress * -0.02F;
		float hoverProg = hoverProgress * 0.03F;
		float flyProg = flyProgress * 0.01F;
		float flightXZ = Math.max(1.0F + flyProg + hoverProg, 1.1F);
		float xzModifier = getRenderSize()
				* ((0.51F * flightXZ) - (0.45F * hoverProg)) + (float) srpSnoutShift(getRenderSize());
		// Bobbing applies on the ground, or in the air before either pose has started to ramp.
		boolean ground = (!isFlying() && !isHovering()) || (hoverProgress == 0 && flyProgress == 0);
		// The walking bob scales with field_70721_aZ, so a still dragon keeps only the idle bob.
		float bobSpeed = ground ? bob(0.4F, 0.85F, field_184619_aG, field_70721_aZ * -0.0625F) : 0.0F;
		float bobIdle = ground ? bob(0.05F, 0.65F, field_70173_aa, -0.0625F) : 0.0F;
		double x = field_70165_t
				+ xzModifier * Math.cos((field_70177_z + 90.0F) * Math.PI / 180.0D);
		double y = field_70163_u
				+ (0.8F + (flyProg + hoverProg) * 0.35F + deadProg)
						* getRenderSize() * 0.3F
				- bobSpeed - bobIdle;
		double z = field_70161_v
				+ xzModifier * Math.sin((field_70177_z + 90.0F) * Math.PI / 180.0D);
		return new Vec3d(x, y, z);
	}

	private float bob(float speed, float degree, float progress, float height) {
		// With height −0.0625 and degree 0.65, the value runs from 0 to 0.08125. Times 12.5/3 that
		// is up to about 0.34 blocks, subtracted from the head height.
		float bob = (float) (Math.sin(progress * speed) * height * degree - height * degree);
		return bob * getRenderSize() / 3F;
	}

	public boolean isFlying() {
		return field_70180_af.func_187225_a(FLYING);
	}

	public void setFlying(boolean flying) {
		// The change goes to the debug log. Sounds play only on the server, after the first tick
		// and while alive, so the call from func_70037_a at load stays silent.
		if (flying != isFlying())
			SimDragonDebug.aiKey(this, flying ? "take-off" : "landing");
		if (flying != isFlying() && !field_70170_p.field_72995_K && field_70173_aa > 0 && !isModelDead()) {
			if (flying) {
				// Take-off: wing beats.
				func_184185_a(SimDragonSounds.FLAP, 4.0F, 0.7F);
				func_184185_a(SoundEvents.field_187524_aN, 3.0F, 0.6F);
			} else {
				// Landing: a thud.
				playSrp(SimDragonSounds.SRP_HIT_GROUND, 3.0F, 0.7F);
			}
		}
		field_70180_af.func_187227_b(FLYING, Boolean.valueOf(flying));
		// The same flag is passed to func_189654_d.
		func_189654_d(flying);
	}

	public boolean isHovering() {
		return field_70180_af.func_187225_a(HOVERING);
	}

	public void setHovering(boolean hovering) {
		field_70180_af.func_187227_b(HOVERING, Boolean.valueOf(hovering));
	}

	public boolean isBreathingFire() {
		return field_70180_af.func_187225_a(BREATHING);
	}

	public void setBreathingFire(boolean breathing) {
		if (breathing != isBreathingFire())
			SimDragonDebug.ai(this, breathing ? "stream start" : "stream stop");
		field_70180_af.func_187227_b(BREATHING, Boolean.valueOf(breathing));
	}

	public boolean isModelDead() {
		return field_70180_af.func_187225_a(MODEL_DEAD);
	}

	public void setModelDead(boolean dead) {
		field_70180_af.func_187227_b(MODEL_DEAD, Boolean.valueOf(dead));
	}

	public boolean isTackling() {
		return field_70180_af.func_187225_a(TACKLE);
	}

	public void setTackling(boolean tackling) {
		if (tackling && !isTackling())
			SimDragonDebug.ai(this, "ram dive");
		field_70180_af.func_187227_b(TACKLE, Boolean.valueOf(tackling));
	}

	public int getAnimationTick() {
		return animationTick;
	}

	public void setAnimationTick(int tick) {
		animationTick = tick;
	}

	public Animation getAnimation() {
		return isModelDead() ? NO_ANIMATION : currentAnimation;
	}

	public void setAnimation(Animation animation) {
		// Ignored once dead. The tick resets only on a change, so setting the playing animation
		// again keeps its tick.
		if (isModelDead())
			return;
		if (animation != currentAnimation)
			animationTick = 0;
		currentAnimation = animation;
	}

	public Animation[] getAnimations() {
		return ANIMATIONS.clone();
	}

	public void playAnimation(Animation animation) {
		SimDragonDebug.ai(this, "animation {} (target {})", animationName(animation),
				func_70638_az() == null ? "none" : func_70638_az().func_70005_c_());
		// Nothing is sent from the client, or when the same animation is already playing, so a
		// repeated request does not restart it.
		if (!field_70170_p.field_72995_K && getAnimation() != animation)
			AnimationHandler.INSTANCE.sendAnimationMessage(this, animation);
	}

	private static String animationName(Animation a) {
		// ANIMATION_SPEAK and any unlisted animation fall through to speak.
		return a == ANIMATION_BITE ? "bite" : a == ANIMATION_SHAKEPREY ? "shake" : a == ANIMATION_TAILWHACK ? "tail"
				: a == ANIMATION_WINGBLAST ? "wing blast" : a == ANIMATION_FIRECHARGE ? "fireball"
				: a == ANIMATION_ROAR ? "roar" : a == ANIMATION_CLAW ? "claw" : a == ANIMATION_LASH ? "lash"
				: a == NO_ANIMATION ? "none" : "speak";
	}

	@Override
	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		// Each sound played through this method passes a debug log before super.
		SimDragonDebug.sounds(this, "{} vol {} pitch {}",
				sound == null ? "null" : SoundEvent.field_187505_a.func_177774_c(sound), volume, pitch);
		super.func_184185_a(sound, volume, pitch);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		// Each part's health is stored as the int bits of its float, which load turns back with
		// intBitsToFloat.
		super.func_70014_b(compound);
		compound.func_74757_a(NBT_FLYING, isFlying());
		// Part health is stored as raw float bits.
		float[] parts = body.save();
		int[] bits = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			bits[i] = Float.floatToIntBits(parts[i]);
		compound.func_74783_a(NBT_PARTS, bits);
		compound.func_74768_a(NBT_GROUNDED, grounded);
		compound.func_74757_a(NBT_ASLEEP, isSleeping());
		compound.func_74768_a(NBT_AWAKE_LEFT, awakeLeft);
		compound.func_74768_a(NBT_SLEEP_LEFT, sleepLeft);
		compound.func_74768_a(NBT_SLEEP_LENGTH, sleepLength);
		// The corpse state, so a reload keeps the corpse.
		compound.func_74757_a(NBT_DEAD, isModelDead());
		// A dead dragon with no corpse object writes NBT_DEAD but no corpse data. Load then hands
		// the array read for the missing key to a fresh corpse.
		if (corpse != null)
			compound.func_74783_a(NBT_CORPSE, corpse.save());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		// super restores the attributes first, and applyDamageCap then reads them.
		super.func_70037_a(compound);
		// Max health may have changed with the loaded attributes.
		applyDamageCap();
		setFlying(compound.func_74767_n(NBT_FLYING));
		grounded = compound.func_74762_e(NBT_GROUNDED);
		// Tags without NBT_AWAKE_LEFT keep the defaults, so awakeLeft −1 is rolled on the first
		// update.
		if (compound.func_74764_b(NBT_AWAKE_LEFT)) {
			awakeLeft = compound.func_74762_e(NBT_AWAKE_LEFT);
			sleepLeft = compound.func_74762_e(NBT_SLEEP_LEFT);
			sleepLength = Math.max(1, compound.func_74762_e(NBT_SLEEP_LENGTH));
			field_70180_af.func_187227_b(SLEEPING, Boolean.valueOf(compound.func_74767_n(NBT_ASLEEP)));
		}
		// A dead dragon gets a corpse built from config, then its saved state; SKELETAL is synced
		// from that corpse.
		if (compound.func_74767_n(NBT_DEAD)) {
			setModelDead(true);
			corpse = newCorpse();
			corpse.load(compound.func_74759_k(NBT_CORPSE));
			field_70180_af.func_187227_b(SKELETAL, Boolean.valueOf(corpse.skeletal()));
		}
		int[] bits = compound.func_74759_k(NBT_PARTS);
		// Any length other than 3 leaves the body at its constructed health.
		if (bits.length == 3) {
			float[] parts = new float[3];
			for (int i = 0; i < 3; i++)
				parts[i] = Float.intBitsToFloat(bits[i]);
			body.load(parts);
		}
		// Rebuild the dead-part mask from the loaded part health.
		int dead = 0;
		// The dead-part mask is not saved; it is rebuilt from which of the three parts has no
		// health left.
		for (int id : new int[] { SimDragonParts.LEFT_WING, SimDragonParts.RIGHT_WING, SimDragonParts.HEAD })
			if (!body.alive(SimDragonParts.bodyIndex(id)))
				dead |= SimDragonParts.bit(id);
		field_70180_af.func_187227_b(DEAD_PARTS, (byte) dead);
		// Without a wing it cannot stay airborne.
		if (!body.canFly())
			setFlying(false);
		// A custom name is put back on the boss bar.
		if (func_145818_k_())
			bossInfo.func_186739_a(func_145748_c_());
	}

	/** Collects the hits of one area attack for a single debug line. */
	private final class Strikes {
		/**
		 * One per area attack: strike adds to the line, the caller sets missed and healed, and log
		 * writes everything in one call.
		 */
		private final String attack;
		private final StringBuilder line = new StringBuilder();
		int missed;
		float healed;

		Strikes(String attack) {
			this.attack = attack;
		}

		boolean strike(EntityLivingBase victim, float damage) {
			// Each strike uses a mob damage source from the dragon. The line grows only with
			// debugHits on, and the landed result is returned either way.
			boolean landed = victim.func_70097_a(DamageSource.func_76358_a(EntitySimDragon.this), damage);
			if (cfg().debugHits)
				line.append(line.length() == 0 ? "" : ", ").append(victim.func_70005_c_())
						.append(landed ? " " : " blocked ").append(damage).append(" -> hp ")
						.append(Math.round(victim.func_110143_aJ() * 10.0F) / 10.0F);
			return landed;
		}

		void log() {
			// Prints nobody when no strike was recorded, and adds the heal only when it is above
			// 0.
			SimDragonDebug.hitKey(EntitySimDragon.this, "dealt {}: {} ({} in reach outside its arc{})", attack,
					line.length() == 0 ? "nobody" : line, missed, healed > 0.0F ? ", healed " + healed : "");
		}
	}

}

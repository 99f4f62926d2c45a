// Stand-in for Minecraft 1.12.2's EntityLivingBase, written from this mod's calls: health on the max-health
// attribute, attributes with modifiers (held and worn items' modifiers follow the equipment), potion effects
// that tick and expire, damage with invulnerable frames (a hit within them only counts its excess over
// lastDamage), armour and resistance, absorption, knockback, death with drops and experience, walking and
// falling, and Forge's living events posted on MinecraftForge.EVENT_BUS where Forge posts them.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;

public abstract class EntityLivingBase extends Entity {
    private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.field_187193_c);

    private AbstractAttributeMap attributeMap;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EntityEquipmentSlot.class);
    /** isSwingInProgress, swingingHand, swingProgressInt, swingProgress. */
    public boolean field_82175_bq;
    public EnumHand field_184622_au;
    public int field_110158_av;
    public float field_70733_aJ;
    /** hurtTime, maxHurtTime, attackedAtYaw. */
    public int field_70737_aN;
    public int field_70738_aO;
    public float field_70739_aP;
    /** deathTime. */
    public int field_70725_aQ;
    /** prevLimbSwingAmount, limbSwingAmount, limbSwing. */
    public float field_184618_aE;
    public float field_70721_aZ;
    public float field_184619_aG;
    /** maxHurtResistantTime: the invulnerable frames a hit gives. */
    public int field_70771_an = 20;
    /** renderYawOffset and its previous value. */
    public float field_70761_aq;
    public float field_70760_ar;
    /** rotationYawHead and its previous value. */
    public float field_70759_as;
    public float field_70758_at;
    /** attackingPlayer: the player who hit it in the last 100 ticks. */
    protected EntityPlayer field_70717_bb;
    /** recentlyHit: ticks left in which a player's kill counts. */
    protected int field_70718_bc;
    /** dead: onDeath has run. */
    protected boolean field_70729_aU;
    /** idleTime. */
    protected int field_70708_bq;
    /** lastDamage: the strength of the hit that started the current invulnerable frames. */
    protected float field_110153_bc;
    /** isJumping. */
    protected boolean field_70703_bu;
    /** moveStrafing, moveVertical, moveForward: the walking input. */
    public float field_70702_br;
    public float field_70701_bs;
    public float field_191988_bg;
    /** jumpMovementFactor: air control. */
    public float field_70747_aH = 0.02F;
    private float landMovementFactor;
    private int jumpTicks;
    private EntityLivingBase revengeTarget;
    private int revengeTimer;
    private EntityLivingBase lastAttackedEntity;
    private int lastAttackedEntityTime;
    private float absorptionAmount;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private EnumHand activeHand;
    private int activeItemStackUseCount;

    public EntityLivingBase(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70759_as = this.field_70177_z;
        this.field_70138_W = 0.6F;
    }

    @Override
    protected void func_70088_a() {
        field_70180_af.func_187214_a(HEALTH, 1.0F);
    }

    // --- attributes and health --------------------------------------------------------------

    /** applyEntityAttributes. */
    protected void func_110147_ax() {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_189429_h);
    }

    /** getAttributeMap. */
    public AbstractAttributeMap func_110140_aT() {
        if (attributeMap == null) {
            attributeMap = new AttributeMap();
        }
        return attributeMap;
    }

    /** getEntityAttribute, or null when it is not registered. */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return func_110140_aT().func_111151_a(attribute);
    }

    /** getHealth. */
    public final float func_110143_aJ() {
        return field_70180_af.func_187225_a(HEALTH);
    }

    /** setHealth: kept within 0 and the max health. */
    public void func_70606_j(float health) {
        field_70180_af.func_187227_b(HEALTH, Math.max(0.0F, Math.min(health, func_110138_aP())));
    }

    /** getMaxHealth. */
    public final float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** heal: posts LivingHealEvent; a canceled event heals nothing. A dead entity is not healed. */
    public void func_70691_i(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        amount = event.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        float health = func_110143_aJ();
        if (health > 0.0F) {
            func_70606_j(health + amount);
        }
    }

    /** getAbsorptionAmount. */
    public float func_110139_bj() {
        return absorptionAmount;
    }

    /** setAbsorptionAmount. */
    public void func_110149_m(float amount) {
        absorptionAmount = Math.max(0.0F, amount);
    }

    /** getTotalArmorValue. */
    public int func_70658_aO() {
        IAttributeInstance armor = func_110148_a(SharedMonsterAttributes.field_188791_g);
        return armor == null ? 0 : (int) Math.floor(armor.func_111126_e());
    }

    @Override
    public boolean func_70089_S() {
        return !field_70128_L && func_110143_aJ() > 0.0F;
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @Override
    public boolean func_70104_M() {
        return func_70089_S();
    }

    /** getCreatureAttribute. */
    public EnumCreatureAttribute func_70668_bt() {
        return EnumCreatureAttribute.UNDEFINED;
    }

    /** isChild. */
    public boolean func_70631_g_() {
        return false;
    }

    /** getRNG. */
    public Random func_70681_au() {
        return field_70146_Z;
    }

    // --- targets ---------------------------------------------------------------------------

    /** getRevengeTarget. */
    public EntityLivingBase func_70643_av() {
        return revengeTarget;
    }

    /** getRevengeTimer: the tick the revenge target was set. */
    public int func_142015_aE() {
        return revengeTimer;
    }

    /** setRevengeTarget. */
    public void func_70604_c(EntityLivingBase target) {
        revengeTarget = target;
        revengeTimer = field_70173_aa;
    }

    /** getLastAttackedEntity. */
    public EntityLivingBase func_110144_aD() {
        return lastAttackedEntity;
    }

    /** getLastAttackedEntityTime. */
    public int func_142013_aG() {
        return lastAttackedEntityTime;
    }

    /** setLastAttackedEntity. */
    public void func_130011_c(Entity entity) {
        lastAttackedEntity = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
        lastAttackedEntityTime = field_70173_aa;
    }

    /** attackEntityAsMob: a plain living entity has no melee attack. */
    public boolean func_70652_k(Entity target) {
        func_130011_c(target);
        return false;
    }

    // --- equipment -------------------------------------------------------------------------

    /** getArmorInventoryList: feet, legs, chest, head. */
    public abstract Iterable<ItemStack> func_184193_aE();

    /** getItemStackFromSlot. */
    public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

    /** setItemStackToSlot. */
    public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

    /** getHeldItemMainhand. */
    public ItemStack func_184614_ca() {
        return func_184582_a(EntityEquipmentSlot.MAINHAND);
    }

    /** getHeldItemOffhand. */
    public ItemStack func_184592_cb() {
        return func_184582_a(EntityEquipmentSlot.OFFHAND);
    }

    /** getHeldItem. */
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    /** setHeldItem. */
    public void func_184611_a(EnumHand hand, ItemStack stack) {
        func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
    }

    /** swingArm. */
    public void func_184609_a(EnumHand hand) {
        // The game measures the swing against a length of 6 ticks that Haste and Mining Fatigue
        // change, and sends an animation packet. This stub always uses 6 (half is 3) and sends
        // nothing.
        if (!field_82175_bq || field_110158_av >= 3 || field_110158_av < 0) {
            field_110158_av = -1;
            field_82175_bq = true;
            field_184622_au = hand;
        }
    }

    /** setActiveHand: starts using the held item, for the item's use duration (nothing when that is 0). */
    public void func_184598_c(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && !func_184587_cr()) {
            // The game passes the duration through Forge's LivingEntityUseItemEvent.Start, which
            // may change or cancel it. It also posts Tick, Stop and Finish events during use. This
            // stub posts none of them.
            int duration = stack.func_77973_b().func_77626_a(stack);
            if (duration <= 0) {
                return;
            }
            activeItemStack = stack;
            activeItemStackUseCount = duration;
            activeHand = hand;
        }
    }

    /** isHandActive. */
    public boolean func_184587_cr() {
        return !activeItemStack.func_190926_b();
    }

    /** getActiveItemStack. */
    public ItemStack func_184607_cu() {
        return activeItemStack;
    }

    /** getActiveHand. */
    public EnumHand func_184600_cs() {
        return activeHand;
    }

    /** getItemInUseCount: use ticks left. */
    public int func_184605_cv() {
        return activeItemStackUseCount;
    }

    /** getItemInUseMaxCount: use ticks so far. */
    public int func_184612_cw() {
        return func_184587_cr() ? activeItemStack.func_77973_b().func_77626_a(activeItemStack) - activeItemStackUseCount : 0;
    }

    /** stopActiveHand: the item is let go early (a bow fires). */
    public void func_184597_cx() {
        if (!activeItemStack.func_190926_b()) {
            activeItemStack.func_77973_b().func_77615_a(activeItemStack, field_70170_p, this, activeItemStackUseCount);
        }
        func_184602_cy();
    }

    /** resetActiveHand: stops using the item. */
    public void func_184602_cy() {
        activeItemStack = ItemStack.field_190927_a;
        activeItemStackUseCount = 0;
        activeHand = null;
    }

    /** updateActiveHand: the item in use ticks; at the end of its use it is finished and replaced. */
    private void updateActiveHand() {
        if (!func_184587_cr()) {
            return;
        }
        if (func_184586_b(activeHand) != activeItemStack) {
            func_184602_cy();
            return;
        }
        activeItemStack.func_77973_b().onUsingTick(activeItemStack, this, activeItemStackUseCount);
        if (--activeItemStackUseCount <= 0 && !field_70170_p.field_72995_K) {
            ItemStack result = activeItemStack.func_77973_b().func_77654_b(activeItemStack, field_70170_p, this);
            func_184611_a(activeHand, result);
            func_184602_cy();
        }
    }

    /** Moves the item attribute modifiers along when the equipment changed. */
    private void updateEquipmentModifiers() {
        for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.field_190927_a);
            ItemStack now = func_184582_a(slot);
            // When a slot changes, the game posts Forge's LivingEquipmentChangeEvent and sends the
            // new item to watching clients. This stub only moves the attribute modifiers.
            if (!ItemStack.func_77989_b(now, last)) {
                if (!last.func_190926_b()) {
                    func_110140_aT().func_111148_a(last.func_111283_C(slot));
                }
                if (!now.func_190926_b()) {
                    func_110140_aT().func_111147_b(now.func_111283_C(slot));
                }
                lastEquipment.put(slot, now.func_190926_b() ? ItemStack.field_190927_a : now.func_77946_l());
            }
        }
    }

    // --- potion effects ---------------------------------------------------------------------

    /** isPotionActive. */
    public boolean func_70644_a(Potion potion) {
        return activePotionsMap.containsKey(potion);
    }

    /** getActivePotionEffect, or null. */
    public PotionEffect func_70660_b(Potion potion) {
        return activePotionsMap.get(potion);
    }

    /** getActivePotionEffects. */
    public Collection<PotionEffect> func_70651_bq() {
        return activePotionsMap.values();
    }

    /** isPotionApplicable. */
    public boolean func_70687_e(PotionEffect effect) {
        // Always true in this stub. In the game an undead creature refuses Regeneration and
        // Poison.
        return true;
    }

    /** addPotionEffect: posts PotionAddedEvent, then adds the effect or merges it into the one running. */
    public void func_70690_d(PotionEffect effect) {
        if (!func_70687_e(effect)) {
            return;
        }
        PotionEffect old = activePotionsMap.get(effect.func_188419_a());
        MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionAddedEvent(this, old, effect));
        if (old == null) {
            activePotionsMap.put(effect.func_188419_a(), effect);
            func_70670_a(effect);
        } else {
            old.func_76452_a(effect);
            func_70695_b(old, true);
        }
    }

    /** removeActivePotionEffect: takes the effect off without any event; returns it. */
    public PotionEffect func_184596_c(Potion potion) {
        return activePotionsMap.remove(potion);
    }

    /** removePotionEffect: posts PotionRemoveEvent; a canceled event keeps the effect. */
    public void func_184589_d(Potion potion) {
        if (MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this, potion, activePotionsMap.get(potion)))) {
            return;
        }
        PotionEffect effect = func_184596_c(potion);
        if (effect != null) {
            func_70688_c(effect);
        }
    }

    /** clearActivePotions: every effect whose PotionRemoveEvent is not canceled is taken off. */
    public boolean func_70674_bp() {
        if (field_70170_p.field_72995_K) {
            return false;
        }
        boolean removed = false;
        Iterator<PotionEffect> it = activePotionsMap.values().iterator();
        while (it.hasNext()) {
            PotionEffect effect = it.next();
            if (MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionRemoveEvent(this, effect.func_188419_a(), effect))) {
                continue;
            }
            it.remove();
            func_70688_c(effect);
            removed = true;
        }
        return removed;
    }

    /** updatePotionEffects: each effect ticks; one that runs out posts PotionExpiryEvent and is removed. */
    protected void func_70679_bo() {
        Iterator<Potion> it = new ArrayList<>(activePotionsMap.keySet()).iterator();
        while (it.hasNext()) {
            Potion potion = it.next();
            PotionEffect effect = activePotionsMap.get(potion);
            if (effect == null) {
                continue;
            }
            if (!effect.func_76455_a(this)) {
                if (!field_70170_p.field_72995_K && activePotionsMap.get(potion) == effect) {
                    MinecraftForge.EVENT_BUS.post(new PotionEvent.PotionExpiryEvent(this, effect));
                    activePotionsMap.remove(potion);
                    func_70688_c(effect);
                }
            } else if (effect.func_76459_b() % 600 == 0) {
                func_70695_b(effect, false);
            }
        }
    }

    /** onNewPotionEffect: the potion's attribute modifiers go on. */
    protected void func_70670_a(PotionEffect effect) {
        if (!field_70170_p.field_72995_K) {
            effect.func_188419_a().func_111185_a(this, func_110140_aT(), effect.func_76458_c());
        }
    }

    /** onChangedPotionEffect: with reapply, the modifiers are put on again at the new amplifier. */
    protected void func_70695_b(PotionEffect effect, boolean reapply) {
        if (reapply && !field_70170_p.field_72995_K) {
            Potion potion = effect.func_188419_a();
            potion.func_111187_a(this, func_110140_aT(), effect.func_76458_c());
            potion.func_111185_a(this, func_110140_aT(), effect.func_76458_c());
        }
    }

    /** onFinishedPotionEffect: the potion's attribute modifiers come off. */
    protected void func_70688_c(PotionEffect effect) {
        if (!field_70170_p.field_72995_K) {
            effect.func_188419_a().func_111187_a(this, func_110140_aT(), effect.func_76458_c());
        }
    }

    // --- damage -----------------------------------------------------------------------------

    /**
     * attackEntityFrom: LivingAttackEvent first (players post theirs in EntityPlayer); then the invulnerable
     * frames: while more than half of them are left, only the excess over lastDamage is dealt, otherwise the
     * full hit is dealt and the frames restart. The true source becomes the revenge target and is knocked
     * away from; at 0 health the entity dies.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!(this instanceof EntityPlayer) && MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
            return false;
        }
        if (func_180431_b(source) || field_70170_p.field_72995_K) {
            return false;
        }
        field_70708_bq = 0;
        if (func_110143_aJ() <= 0.0F) {
            return false;
        }
        // Unlike the game, this stub does not skip fire damage under Fire Resistance. Nor does it
        // cut anvil and falling-block damage for a worn helmet, let a raised shield block the hit,
        // or let a Totem of Undying prevent the death below.
        field_70721_aZ = 1.5F;
        boolean fullHit = true;
        if (field_70172_ad > field_70771_an / 2.0F) {
            if (amount <= field_110153_bc) {
                return false;
            }
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
            fullHit = false;
        } else {
            field_110153_bc = amount;
            field_70172_ad = field_70771_an;
            func_70665_d(source, amount);
            field_70738_aO = 10;
            field_70737_aN = field_70738_aO;
        }
        field_70739_aP = 0.0F;
        Entity attacker = source.func_76346_g();
        if (attacker != null) {
            if (attacker instanceof EntityLivingBase) {
                func_70604_c((EntityLivingBase) attacker);
            }
            if (attacker instanceof EntityPlayer) {
                field_70718_bc = 100;
                field_70717_bb = (EntityPlayer) attacker;
            }
        }
        if (fullHit) {
            // The game sends other status bytes for drowning, burning, thorns and shield blocks.
            // This stub always sends 2.
            field_70170_p.func_72960_a(this, (byte) 2);
            func_70018_K();
            if (attacker != null) {
                double dx = attacker.field_70165_t - field_70165_t;
                double dz = attacker.field_70161_v - field_70161_v;
                while (dx * dx + dz * dz < 1.0E-4D) {
                    dx = (Math.random() - Math.random()) * 0.01D;
                    dz = (Math.random() - Math.random()) * 0.01D;
                }
                field_70739_aP = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI) - field_70177_z);
                func_70653_a(attacker, 0.4F, dx, dz);
            }
        }
        if (func_110143_aJ() <= 0.0F) {
            SoundEvent death = func_184615_bR();
            if (fullHit && death != null) {
                func_184185_a(death, func_70599_aP(), func_70647_i());
            }
            func_70645_a(source);
        } else if (fullHit) {
            func_184581_c(source);
        }
        return true;
    }

    /**
     * damageEntity: LivingHurtEvent (may change or cancel the amount), armour and resistance, absorption,
     * LivingDamageEvent (likewise), then the health.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) {
            return;
        }
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(hurt) ? 0.0F : hurt.getAmount();
        if (amount <= 0.0F) {
            return;
        }
        // The game also wears down the worn armour items here, then lets Protection-type
        // enchantments cut the damage further. This stub does neither, so only the armour
        // attribute, toughness and Resistance reduce a hit.
        amount = func_70655_b(source, amount);
        amount = func_70672_c(source, amount);
        float beforeAbsorption = amount;
        amount = Math.max(amount - func_110139_bj(), 0.0F);
        func_110149_m(func_110139_bj() - (beforeAbsorption - amount));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(damage) ? 0.0F : damage.getAmount();
        if (amount != 0.0F) {
            func_70606_j(func_110143_aJ() - amount);
        }
    }

    /** applyArmorCalculations: armour and toughness reduce what is not unblockable. */
    protected float func_70655_b(DamageSource source, float amount) {
        if (source.func_76363_c()) {
            return amount;
        }
        float armor = func_70658_aO();
        IAttributeInstance toughnessAttribute = func_110148_a(SharedMonsterAttributes.field_189429_h);
        float toughness = toughnessAttribute == null ? 0.0F : (float) toughnessAttribute.func_111126_e();
        float f = 2.0F + toughness / 4.0F;
        float effective = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - effective / 25.0F);
    }

    /** applyPotionDamageCalculations: Resistance takes 20% per level off what is not absolute. */
    protected float func_70672_c(DamageSource source, float amount) {
        if (source.func_151517_h()) {
            return amount;
        }
        if (func_70644_a(MobEffects.field_76429_m) && source != DamageSource.field_76380_i) {
            int reduction = (func_70660_b(MobEffects.field_76429_m).func_76458_c() + 1) * 5;
            amount = Math.max(amount * (25 - reduction) / 25.0F, 0.0F);
        }
        return amount <= 0.0F ? 0.0F : amount;
    }

    /**
     * knockBack: posts LivingKnockBackEvent (canceled: none); unless the knockback resistance roll stops
     * it, halves the motion and pushes away from the ratio direction.
     */
    public void func_70653_a(Entity attacker, float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, strength, ratioX, ratioZ);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return;
        }
        strength = event.getStrength();
        ratioX = event.getRatioX();
        ratioZ = event.getRatioZ();
        IAttributeInstance resistance = func_110148_a(SharedMonsterAttributes.field_111266_c);
        if (field_70146_Z.nextDouble() >= (resistance == null ? 0.0D : resistance.func_111126_e())) {
            field_70160_al = true;
            double length = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
            field_70159_w /= 2.0D;
            field_70179_y /= 2.0D;
            if (length > 0.0D) {
                field_70159_w -= ratioX / length * strength;
                field_70179_y -= ratioZ / length * strength;
            }
            if (field_70122_E) {
                field_70181_x /= 2.0D;
                field_70181_x += strength;
                if (field_70181_x > 0.4D) {
                    field_70181_x = 0.4D;
                }
            }
        }
    }

    /** fall: more than 3 blocks hurts, one point per block beyond. */
    @Override
    public void func_180430_e(float distance, float damageMultiplier) {
        super.func_180430_e(distance, damageMultiplier);
        // The game first posts Forge's LivingFallEvent, which may cancel the fall or change its
        // numbers. It also takes one block off per Jump Boost level. This stub does neither, so a
        // 5.5-block fall at multiplier 1 always deals ceil(2.5) = 3.
        int damage = (int) Math.ceil((distance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
        }
    }

    @Override
    protected void func_70076_C() {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    // --- death ------------------------------------------------------------------------------

    /**
     * onDeath: LivingDeathEvent (canceled: no death handling); drops are captured, LivingDropsEvent decides
     * whether they spawn.
     */
    public void func_70645_a(DamageSource cause) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) {
            return;
        }
        if (field_70729_aU) {
            return;
        }
        // Before this point the game also tells the killer through onKillEntity and awards kill
        // score. This stub skips both.
        field_70729_aU = true;
        if (!field_70170_p.field_72995_K) {
            // Always 0 in this stub. The game asks Forge for the looting level of the killing
            // weapon, so Looting never raises drops here.
            int looting = 0;
            captureDrops = true;
            capturedDrops.clear();
            if (func_146066_aG() && field_70170_p.func_82736_K().func_82766_b("doMobLoot")) {
                func_184610_a(field_70718_bc > 0, looting, cause);
            }
            captureDrops = false;
            ArrayList<EntityItem> drops = new ArrayList<>(capturedDrops);
            capturedDrops.clear();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, looting, field_70718_bc > 0))) {
                for (EntityItem item : drops) {
                    field_70170_p.func_72838_d(item);
                }
            }
        }
        field_70170_p.func_72960_a(this, (byte) 3);
    }

    /** dropLoot. */
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        func_70628_a(wasRecentlyHit, lootingModifier);
    }

    /** dropFewItems. */
    protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
    }

    /**
     * onDeathUpdate: 20 ticks after death the entity is removed; a player kill (or a player) drops
     * experience, after LivingExperienceDropEvent.
     */
    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ == 20) {
            if (!field_70170_p.field_72995_K && (func_70684_aJ() || field_70718_bc > 0 && func_146066_aG()
                    && field_70170_p.func_82736_K().func_82766_b("doMobLoot"))) {
                LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, field_70717_bb, func_70693_a(field_70717_bb));
                int xp = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getDroppedExperience();
                while (xp > 0) {
                    int orb = EntityXPOrb.func_70527_a(xp);
                    xp -= orb;
                    field_70170_p.func_72838_d(new EntityXPOrb(field_70170_p, field_70165_t, field_70163_u, field_70161_v, orb));
                }
            }
            func_70106_y();
        }
    }

    /** getExperiencePoints. */
    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    /** isPlayer. */
    protected boolean func_70684_aJ() {
        return false;
    }

    /** canDropLoot. */
    protected boolean func_146066_aG() {
        return !func_70631_g_();
    }

    // --- sounds -----------------------------------------------------------------------------

    /** getHurtSound. */
    protected SoundEvent func_184601_bQ(DamageSource source) {
        return null;
    }

    /** getDeathSound. */
    protected SoundEvent func_184615_bR() {
        return null;
    }

    /** playHurtSound. */
    protected void func_184581_c(DamageSource source) {
        SoundEvent sound = func_184601_bQ(source);
        if (sound != null) {
            func_184185_a(sound, func_70599_aP(), func_70647_i());
        }
    }

    /** getSoundVolume. */
    protected float func_70599_aP() {
        return 1.0F;
    }

    /** getSoundPitch. */
    protected float func_70647_i() {
        // The game raises the pitch by 0.5 for a child. This stub ignores isChild.
        return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    // --- ticking ----------------------------------------------------------------------------

    /**
     * onUpdate: LivingUpdateEvent first (canceled: no update), the entity update, the equipment's attribute
     * modifiers, then onLivingUpdate.
     */
    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        updateActiveHand();
        if (!field_70170_p.field_72995_K) {
            updateEquipmentModifiers();
        }
        func_70636_d();
        double dx = field_70165_t - field_70169_q;
        double dz = field_70161_v - field_70166_s;
        if (dx * dx + dz * dz > 0.0025000002F) {
            field_70761_aq = field_70177_z;
        }
    }

    /** onEntityUpdate: hurt timers, the death timer at 0 health, revenge expiry, potion effects. */
    @Override
    public void func_70030_z() {
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        super.func_70030_z();
        // The game's update here also deals suffocation damage inside blocks and handles air
        // supply and drowning under water. This stub does neither.
        if (field_70737_aN > 0) {
            --field_70737_aN;
        }
        if (field_70172_ad > 0) {
            --field_70172_ad;
        }
        if (func_110143_aJ() <= 0.0F) {
            func_70609_aI();
        }
        if (field_70718_bc > 0) {
            --field_70718_bc;
        } else {
            field_70717_bb = null;
        }
        if (lastAttackedEntity != null && !lastAttackedEntity.func_70089_S()) {
            lastAttackedEntity = null;
        }
        if (revengeTarget != null) {
            if (!revengeTarget.func_70089_S() || field_70173_aa - revengeTimer > 100) {
                func_70604_c(null);
            }
        }
        func_70679_bo();
        if (field_82175_bq) {
            if (++field_110158_av >= 6) {
                field_110158_av = 0;
                field_82175_bq = false;
            }
        } else {
            field_110158_av = 0;
        }
        field_70733_aJ = field_110158_av / 6.0F;
    }

    /** onLivingUpdate: the AI (server side), jumping, then walking with the current input. */
    public void func_70636_d() {
        if (jumpTicks > 0) {
            --jumpTicks;
        }
        if (Math.abs(field_70159_w) < 0.003D) {
            field_70159_w = 0.0D;
        }
        if (Math.abs(field_70181_x) < 0.003D) {
            field_70181_x = 0.0D;
        }
        if (Math.abs(field_70179_y) < 0.003D) {
            field_70179_y = 0.0D;
        }
        if (func_70610_aX()) {
            field_70703_bu = false;
            field_70702_br = 0.0F;
            field_191988_bg = 0.0F;
        } else if (func_70613_aW()) {
            func_70626_be();
        }
        if (field_70703_bu) {
            if (func_70090_H() || func_180799_ab()) {
                field_70181_x += 0.04D;
            } else if (field_70122_E && jumpTicks == 0) {
                func_70664_aZ();
                jumpTicks = 10;
            }
        } else {
            jumpTicks = 0;
        }
        field_70702_br *= 0.98F;
        field_191988_bg *= 0.98F;
        func_191986_a(field_70702_br, field_70701_bs, field_191988_bg);
        func_85033_bc();
    }

    /** isMovementBlocked: the dead do not move on their own. */
    protected boolean func_70610_aX() {
        return func_110143_aJ() <= 0.0F;
    }

    /** isServerWorld: whether this side runs the entity's AI and movement. */
    public boolean func_70613_aW() {
        return !field_70170_p.field_72995_K;
    }

    /** updateEntityActionState. */
    protected void func_70626_be() {
        ++field_70708_bq;
    }

    /** updateAITasks. */
    protected void func_70619_bc() {
    }

    /** travel: walking (or swimming) input into motion, the move, then gravity and drag. */
    public void func_191986_a(float strafe, float vertical, float forward) {
        if (func_70613_aW()) {
            if (func_70090_H() || func_180799_ab()) {
                double drag = func_70090_H() ? 0.8D : 0.5D;
                func_191958_b(strafe, vertical, forward, 0.02F);
                func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
                field_70159_w *= drag;
                field_70181_x *= drag;
                field_70179_y *= drag;
                if (!func_189652_ae()) {
                    field_70181_x -= 0.02D;
                }
            } else {
                // The game uses the slipperiness of the block below, which is higher on ice,
                // instead of a fixed 0.6. It also handles ladders and Levitation. This stub does
                // none of that.
                float slip = field_70122_E ? 0.6F * 0.91F : 0.91F;
                float friction = field_70122_E ? func_70689_ay() * (0.16277136F / (slip * slip * slip)) : field_70747_aH;
                func_191958_b(strafe, vertical, forward, friction);
                func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
                if (!func_189652_ae()) {
                    field_70181_x -= 0.08D;
                }
                field_70181_x *= 0.98D;
                field_70159_w *= slip;
                field_70179_y *= slip;
            }
        }
        field_184618_aE = field_70721_aZ;
        double dx = field_70165_t - field_70169_q;
        double dz = field_70161_v - field_70166_s;
        float swing = Math.min(1.0F, (float) Math.sqrt(dx * dx + dz * dz) * 4.0F);
        field_70721_aZ += (swing - field_70721_aZ) * 0.4F;
        field_184619_aG += field_70721_aZ;
    }

    /** collideWithNearbyEntities: pushes and is pushed by the pushable entities it overlaps. */
    protected void func_85033_bc() {
        // The game also filters by team collision rules and hurts mobs crowded past the
        // maxEntityCramming rule. This stub does neither.
        for (Entity other : field_70170_p.func_175674_a(this, func_174813_aQ(), e -> e != null && e.func_70104_M())) {
            func_82167_n(other);
        }
    }

    /** collideWithEntity. */
    protected void func_82167_n(Entity other) {
        other.func_70108_f(this);
    }

    /** jump. */
    protected void func_70664_aZ() {
        // The game adds 0.1 per Jump Boost level and a forward push while sprinting, and posts
        // Forge's LivingJumpEvent. This stub only sets the upward motion.
        field_70181_x = 0.42D;
        field_70160_al = true;
    }

    /** setJumping. */
    public void func_70637_d(boolean jumping) {
        field_70703_bu = jumping;
    }

    /** getAIMoveSpeed. */
    public float func_70689_ay() {
        return landMovementFactor;
    }

    /** setAIMoveSpeed. */
    public void func_70659_e(float speed) {
        landMovementFactor = speed;
    }

    /** setMoveForward. */
    public void func_191989_p(float amount) {
        field_191988_bg = amount;
    }

    /** setMoveStrafing. */
    public void func_184646_p(float amount) {
        field_70702_br = amount;
    }

    @Override
    public void func_70034_d(float yaw) {
        field_70759_as = yaw;
    }

    @Override
    public void func_181013_g(float offset) {
        field_70761_aq = offset;
    }

    /**
     * attemptTeleport: moves to the point, drops down to the first block that stops movement, and stays only
     * if the spot is free of blocks and liquid; otherwise goes back.
     */
    public boolean func_184595_k(double x, double y, double z) {
        double oldX = field_70165_t;
        double oldY = field_70163_u;
        double oldZ = field_70161_v;
        BlockPos pos = new BlockPos(x, y, z);
        boolean placed = false;
        if (field_70170_p.func_175667_e(pos)) {
            boolean ground = false;
            while (!ground && pos.func_177956_o() > 0) {
                BlockPos down = pos.func_177977_b();
                if (field_70170_p.func_180495_p(down).func_185904_a().func_76230_c()) {
                    ground = true;
                } else {
                    --y;
                    pos = down;
                }
            }
            if (ground) {
                func_70634_a(x, y, z);
                placed = field_70170_p.func_184144_a(this, func_174813_aQ()).isEmpty()
                        && !touches(net.minecraft.block.material.Material.field_151586_h)
                        && !touches(net.minecraft.block.material.Material.field_151587_i);
            }
        }
        if (!placed) {
            func_70634_a(oldX, oldY, oldZ);
            return false;
        }
        if (this instanceof EntityCreature) {
            ((EntityCreature) this).func_70661_as().func_75499_g();
        }
        return true;
    }

    // --- NBT --------------------------------------------------------------------------------

    /** writeEntityToNBT: health, timers, absorption, attributes and active effects. */
    @Override
    public void func_70014_b(NBTTagCompound compound) {
        compound.func_74776_a("Health", func_110143_aJ());
        compound.func_74777_a("HurtTime", (short) field_70737_aN);
        compound.func_74768_a("HurtByTimestamp", revengeTimer);
        compound.func_74777_a("DeathTime", (short) field_70725_aQ);
        compound.func_74776_a("AbsorptionAmount", func_110139_bj());
        compound.func_74782_a("Attributes", SharedMonsterAttributes.func_111257_a(func_110140_aT()));
        if (!activePotionsMap.isEmpty()) {
            NBTTagList effects = new NBTTagList();
            for (PotionEffect effect : activePotionsMap.values()) {
                effects.func_74742_a(effect.func_82719_a(new NBTTagCompound()));
            }
            compound.func_74782_a("ActiveEffects", effects);
        }
    }

    /** readEntityFromNBT. */
    @Override
    public void func_70037_a(NBTTagCompound compound) {
        func_110149_m(compound.func_74760_g("AbsorptionAmount"));
        if (compound.func_150297_b("Attributes", 9) && field_70170_p != null && !field_70170_p.field_72995_K) {
            SharedMonsterAttributes.func_151475_a(func_110140_aT(), compound.func_150295_c("Attributes", 10));
        }
        if (compound.func_150297_b("ActiveEffects", 9)) {
            NBTTagList effects = compound.func_150295_c("ActiveEffects", 10);
            for (int i = 0; i < effects.func_74745_c(); i++) {
                PotionEffect effect = PotionEffect.func_82722_b(effects.func_150305_b(i));
                if (effect != null) {
                    activePotionsMap.put(effect.func_188419_a(), effect);
                }
            }
        }
        if (compound.func_74764_b("Health")) {
            func_70606_j(compound.func_74760_g("Health"));
        }
        field_70737_aN = compound.func_74765_d("HurtTime");
        field_70725_aQ = compound.func_74765_d("DeathTime");
        revengeTimer = compound.func_74762_e("HurtByTimestamp");
    }
}

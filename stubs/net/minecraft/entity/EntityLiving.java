// Stand-in for Minecraft 1.12.2's EntityLiving, written from this mod's calls: a mob with AI task lists
// (targets first, then tasks), a navigator and move/look/jump helpers run once per tick from
// onLivingUpdate on the server, an attack target, equipment in hand and armour slots, persistence and
// despawning far from players, NoAI, ambient sounds, and loot-table drops.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;

public abstract class EntityLiving extends EntityLivingBase {
    private static final EntityEquipmentSlot[] ARMOR_SLOTS = {
            EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD};
    private static final EntityEquipmentSlot[] HAND_SLOTS = {EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND};
    private static final DataParameter<Byte> AI_FLAGS = EntityDataManager.func_187226_a(EntityLiving.class, DataSerializers.field_187191_a);

    /** livingSoundTime. */
    public int field_70757_a;
    /** experienceValue. */
    protected int field_70728_aV;
    /** lookHelper, moveHelper, jumpHelper, navigator. */
    protected EntityLookHelper field_70749_g;
    protected EntityMoveHelper field_70765_h;
    protected EntityJumpHelper field_70767_i;
    protected PathNavigate field_70699_by;
    /** tasks, targetTasks. */
    public final EntityAITasks field_70714_bg;
    public final EntityAITasks field_70715_bh;
    /** senses. */
    private final EntitySenses field_70723_bA;
    private EntityLivingBase attackTarget;
    private final Map<EntityEquipmentSlot, ItemStack> equipment = new EnumMap<>(EntityEquipmentSlot.class);
    private boolean persistenceRequired;
    private final Map<PathNodeType, Float> mapPathPriority = new EnumMap<>(PathNodeType.class);

    public EntityLiving(World world) {
        super(world);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.field_70749_g = new EntityLookHelper(this);
        this.field_70765_h = new EntityMoveHelper(this);
        this.field_70767_i = new EntityJumpHelper(this);
        this.field_70699_by = func_175447_b(world);
        this.field_70723_bA = new EntitySenses(this);
        if (world != null && !world.field_72995_K) {
            func_184651_r();
        }
    }

    /** initEntityAI: adds the AI tasks (server side only). */
    protected void func_184651_r() {
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(AI_FLAGS, (byte) 0);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
    }

    /** createNavigator. */
    protected PathNavigate func_175447_b(World world) {
        return new PathNavigateGround(this, world);
    }

    /** getNavigator. */
    public PathNavigate func_70661_as() {
        return field_70699_by;
    }

    /** getMoveHelper. */
    public EntityMoveHelper func_70605_aq() {
        return field_70765_h;
    }

    /** getLookHelper. */
    public EntityLookHelper func_70671_ap() {
        return field_70749_g;
    }

    /** getJumpHelper. */
    public EntityJumpHelper func_70683_ar() {
        return field_70767_i;
    }

    /** getEntitySenses. */
    public EntitySenses func_70635_at() {
        return field_70723_bA;
    }

    /** getAttackTarget. */
    public EntityLivingBase func_70638_az() {
        return attackTarget;
    }

    /** setAttackTarget. */
    public void func_70624_b(EntityLivingBase target) {
        // The game under Forge posts LivingSetAttackTargetEvent when the attack target is set, so
        // handlers can see the change. This stub only stores the target and posts nothing.
        attackTarget = target;
    }

    /** getVerticalFaceSpeed: how far the head turns up or down per tick. */
    public int func_70646_bf() {
        return 40;
    }

    /** getHorizontalFaceSpeed. */
    public int func_184649_cE() {
        return 10;
    }

    /** faceEntity: turns yaw and pitch toward the entity, by at most the given degrees. */
    public void func_70625_a(Entity target, float maxYawIncrease, float maxPitchIncrease) {
        double dx = target.field_70165_t - field_70165_t;
        double dz = target.field_70161_v - field_70161_v;
        double dy = target instanceof EntityLivingBase
                ? target.field_70163_u + target.func_70047_e() - (field_70163_u + func_70047_e())
                : (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D - (field_70163_u + func_70047_e());
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0D / Math.PI));
        field_70125_A = turn(field_70125_A, pitch, maxPitchIncrease);
        field_70177_z = turn(field_70177_z, yaw, maxYawIncrease);
    }

    private static float turn(float angle, float target, float max) {
        float delta = target - angle;
        delta %= 360.0F;
        if (delta >= 180.0F) {
            delta -= 360.0F;
        }
        if (delta < -180.0F) {
            delta += 360.0F;
        }
        return angle + Math.max(-max, Math.min(max, delta));
    }

    /** isAIDisabled. */
    public boolean func_175446_cd() {
        return (field_70180_af.func_187225_a(AI_FLAGS) & 1) != 0;
    }

    /** setNoAI. */
    public void func_94061_f(boolean disable) {
        byte b = field_70180_af.func_187225_a(AI_FLAGS);
        field_70180_af.func_187227_b(AI_FLAGS, (byte) (disable ? b | 1 : b & ~1));
    }

    /** A mob without AI does not run its AI or move on its own. */
    @Override
    public boolean func_70613_aW() {
        return super.func_70613_aW() && !func_175446_cd();
    }

    /** getPathPriority. */
    public float func_184643_a(PathNodeType type) {
        Float priority = mapPathPriority.get(type);
        return priority == null ? type.func_186289_a() : priority;
    }

    /** setPathPriority. */
    public void func_184644_a(PathNodeType type, float priority) {
        mapPathPriority.put(type, priority);
    }

    /** getLeashed: leads are not modelled, so never. */
    public boolean func_110167_bD() {
        return false;
    }

    // --- persistence and spawning -----------------------------------------------------------

    /** enablePersistence. */
    public void func_110163_bv() {
        persistenceRequired = true;
    }

    /** isNoDespawnRequired. */
    public boolean func_104002_bU() {
        return persistenceRequired;
    }

    /** canDespawn. */
    protected boolean func_70692_ba() {
        return true;
    }

    /** despawnEntity: far from every player a despawnable mob goes. */
    protected void func_70623_bb() {
        // Every 32 ticks the game also asks Forge's CanDespawn event, whose result can force or
        // forbid despawning. This stub never posts that event, so only the distance rules below
        // apply.
        if (persistenceRequired) {
            field_70708_bq = 0;
            return;
        }
        EntityPlayer nearest = null;
        double best = -1.0D;
        for (EntityPlayer player : field_70170_p.field_73010_i) {
            double d = player.func_70068_e(this);
            if (best < 0.0D || d < best) {
                best = d;
                nearest = player;
            }
        }
        if (nearest == null) {
            return;
        }
        if (func_70692_ba() && best > 16384.0D) {
            func_70106_y();
        }
        if (field_70708_bq > 600 && field_70146_Z.nextInt(800) == 0 && best > 1024.0D && func_70692_ba()) {
            func_70106_y();
        } else if (best < 1024.0D) {
            field_70708_bq = 0;
        }
    }

    /** onInitialSpawn: the random follow-range bonus of a fresh mob. */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData data) {
        // The game also makes about one fresh mob in twenty left-handed here. This stub keeps no
        // handedness at all.
        func_110148_a(SharedMonsterAttributes.field_111265_b)
                .func_111121_a(new AttributeModifier("Random spawn bonus", field_70146_Z.nextGaussian() * 0.05D, 1));
        return data;
    }

    // --- interaction ------------------------------------------------------------------------

    @Override
    public final boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        // In the game a player holding a lead can leash or unleash the mob before processInteract
        // is reached. This stub goes straight to processInteract.
        return func_184645_a(player, hand);
    }

    /** processInteract. */
    protected boolean func_184645_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    // --- equipment --------------------------------------------------------------------------

    @Override
    public Iterable<ItemStack> func_184193_aE() {
        ItemStack[] armor = new ItemStack[ARMOR_SLOTS.length];
        for (int i = 0; i < armor.length; i++) {
            armor[i] = func_184582_a(ARMOR_SLOTS[i]);
        }
        return Arrays.asList(armor);
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.field_190927_a);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack == null ? ItemStack.field_190927_a : stack);
    }

    /** setAIMoveSpeed: a mob also walks forward at that speed. */
    @Override
    public void func_70659_e(float speed) {
        super.func_70659_e(speed);
        func_191989_p(speed);
    }

    // --- ticking ----------------------------------------------------------------------------

    /** onEntityUpdate: now and then an ambient sound. */
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (func_70089_S() && field_70146_Z.nextInt(1000) < field_70757_a++) {
            field_70757_a = -func_70627_aG();
            func_70642_aH();
        }
    }

    /** getTalkInterval. */
    public int func_70627_aG() {
        return 80;
    }

    /** playLivingSound. */
    public void func_70642_aH() {
        SoundEvent sound = func_184639_G();
        if (sound != null) {
            func_184185_a(sound, func_70599_aP(), func_70647_i());
        }
    }

    /** getAmbientSound. */
    protected SoundEvent func_184639_G() {
        return null;
    }

    /** updateEntityActionState: despawn check, senses, target tasks, tasks, navigator, updateAITasks, helpers. */
    @Override
    protected final void func_70626_be() {
        ++field_70708_bq;
        func_70623_bb();
        field_70723_bA.func_75523_a();
        field_70715_bh.func_75774_a();
        field_70714_bg.func_75774_a();
        field_70699_by.func_75501_e();
        func_70619_bc();
        field_70765_h.func_75641_c();
        field_70749_g.func_75649_a();
        field_70767_i.func_75661_b();
    }

    // --- death and drops -------------------------------------------------------------------

    /** getExperiencePoints. */
    @Override
    protected int func_70693_a(EntityPlayer player) {
        return field_70728_aV;
    }

    /** getLootTable: the loot table this mob drops from, or null. */
    protected ResourceLocation func_184647_J() {
        return null;
    }

    /** dropLoot: from the loot table when there is one, else the plain drops. */
    @Override
    protected void func_184610_a(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
        // Nothing in this stub drops held or worn items. In the game a mob's equipment can also
        // drop on death, by per-slot drop chances, and a DeathLootTable read from NBT takes the
        // place of getLootTable.
        ResourceLocation id = func_184647_J();
        if (id == null || !(field_70170_p instanceof WorldServer)) {
            super.func_184610_a(wasRecentlyHit, lootingModifier, source);
            return;
        }
        LootTable table = field_70170_p.func_184146_ak().func_186521_a(id);
        LootContext.Builder builder = new LootContext.Builder((WorldServer) field_70170_p).func_186472_a(this).func_186473_a(source);
        if (wasRecentlyHit && field_70717_bb != null) {
            builder = builder.func_186470_a(field_70717_bb).func_186469_a(field_70717_bb.func_184817_da());
        }
        List<ItemStack> stacks = table.func_186462_a(field_70146_Z, builder.func_186471_a());
        for (ItemStack stack : stacks) {
            func_70099_a(stack, 0.0F);
        }
    }

    // --- NBT --------------------------------------------------------------------------------

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // The game also saves CanPickUpLoot, the drop chances, the leash, LeftHanded and
        // DeathLootTable. This stub saves only the tags below, so none of those settings survive a
        // save and load.
        compound.func_74757_a("PersistenceRequired", persistenceRequired);
        if (func_175446_cd()) {
            compound.func_74757_a("NoAI", true);
        }
        NBTTagList armor = new NBTTagList();
        for (EntityEquipmentSlot slot : ARMOR_SLOTS) {
            armor.func_74742_a(func_184582_a(slot).func_77955_b(new NBTTagCompound()));
        }
        compound.func_74782_a("ArmorItems", armor);
        NBTTagList hands = new NBTTagList();
        for (EntityEquipmentSlot slot : HAND_SLOTS) {
            hands.func_74742_a(func_184582_a(slot).func_77955_b(new NBTTagCompound()));
        }
        compound.func_74782_a("HandItems", hands);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        persistenceRequired = compound.func_74767_n("PersistenceRequired");
        func_94061_f(compound.func_74767_n("NoAI"));
        readSlots(compound, "ArmorItems", ARMOR_SLOTS);
        readSlots(compound, "HandItems", HAND_SLOTS);
    }

    private void readSlots(NBTTagCompound compound, String key, EntityEquipmentSlot[] slots) {
        if (compound.func_150297_b(key, 9)) {
            NBTTagList list = compound.func_150295_c(key, 10);
            for (int i = 0; i < slots.length && i < list.func_74745_c(); i++) {
                func_184201_a(slots[i], new ItemStack(list.func_150305_b(i)));
            }
        }
    }
}

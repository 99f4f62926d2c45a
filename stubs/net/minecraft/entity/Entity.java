// Stand-in for Minecraft 1.12.2's Entity, written from this mod's calls: position, motion, rotation and a
// bounding box built from width and height; a move by motion that stops at the world's collision boxes;
// ticking (fire, lava, falling out of the world), riding, synced data, Forge's persistent entity data, and
// NBT save/load ("id", Pos, Motion, Rotation, UUID, ForgeData, then the subclass's own data).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Models Minecraft's base Entity: each new instance takes the next id from a static counter, a
 * random UUID, a box rebuilt by setPosition from width and height, and a data manager holding the
 * flag byte, custom name, silent and no-gravity values. Each tick, onUpdate runs onEntityUpdate,
 * which copies the previous position, puts fire out in water, burns or cools fire, hurts in lava
 * and kills below y -64. move clips the motion against the world's collision boxes in y, x, z
 * order, then sets the collision flags and passes the clipped y to the fall logic. Saving writes
 * the shared keys and then the subclass's data; loading reads them back and ends with the
 * subclass's reader.
 */
public abstract class Entity {
    private static int nextEntityID;
    /** FLAGS: 0 burning, 1 sneaking, 5 invisible, 6 glowing. */
    protected static final DataParameter<Byte> field_184240_ax = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187191_a);
    private static final DataParameter<String> CUSTOM_NAME = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187194_d);
    private static final DataParameter<Boolean> SILENT = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> NO_GRAVITY = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);

    private int field_145783_c;
    public World field_70170_p;
    /** prevPosX/Y/Z. */
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** posX/Y/Z. */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** motionX/Y/Z. */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** rotationYaw, rotationPitch and their previous values. */
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    /** lastTickPosX/Y/Z. */
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    /** onGround, collidedHorizontally, collidedVertically, collided. */
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70124_G;
    public boolean field_70132_H;
    /** velocityChanged. */
    public boolean field_70133_I;
    /** isDead. */
    public boolean field_70128_L;
    /** width, height. */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** distanceWalkedOnStepModified. */
    public float field_82151_R;
    /** fallDistance. */
    public float field_70143_R;
    private int nextStepDistance = 1;
    /** stepHeight. */
    public float field_70138_W;
    /** rand. */
    protected Random field_70146_Z;
    /** ticksExisted: counted by the world before each onUpdate. */
    public int field_70173_aa;
    private int fire;
    /** inWater. */
    protected boolean field_70171_ac;
    /** hurtResistantTime: invulnerable frames left after a hit. */
    public int field_70172_ad;
    /** firstUpdate. */
    protected boolean field_70148_d = true;
    /** isImmuneToFire. */
    protected boolean field_70178_ae;
    /** dataManager. */
    protected EntityDataManager field_70180_af;
    /** isAirBorne. */
    public boolean field_70160_al;
    /** dimension. */
    public int field_71093_bK;
    /** entityUniqueID. */
    protected UUID field_96093_i;
    private boolean glowing;
    private boolean invulnerable;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity ridingEntity;
    private NBTTagCompound customEntityData;
    /** Forge: while true, entityDropItem collects drops in capturedDrops instead of spawning them. */
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<>();

    public Entity(World world) {
        this.field_145783_c = nextEntityID++;
        this.field_70146_Z = new Random();
        this.field_96093_i = new UUID(field_70146_Z.nextLong() & 0xFFFFFFFFFFFF0FFFL | 0x4000L, field_70146_Z.nextLong() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L);
        this.field_70170_p = world;
        func_70107_b(0.0D, 0.0D, 0.0D);
        if (world != null) {
            this.field_71093_bK = world.field_73011_w.getDimension();
        }
        this.field_70180_af = new EntityDataManager(this);
        // Only four synced values are registered here, while Minecraft's Entity also registers an
        // air supply and a name-visible flag, so a subclass that reads either one finds no entry.
        field_70180_af.func_187214_a(field_184240_ax, (byte) 0);
        field_70180_af.func_187214_a(CUSTOM_NAME, "");
        field_70180_af.func_187214_a(SILENT, false);
        field_70180_af.func_187214_a(NO_GRAVITY, false);
        func_70088_a();
    }

    /** entityInit: registers the subclass's synced values. */
    protected abstract void func_70088_a();

    /** readEntityFromNBT. */
    protected abstract void func_70037_a(NBTTagCompound compound);

    /** writeEntityToNBT. */
    protected abstract void func_70014_b(NBTTagCompound compound);

    /** getEntityId. */
    public int func_145782_y() {
        return field_145783_c;
    }

    /** getDataManager. */
    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    /** notifyDataManagerChange: called when a synced value changes. */
    public void func_184206_a(DataParameter<?> key) {
    }

    /** getUniqueID. */
    public UUID func_110124_au() {
        return field_96093_i;
    }

    /** Forge's persistent data compound, saved as "ForgeData". */
    public NBTTagCompound getEntityData() {
        if (customEntityData == null) {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    /** Forge: called by the world when the entity is added to it. */
    public void onAddedToWorld() {
    }

    /** Forge: called by the world when the entity is taken out of it. */
    public void onRemovedFromWorld() {
    }

    /** setDead. */
    public void func_70106_y() {
        field_70128_L = true;
    }

    /** isEntityAlive. */
    public boolean func_70089_S() {
        return !field_70128_L;
    }

    // --- size, position, rotation ---------------------------------------------------------

    /** setSize: a new size rebuilds the box around the position. */
    protected void func_70105_a(float width, float height) {
        // On a size change this stub recentres the box on the current position; Minecraft keeps
        // the box's minimum corner, grows the box from there, and may nudge the entity when it
        // widens.
        if (width != field_70130_N || height != field_70131_O) {
            field_70130_N = width;
            field_70131_O = height;
            func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        }
    }

    /** setPosition: the box is width wide, centred on x and z, from y up to y + height. */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double half = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    /** setRotation. */
    protected void func_70101_b(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    /** setLocationAndAngles: position, rotation, and the previous values all at once. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(x, y, z);
    }

    /** setPositionAndRotation. */
    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = yaw;
        field_70127_C = pitch;
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    /** setPositionAndUpdate. */
    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /** copyLocationAndAnglesFrom. */
    public void func_82149_j(Entity other) {
        func_70012_b(other.field_70165_t, other.field_70163_u, other.field_70161_v, other.field_70177_z, other.field_70125_A);
    }

    /** setRotationYawHead. */
    public void func_70034_d(float yaw) {
    }

    /** setRenderYawOffset. */
    public void func_181013_g(float offset) {
    }

    /** getEntityBoundingBox. */
    public AxisAlignedBB func_174813_aQ() {
        return boundingBox;
    }

    /** setEntityBoundingBox. */
    public void func_174826_a(AxisAlignedBB box) {
        boundingBox = box;
    }

    /** resetPositionToBB: the position follows the box (centre of x and z, bottom of y). */
    public void func_174829_m() {
        field_70165_t = (boundingBox.field_72340_a + boundingBox.field_72336_d) / 2.0D;
        field_70163_u = boundingBox.field_72338_b;
        field_70161_v = (boundingBox.field_72339_c + boundingBox.field_72334_f) / 2.0D;
    }

    /** getPosition: the block at the entity's feet. */
    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
    }

    /** getEyeHeight. */
    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    /** getDistance to an entity. */
    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** getDistanceSq to an entity. */
    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /** getDistanceSq to a point. */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDistanceSq to a block's corner, as the game measures it. */
    public double func_174818_b(BlockPos pos) {
        return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    // --- ticking ----------------------------------------------------------------------------

    /** onUpdate. */
    public void func_70071_h_() {
        if (!field_70170_p.field_72995_K) {
            func_70052_a(6, glowing);
        }
        func_70030_z();
    }

    /** onEntityUpdate: previous position, water, fire and lava, falling out of the world. */
    public void func_70030_z() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        func_70072_I();
        if (field_70170_p.field_72995_K) {
            fire = 0;
        } else if (fire > 0) {
            if (field_70178_ae) {
                fire = Math.max(0, fire - 4);
            } else {
                if (fire % 20 == 0) {
                    func_70097_a(DamageSource.field_76370_b, 1.0F);
                }
                --fire;
            }
        }
        if (func_180799_ab()) {
            if (!field_70178_ae) {
                func_70097_a(DamageSource.field_76371_c, 4.0F);
                func_70015_d(15);
            }
            field_70143_R *= 0.5F;
        }
        if (field_70163_u < -64.0D) {
            func_70076_C();
        }
        if (!field_70170_p.field_72995_K) {
            func_70052_a(0, fire > 0);
        }
        field_70148_d = false;
    }

    /** outOfWorld: below the world the entity is gone. */
    protected void func_70076_C() {
        func_70106_y();
    }

    /** setFire: burns for at least this many seconds. */
    public void func_70015_d(int seconds) {
        int ticks = seconds * 20;
        if (fire < ticks) {
            fire = ticks;
        }
    }

    /** extinguish. */
    public void func_70066_B() {
        fire = 0;
    }

    /** isBurning. */
    public boolean func_70027_ad() {
        return !field_70178_ae && (fire > 0 || field_70170_p != null && field_70170_p.field_72995_K && func_70083_f(0));
    }

    /** isImmuneToFire. */
    public boolean func_70045_F() {
        return field_70178_ae;
    }

    /** handleWaterMovement: in water the fire goes out and the fall is forgotten. */
    public boolean func_70072_I() {
        // This stub tests the whole box and never pushes the entity, whereas Minecraft tests a box
        // shrunk slightly inward and pushes the entity along flowing water.
        field_70171_ac = touches(Material.field_151586_h);
        if (field_70171_ac) {
            field_70143_R = 0.0F;
            func_70066_B();
        }
        return field_70171_ac;
    }

    /** isInWater. */
    public boolean func_70090_H() {
        return field_70171_ac;
    }

    /** isInLava. */
    public boolean func_180799_ab() {
        // Minecraft tests lava against a box shrunk by 0.1 sideways and 0.4 vertically; this stub
        // tests the full box, so it reports lava slightly sooner.
        return touches(Material.field_151587_i);
    }

    boolean touches(Material material) {
        if (field_70170_p == null) {
            return false;
        }
        AxisAlignedBB box = boundingBox;
        int x0 = (int) Math.floor(box.field_72340_a + 0.001D);
        int y0 = (int) Math.floor(box.field_72338_b + 0.001D);
        int z0 = (int) Math.floor(box.field_72339_c + 0.001D);
        int x1 = (int) Math.floor(box.field_72336_d - 0.001D);
        int y1 = (int) Math.floor(box.field_72337_e - 0.001D);
        int z1 = (int) Math.floor(box.field_72334_f - 0.001D);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    if (field_70170_p.func_180495_p(new BlockPos(x, y, z)).func_185904_a() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // --- movement --------------------------------------------------------------------------

    /** move: shifts the box by the motion, stopped by the world's collision boxes (y first, then x, then z). */
    public void func_70091_d(MoverType type, double x, double y, double z) {
        // The MoverType argument is ignored, and stepHeight is never read, so unlike Minecraft the
        // entity cannot step up onto a block edge. No block collision callbacks run either. For
        // example, with a move of y = -1 and a floor top 0.3 below the box, y becomes -0.3, which
        // sets both collidedVertically and onGround.
        double wantX = x;
        double wantY = y;
        double wantZ = z;
        AxisAlignedBB box = boundingBox;
        AxisAlignedBB reach = new AxisAlignedBB(
                box.field_72340_a + Math.min(0.0D, x), box.field_72338_b + Math.min(0.0D, y), box.field_72339_c + Math.min(0.0D, z),
                box.field_72336_d + Math.max(0.0D, x), box.field_72337_e + Math.max(0.0D, y), box.field_72334_f + Math.max(0.0D, z));
        List<AxisAlignedBB> blocks = field_70170_p.func_184144_a(this, reach);
        for (AxisAlignedBB b : blocks) {
            y = clip(y, box.field_72338_b, box.field_72337_e, b.field_72338_b, b.field_72337_e,
                    overlaps(box.field_72340_a, box.field_72336_d, b.field_72340_a, b.field_72336_d)
                            && overlaps(box.field_72339_c, box.field_72334_f, b.field_72339_c, b.field_72334_f));
        }
        box = shift(box, 0.0D, y, 0.0D);
        for (AxisAlignedBB b : blocks) {
            x = clip(x, box.field_72340_a, box.field_72336_d, b.field_72340_a, b.field_72336_d,
                    overlaps(box.field_72338_b, box.field_72337_e, b.field_72338_b, b.field_72337_e)
                            && overlaps(box.field_72339_c, box.field_72334_f, b.field_72339_c, b.field_72334_f));
        }
        box = shift(box, x, 0.0D, 0.0D);
        for (AxisAlignedBB b : blocks) {
            z = clip(z, box.field_72339_c, box.field_72334_f, b.field_72339_c, b.field_72334_f,
                    overlaps(box.field_72340_a, box.field_72336_d, b.field_72340_a, b.field_72336_d)
                            && overlaps(box.field_72338_b, box.field_72337_e, b.field_72338_b, b.field_72337_e));
        }
        box = shift(box, 0.0D, 0.0D, z);
        boundingBox = box;
        func_174829_m();
        field_70123_F = wantX != x || wantZ != z;
        field_70124_G = wantY != y;
        field_70122_E = field_70124_G && wantY < 0.0D;
        field_70132_H = field_70123_F || field_70124_G;
        BlockPos below = new BlockPos(field_70165_t, field_70163_u - 0.2D, field_70161_v);
        IBlockState ground = field_70170_p.func_180495_p(below);
        func_184231_a(y, field_70122_E, ground, below);
        if (wantX != x) {
            field_70159_w = 0.0D;
        }
        if (wantZ != z) {
            field_70179_y = 0.0D;
        }
        if (wantY != y) {
            field_70181_x = 0.0D;
        }
        if (field_70122_E && ground.func_185904_a() != Material.field_151579_a) {
            field_82151_R += (float) Math.sqrt(x * x + z * z) * 0.6F;
            if (field_82151_R > nextStepDistance) {
                nextStepDistance = (int) field_82151_R + 1;
                func_180429_a(below, ground.func_177230_c());
            }
        }
    }

    private static boolean overlaps(double min, double max, double otherMin, double otherMax) {
        return otherMax > min && otherMin < max;
    }

    /** The largest part of a move along one axis that keeps [min, max] out of [bMin, bMax]. */
    private static double clip(double move, double min, double max, double bMin, double bMax, boolean facing) {
        if (!facing) {
            return move;
        }
        if (move > 0.0D && max <= bMin) {
            return Math.min(move, bMin - max);
        }
        if (move < 0.0D && min >= bMax) {
            return Math.max(move, bMax - min);
        }
        return move;
    }

    private static AxisAlignedBB shift(AxisAlignedBB b, double x, double y, double z) {
        return new AxisAlignedBB(b.field_72340_a + x, b.field_72338_b + y, b.field_72339_c + z,
                b.field_72336_d + x, b.field_72337_e + y, b.field_72334_f + z);
    }

    /** updateFallState: a landing calls fall with the distance fallen; falling adds to it. */
    protected void func_184231_a(double y, boolean onGround, IBlockState state, BlockPos pos) {
        if (onGround) {
            if (field_70143_R > 0.0F) {
                // This stub calls fall directly, so a landing skips the block's own onFallenUpon
                // hook, which Minecraft calls with the fall distance and which by default passes
                // it on to fall.
                func_180430_e(field_70143_R, 1.0F);
            }
            field_70143_R = 0.0F;
        } else if (y < 0.0D) {
            field_70143_R = (float) (field_70143_R - y);
        }
    }

    /** fall: riders fall with the entity. */
    public void func_180430_e(float distance, float damageMultiplier) {
        for (Entity passenger : passengers) {
            passenger.func_180430_e(distance, damageMultiplier);
        }
    }

    /** playStepSound. */
    protected void func_180429_a(BlockPos pos, Block block) {
    }

    /** moveRelative: walking input turned by the yaw into motion. */
    public void func_191958_b(float strafe, float up, float forward, float friction) {
        float f = strafe * strafe + up * up + forward * forward;
        if (f >= 1.0E-4F) {
            f = (float) Math.sqrt(f);
            if (f < 1.0F) {
                f = 1.0F;
            }
            f = friction / f;
            strafe *= f;
            up *= f;
            forward *= f;
            double sin = Math.sin(field_70177_z * Math.PI / 180.0D);
            double cos = Math.cos(field_70177_z * Math.PI / 180.0D);
            field_70159_w += strafe * cos - forward * sin;
            field_70181_x += up;
            field_70179_y += forward * cos + strafe * sin;
        }
    }

    /** addVelocity. */
    public void func_70024_g(double x, double y, double z) {
        field_70159_w += x;
        field_70181_x += y;
        field_70179_y += z;
        field_70160_al = true;
    }

    /** applyEntityCollision: two overlapping entities push each other apart. */
    public void func_70108_f(Entity other) {
        if (func_184223_x(other)) {
            return;
        }
        double dx = other.field_70165_t - field_70165_t;
        double dz = other.field_70161_v - field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D) {
            d = Math.sqrt(d);
            dx /= d;
            dz /= d;
            double scale = Math.min(1.0D, 1.0D / d) * 0.05D;
            dx *= scale;
            dz *= scale;
            if (passengers.isEmpty()) {
                func_70024_g(-dx, 0.0D, -dz);
            }
            if (other.passengers.isEmpty()) {
                other.func_70024_g(dx, 0.0D, dz);
            }
        }
    }

    /** markVelocityChanged. */
    protected void func_70018_K() {
        field_70133_I = true;
    }

    /** hasNoGravity. */
    public boolean func_189652_ae() {
        return field_70180_af.func_187225_a(NO_GRAVITY);
    }

    /** setNoGravity. */
    public void func_189654_d(boolean noGravity) {
        field_70180_af.func_187227_b(NO_GRAVITY, noGravity);
    }

    // --- flags ------------------------------------------------------------------------------

    /** getFlag. */
    protected boolean func_70083_f(int flag) {
        return (field_70180_af.func_187225_a(field_184240_ax) & 1 << flag) != 0;
    }

    /** setFlag. */
    protected void func_70052_a(int flag, boolean set) {
        byte b = field_70180_af.func_187225_a(field_184240_ax);
        field_70180_af.func_187227_b(field_184240_ax, (byte) (set ? b | 1 << flag : b & ~(1 << flag)));
    }

    /** isSneaking. */
    public boolean func_70093_af() {
        return func_70083_f(1);
    }

    /** setSneaking. */
    public void func_70095_a(boolean sneaking) {
        func_70052_a(1, sneaking);
    }

    /** isInvisible. */
    public boolean func_82150_aj() {
        return func_70083_f(5);
    }

    /** setInvisible. */
    public void func_82142_c(boolean invisible) {
        func_70052_a(5, invisible);
    }

    /** isGlowing. */
    public boolean func_184202_aL() {
        return glowing || field_70170_p != null && field_70170_p.field_72995_K && func_70083_f(6);
    }

    /** setGlowing. */
    public void func_184195_f(boolean glowing) {
        this.glowing = glowing;
        if (field_70170_p != null && !field_70170_p.field_72995_K) {
            func_70052_a(6, glowing);
        }
    }

    /** isSilent. */
    public boolean func_174814_R() {
        return field_70180_af.func_187225_a(SILENT);
    }

    /** setSilent. */
    public void func_174810_b(boolean silent) {
        field_70180_af.func_187227_b(SILENT, silent);
    }

    // --- damage, interaction ---------------------------------------------------------------

    /** attackEntityFrom: a plain entity takes no damage. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) {
            return false;
        }
        func_70018_K();
        return false;
    }

    /** isEntityInvulnerable. */
    public boolean func_180431_b(DamageSource source) {
        return invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
    }

    /** setEntityInvulnerable. */
    public void func_184224_h(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** getIsInvulnerable. */
    public boolean func_190530_aW() {
        return invulnerable;
    }

    /** isImmuneToExplosions. */
    public boolean func_180427_aV() {
        return false;
    }

    /** canBeCollidedWith. */
    public boolean func_70067_L() {
        return false;
    }

    /** canBePushed. */
    public boolean func_70104_M() {
        return false;
    }

    /** canBeAttackedWithItem. */
    public boolean func_70075_an() {
        return true;
    }

    /** isEntityEqual. */
    public boolean func_70028_i(Entity other) {
        return this == other;
    }

    /** applyEnchantments: thorns and the like; no enchantment effects are modelled here. */
    protected void func_174815_a(EntityLivingBase attacker, Entity target) {
    }

    /** processInitialInteract: a player's right click on the entity; true when used. */
    public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
        return false;
    }

    /** handleStatusUpdate: the client's side of World.setEntityState. */
    public void func_70103_a(byte id) {
    }

    /** getParts: the parts of a multipart entity, or null. */
    public Entity[] func_70021_al() {
        return null;
    }

    /** entityDropItem: an item entity at the feet plus offsetY, spawned (or captured while drops are captured). */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack.func_190926_b()) {
            return null;
        }
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.func_174869_p();
        if (captureDrops) {
            capturedDrops.add(item);
        } else {
            field_70170_p.func_72838_d(item);
        }
        return item;
    }

    /** getBrightnessForRender: full brightness (drawing only). */
    public int func_70070_b() {
        // A fixed full brightness is returned here, whereas Minecraft reads the light level of the
        // world at the entity's position.
        return 0xF000F0;
    }

    // --- sound ------------------------------------------------------------------------------

    /** playSound: at the entity, unless it is silent. */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!func_174814_R()) {
            field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
        }
    }

    /** getSoundCategory. */
    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    // --- names, messages --------------------------------------------------------------------

    /** getName: the custom name, else the translation key of the entity's type. */
    public String func_70005_c_() {
        if (func_145818_k_()) {
            return func_95999_t();
        }
        // Without a custom name this stub returns the raw translation key, such as
        // "entity.generic.name" for an unregistered type; Minecraft returns the translated text.
        String type = EntityList.func_75621_b(this);
        return "entity." + (type == null ? "generic" : type) + ".name";
    }

    /** getDisplayName. */
    public ITextComponent func_145748_c_() {
        // Minecraft formats the name with the entity's team and adds a hover event; this stub
        // wraps the plain name only.
        return new TextComponentString(func_70005_c_());
    }

    /** setCustomNameTag. */
    public void func_96094_a(String name) {
        field_70180_af.func_187227_b(CUSTOM_NAME, name);
    }

    /** getCustomNameTag. */
    public String func_95999_t() {
        return field_70180_af.func_187225_a(CUSTOM_NAME);
    }

    /** hasCustomName. */
    public boolean func_145818_k_() {
        return !field_70180_af.func_187225_a(CUSTOM_NAME).isEmpty();
    }

    /** sendMessage: only players receive chat. */
    public void func_145747_a(ITextComponent message) {
    }

    /** getServer. */
    public MinecraftServer func_184102_h() {
        return field_70170_p.func_73046_m();
    }

    /** addTrackingPlayer: a player starts to see the entity. */
    public void func_184178_b(EntityPlayerMP player) {
    }

    /** removeTrackingPlayer. */
    public void func_184203_c(EntityPlayerMP player) {
    }

    // --- riding -----------------------------------------------------------------------------

    /** startRiding. */
    public boolean func_184220_m(Entity vehicle) {
        // When the entity is already riding, this stub refuses and returns false. Minecraft
        // dismounts the old vehicle first and also checks canBeRidden and canFitPassenger.
        if (vehicle == this || ridingEntity != null || vehicle.passengers.contains(this)) {
            return false;
        }
        ridingEntity = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    /** dismountRidingEntity. */
    public void func_184210_p() {
        if (ridingEntity != null) {
            Entity vehicle = ridingEntity;
            ridingEntity = null;
            vehicle.passengers.remove(this);
        }
    }

    /** removePassengers. */
    public void func_184226_ay() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.func_184210_p();
        }
    }

    /** getPassengers. */
    public List<Entity> func_184188_bt() {
        return passengers.isEmpty() ? java.util.Collections.emptyList() : new ArrayList<>(passengers);
    }

    /** isPassenger. */
    public boolean func_184196_w(Entity entity) {
        return passengers.contains(entity);
    }

    /** isRiding. */
    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    /** getRidingEntity. */
    public Entity func_184187_bx() {
        return ridingEntity;
    }

    /** isRidingSameEntity. */
    public boolean func_184223_x(Entity other) {
        return ridingEntity != null && ridingEntity == other.ridingEntity;
    }

    /** updatePassenger: keeps a rider on top of the entity. */
    public void func_184232_k(Entity passenger) {
        if (func_184196_w(passenger)) {
            passenger.func_70107_b(field_70165_t, field_70163_u + field_70131_O * 0.75D, field_70161_v);
        }
    }

    // --- NBT --------------------------------------------------------------------------------

    /** getEntityString: the registry id, or null for an unregistered type. */
    protected final String func_70022_Q() {
        ResourceLocation id = EntityList.func_191301_a(this);
        return id == null ? null : id.toString();
    }

    /** writeToNBTAtomically: "id" and the entity, unless it is dead or unregistered. */
    public boolean func_184198_c(NBTTagCompound compound) {
        String id = func_70022_Q();
        if (field_70128_L || id == null) {
            return false;
        }
        compound.func_74778_a("id", id);
        func_189511_e(compound);
        return true;
    }

    /** writeToNBTOptional: as writeToNBTAtomically, but a rider is saved with its vehicle instead. */
    public boolean func_70039_c(NBTTagCompound compound) {
        return !func_184218_aH() && func_184198_c(compound);
    }

    /** writeToNBT. */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Unlike Minecraft, this stub writes no Air, Passengers or Tags entries, so riders are not
        // saved inside their vehicle's compound.
        compound.func_74782_a("Pos", func_70087_a(field_70165_t, field_70163_u, field_70161_v));
        compound.func_74782_a("Motion", func_70087_a(field_70159_w, field_70181_x, field_70179_y));
        compound.func_74782_a("Rotation", func_70049_a(field_70177_z, field_70125_A));
        compound.func_74776_a("FallDistance", field_70143_R);
        compound.func_74777_a("Fire", (short) fire);
        compound.func_74757_a("OnGround", field_70122_E);
        compound.func_74768_a("Dimension", field_71093_bK);
        compound.func_74757_a("Invulnerable", invulnerable);
        compound.func_186854_a("UUID", field_96093_i);
        if (func_145818_k_()) {
            compound.func_74778_a("CustomName", func_95999_t());
        }
        if (func_174814_R()) {
            compound.func_74757_a("Silent", true);
        }
        if (func_189652_ae()) {
            compound.func_74757_a("NoGravity", true);
        }
        if (glowing) {
            compound.func_74757_a("Glowing", true);
        }
        if (customEntityData != null) {
            compound.func_74782_a("ForgeData", customEntityData);
        }
        func_70014_b(compound);
        return compound;
    }

    /** readFromNBT. */
    public void func_70020_e(NBTTagCompound compound) {
        NBTTagList pos = compound.func_150295_c("Pos", 6);
        NBTTagList motion = compound.func_150295_c("Motion", 6);
        NBTTagList rotation = compound.func_150295_c("Rotation", 5);
        field_70159_w = motion.func_150309_d(0);
        field_70181_x = motion.func_150309_d(1);
        field_70179_y = motion.func_150309_d(2);
        if (Math.abs(field_70159_w) > 10.0D) {
            field_70159_w = 0.0D;
        }
        if (Math.abs(field_70181_x) > 10.0D) {
            field_70181_x = 0.0D;
        }
        if (Math.abs(field_70179_y) > 10.0D) {
            field_70179_y = 0.0D;
        }
        // The loaded position and rotation are taken as they are; Minecraft throws
        // IllegalStateException when any of them is not finite.
        field_70165_t = field_70169_q = field_70142_S = pos.func_150309_d(0);
        field_70163_u = field_70167_r = field_70137_T = pos.func_150309_d(1);
        field_70161_v = field_70166_s = field_70136_U = pos.func_150309_d(2);
        field_70177_z = field_70126_B = rotation.func_150308_e(0);
        field_70125_A = field_70127_C = rotation.func_150308_e(1);
        func_70034_d(field_70177_z);
        func_181013_g(field_70177_z);
        field_70143_R = compound.func_74760_g("FallDistance");
        fire = compound.func_74765_d("Fire");
        field_70122_E = compound.func_74767_n("OnGround");
        if (compound.func_74764_b("Dimension")) {
            field_71093_bK = compound.func_74762_e("Dimension");
        }
        invulnerable = compound.func_74767_n("Invulnerable");
        if (compound.func_186855_b("UUID")) {
            field_96093_i = compound.func_186857_a("UUID");
        }
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
        func_70101_b(field_70177_z, field_70125_A);
        if (compound.func_150297_b("CustomName", 8)) {
            func_96094_a(compound.func_74779_i("CustomName"));
        }
        func_174810_b(compound.func_74767_n("Silent"));
        func_189654_d(compound.func_74767_n("NoGravity"));
        func_184195_f(compound.func_74767_n("Glowing"));
        if (compound.func_150297_b("ForgeData", 10)) {
            customEntityData = compound.func_74775_l("ForgeData");
        }
        func_70037_a(compound);
    }

    /** newDoubleNBTList. */
    protected NBTTagList func_70087_a(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) {
            list.func_74742_a(new NBTTagDouble(v));
        }
        return list;
    }

    /** newFloatNBTList. */
    protected NBTTagList func_70049_a(float... values) {
        NBTTagList list = new NBTTagList();
        for (float v : values) {
            list.func_74742_a(new NBTTagFloat(v));
        }
        return list;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + field_145783_c + ", x=" + field_70165_t
                + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}

package com.jaldavel.insanetweaks.sanctuary;

import com.jaldavel.insanetweaks.util.SrpPurificationHelper;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/**
 * The Sanctuary core's state and cleansing.
 *
 * <p>Its tier is the number of complete beacon-style pyramid layers beneath it (0-4): with none the
 * status is {@link SanctuaryStatus#NO_PYRAMID}, otherwise {@link SanctuaryStatus#ACTIVE}. An active
 * core protects the cube of its radius around it: the creative radius when one is set, otherwise 16
 * blocks a tier. While its {@link CleanseState} is not OFF it sweeps that cube, a slice each tick,
 * cleansing infested blocks and draining Dead Blood; the sweep passes over unloaded ground, and a
 * tick that finds only unloaded ground leaves it stalled.</p>
 */
public class TileEntitySanctuaryCore extends TileEntity implements ITickable {

    private static final int MAX_TIER = 4;
    private static final int RADIUS_PER_TIER = 16;
    /** Ticks between pyramid checks, as a beacon's. */
    private static final int CHECK_INTERVAL = 80;
    /** Positions of the sweep looked at each tick. */
    private static final int SWEEP_PER_TICK = 4096;
    /** Most Dead Blood drained from one pool at a time. */
    private static final int DRAIN_BUDGET = 64;

    private UUID owner;
    private String ownerName = "";
    /** Set from the creative radius screen; 0 or less means unset. */
    private int creativeRadius;
    private SanctuaryStatus status = SanctuaryStatus.NO_PYRAMID;
    private int tier;
    private boolean cleanseStalled;
    /** Index of the next position of the sweep. */
    private int sweep;
    private int ticks;

    public TileEntitySanctuaryCore() {
    }

    /**
     * Translation key of the core's lure: what it demands to rise past tier {@code index}, the
     * pyramid layer {@code index + 1} beneath it.
     */
    public static String lureNameKey(int index) {
        return "msg.insanetweaks.sanctuary.lure." + Math.max(0, Math.min(MAX_TIER - 1, index));
    }

    public void setOwner(UUID owner, String name) {
        this.owner = owner;
        this.ownerName = name == null ? "" : name;
        func_70296_d();
    }

    public UUID getOwner() {
        return owner;
    }

    public int getCreativeRadius() {
        return creativeRadius;
    }

    public void setCreativeRadius(int radius) {
        this.creativeRadius = radius;
        func_70296_d();
    }

    public SanctuaryStatus getStatus() {
        return status;
    }

    public CleanseState getCleanseState() {
        return CleanseState.of(tier, status == SanctuaryStatus.ACTIVE, cleanseStalled);
    }

    /** The radius the core protects and cleanses. */
    public int getRadius() {
        return creativeRadius > 0 ? creativeRadius : tier * RADIUS_PER_TIER;
    }

    /** Drops the core's owner record; runs when the block is broken, also for a core without owner. */
    public void onRemovedFromWorld() {
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        SanctuaryOwnerData.get(field_145850_b).remove(field_145850_b.field_73011_w.getDimension(), field_174879_c);
    }

    public void sendStatusTo(EntityPlayer player) {
        player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sanctuary.status",
                new TextComponentTranslation("msg.insanetweaks.sanctuary.status." + status.name().toLowerCase(Locale.ROOT)),
                tier, getRadius(),
                new TextComponentTranslation("msg.insanetweaks.sanctuary.cleanse." + getCleanseState().name().toLowerCase(Locale.ROOT)),
                ownerName));
        if (tier < MAX_TIER) {
            player.func_145747_a(new TextComponentTranslation("msg.insanetweaks.sanctuary.demand",
                    new TextComponentTranslation(lureNameKey(tier))));
        }
    }

    @Override
    public void func_73660_a() {
        World world = field_145850_b;
        if (world == null || world.field_72995_K) return;
        if (ticks++ % CHECK_INTERVAL == 0) {
            tier = pyramidLevels(world);
            status = tier > 0 ? SanctuaryStatus.ACTIVE : SanctuaryStatus.NO_PYRAMID;
        }
        if (getCleanseState() == CleanseState.OFF) return;

        int r = getRadius();
        int cx = field_174879_c.func_177958_n(), cy = field_174879_c.func_177956_o(), cz = field_174879_c.func_177952_p();
        int y0 = Math.max(0, cy - r);
        int side = 2 * r + 1;
        int volume = side * side * (Math.min(255, cy + r) - y0 + 1);
        int unloaded = 0;
        for (int n = 0; n < SWEEP_PER_TICK; n++) {
            if (sweep >= volume) sweep = 0;
            int i = sweep++;
            BlockPos pos = new BlockPos(cx - r + i % side, y0 + i / (side * side), cz - r + i / side % side);
            if (!world.func_175667_e(pos)) {
                unloaded++;
            } else if (SrpPurificationHelper.isDeadBlood(world.func_180495_p(pos))) {
                SanctuaryCleanseHelper.drainDeadBlood(world, pos, DRAIN_BUDGET);
            } else {
                SanctuaryCleanseHelper.tryCleanse(world, pos);
            }
        }
        cleanseStalled = unloaded == SWEEP_PER_TICK;
    }

    /** Complete pyramid layers beneath the core, as a beacon counts them. */
    private int pyramidLevels(World world) {
        int levels = 0;
        for (int level = 1; level <= MAX_TIER; level++) {
            int y = field_174879_c.func_177956_o() - level;
            if (y < 0) break;
            for (int x = -level; x <= level; x++) {
                for (int z = -level; z <= level; z++) {
                    BlockPos pos = new BlockPos(field_174879_c.func_177958_n() + x, y, field_174879_c.func_177952_p() + z);
                    if (!world.func_180495_p(pos).func_177230_c().isBeaconBase(world, pos, field_174879_c)) {
                        return levels;
                    }
                }
            }
            levels = level;
        }
        return levels;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        owner = compound.func_186855_b("Owner") ? compound.func_186857_a("Owner") : null;
        ownerName = compound.func_74779_i("OwnerName");
        creativeRadius = compound.func_74762_e("CreativeRadius");
        status = SanctuaryStatus.byId(compound.func_74762_e("Status"));
        tier = compound.func_74762_e("Tier");
        sweep = compound.func_74762_e("Sweep");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        if (owner != null) compound.func_186854_a("Owner", owner);
        compound.func_74778_a("OwnerName", ownerName);
        compound.func_74768_a("CreativeRadius", creativeRadius);
        compound.func_74768_a("Status", status.ordinal());
        compound.func_74768_a("Tier", tier);
        compound.func_74768_a("Sweep", sweep);
        return compound;
    }
}

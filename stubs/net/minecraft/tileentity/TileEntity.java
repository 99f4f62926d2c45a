// Stand-in for Minecraft 1.12.2's TileEntity (with Forge's additions), written from this mod's calls: the
// data a block keeps at one position, saved to NBT with its registered id, its position and Forge's data.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private static final Map<ResourceLocation, Class<? extends TileEntity>> BY_ID = new HashMap<>();
    private static final Map<Class<? extends TileEntity>, ResourceLocation> IDS = new HashMap<>();

    static {
        func_190560_a("chest", TileEntityChest.class);
        func_190560_a("dispenser", TileEntityDispenser.class);
        func_190560_a("skull", TileEntitySkull.class);
        func_190560_a("shulker_box", TileEntityShulkerBox.class);
        func_190560_a("bed", TileEntityBed.class);
    }

    /** world */
    protected World field_145850_b;
    /** pos */
    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
    /** tileEntityInvalid */
    protected boolean field_145846_f;
    private NBTTagCompound customTileData;
    private final boolean isVanilla = getClass().getName().startsWith("net.minecraft.");

    /** register: the id a tile entity class saves under */
    public static void func_190560_a(String id, Class<? extends TileEntity> type) {
        ResourceLocation key = new ResourceLocation(id);
        BY_ID.put(key, type);
        IDS.put(type, key);
    }

    /** getKey: the id of a registered class, or null */
    public static ResourceLocation func_190559_a(Class<? extends TileEntity> type) {
        return IDS.get(type);
    }

    /** create: a tile entity of the saved id, loaded from the compound; null for an unknown id */
    public static TileEntity func_190200_a(World world, NBTTagCompound compound) {
        Class<? extends TileEntity> type = BY_ID.get(new ResourceLocation(compound.func_74779_i("id")));
        if (type == null) {
            return null;
        }
        TileEntity te;
        try {
            te = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        te.func_145834_a(world);
        te.func_145839_a(compound);
        return te;
    }

    /** getWorld */
    public World func_145831_w() {
        return field_145850_b;
    }

    /** setWorld */
    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    /** hasWorld */
    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    /** getPos */
    public BlockPos func_174877_v() {
        return field_174879_c;
    }

    /** setPos */
    public void func_174878_a(BlockPos pos) {
        this.field_174879_c = pos.func_185334_h();
    }

    /** readFromNBT: the position and Forge's data */
    public void func_145839_a(NBTTagCompound compound) {
        this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
        if (compound.func_150297_b("ForgeData", 10)) {
            this.customTileData = compound.func_74775_l("ForgeData");
        }
    }

    /** writeToNBT: the id, the position and Forge's data */
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        ResourceLocation id = func_190559_a(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        if (customTileData != null) {
            compound.func_74782_a("ForgeData", customTileData);
        }
        return compound;
    }

    /** markDirty: the stand-in world keeps every tile entity it holds, so there is nothing to flag. */
    public void func_70296_d() {
    }

    /** getDistanceSq: from the block's centre */
    public double func_145835_a(double x, double y, double z) {
        double dx = field_174879_c.func_177958_n() + 0.5D - x;
        double dy = field_174879_c.func_177956_o() + 0.5D - y;
        double dz = field_174879_c.func_177952_p() + 0.5D - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** isInvalid */
    public boolean func_145837_r() {
        return field_145846_f;
    }

    /** invalidate */
    public void func_145843_s() {
        this.field_145846_f = true;
    }

    /** validate */
    public void func_145829_t() {
        this.field_145846_f = false;
    }

    /** Forge: data other code keeps on this tile entity, saved as "ForgeData". */
    public NBTTagCompound getTileData() {
        if (customTileData == null) {
            customTileData = new NBTTagCompound();
        }
        return customTileData;
    }

    /**
     * Forge: whether the tile entity is replaced when the state at its position changes. A vanilla tile
     * entity stays while the block stays; a mod's is replaced on any change of state unless it overrides this.
     */
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        return isVanilla ? oldState.func_177230_c() != newState.func_177230_c() : oldState != newState;
    }
}

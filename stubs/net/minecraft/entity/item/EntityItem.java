// Stand-in for Minecraft 1.12.2's EntityItem, written from this mod's calls: a dropped stack that
// falls, slides to a stop, can be picked up once its pickup delay has run out, and vanishes after
// 6000 ticks (5 minutes).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private static final int INFINITE_DELAY = 32767;
    /** age, in ticks. */
    private int field_70292_b;
    /** pickupDelay: ticks before it can be picked up. */
    private int field_145804_b;
    /** lifespan (Forge). */
    public int lifespan = 6000;
    private ItemStack item = ItemStack.field_190927_a;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    /** Tossed a little: a random small sideways push and 0.2 upward. */
    public EntityItem(World world, double x, double y, double z) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (world.field_73012_v.nextDouble() * 360.0D);
        this.field_70159_w = world.field_73012_v.nextDouble() * 0.2D - 0.1D;
        this.field_70181_x = 0.2D;
        this.field_70179_y = world.field_73012_v.nextDouble() * 0.2D - 0.1D;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    @Override
    protected void func_70088_a() {
    }

    /** getItem. */
    public ItemStack func_92059_d() {
        return item;
    }

    /** setItem. */
    public void func_92058_a(ItemStack stack) {
        this.item = stack;
    }

    /** setDefaultPickupDelay: 10 ticks. */
    public void func_174869_p() {
        field_145804_b = 10;
    }

    /** setPickupDelay. */
    public void func_174867_a(int ticks) {
        field_145804_b = ticks;
    }

    /** cannotPickup. */
    public boolean func_174874_s() {
        return field_145804_b > 0;
    }

    @Override
    public void func_70071_h_() {
        if (item.func_190926_b()) {
            func_70106_y();
            return;
        }
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != INFINITE_DELAY) {
            field_145804_b--;
        }
        LooseDrop.fall(this, 0.04D, -0.5D);
        field_70292_b++;
        if (!field_70170_p.field_72995_K && field_70292_b >= lifespan) {
            func_70106_y();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("Age", field_70292_b);
        tag.func_74768_a("PickupDelay", field_145804_b);
        tag.func_74768_a("Lifespan", lifespan);
        tag.func_74782_a("Item", item.func_77955_b(new NBTTagCompound()));
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        field_70292_b = tag.func_74762_e("Age");
        field_145804_b = tag.func_74762_e("PickupDelay");
        if (tag.func_74764_b("Lifespan")) {
            lifespan = tag.func_74762_e("Lifespan");
        }
        func_92058_a(new ItemStack(tag.func_74775_l("Item")));
        if (item.func_190926_b()) {
            func_70106_y();
        }
    }
}

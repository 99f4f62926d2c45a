// Stand-in for Minecraft 1.12.2's EntityXPOrb, written from this mod's calls: an orb holding some
// experience; it falls, slides to a stop and vanishes after 6000 ticks.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    /** The orb sizes, largest first: a total is split into orbs of these values. */
    private static final int[] SIZES = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
    /** xpValue. */
    public int field_70530_e;
    /** xpOrbAge. */
    public int field_70531_b;

    public EntityXPOrb(World world) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (world.field_73012_v.nextDouble() * 360.0D);
        this.field_70159_w = (world.field_73012_v.nextDouble() * 0.2D - 0.1D) * 2.0D;
        this.field_70181_x = world.field_73012_v.nextDouble() * 0.2D * 2.0D;
        this.field_70179_y = (world.field_73012_v.nextDouble() * 0.2D - 0.1D) * 2.0D;
        this.field_70530_e = value;
    }

    @Override
    protected void func_70088_a() {
    }

    /** getXPSplit: the largest orb size not above the total (1 for 1 or less). */
    public static int func_70527_a(int total) {
        for (int size : SIZES) {
            if (total >= size) {
                return size;
            }
        }
        return 1;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        LooseDrop.fall(this, 0.03D, -0.9D);
        if (++field_70531_b >= 6000) {
            func_70106_y();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("Age", field_70531_b);
        tag.func_74768_a("Value", field_70530_e);
    }

    @Override
    public void func_70037_a(NBTTagCompound tag) {
        field_70531_b = tag.func_74762_e("Age");
        field_70530_e = tag.func_74762_e("Value");
    }
}

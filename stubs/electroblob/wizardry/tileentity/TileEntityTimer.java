// Stand-in for Electroblob's Wizardry's TileEntityTimer, written from this mod's calls: a block that
// removes itself after a lifetime in ticks; a lifetime of -1 (or 0) keeps it for ever.
package electroblob.wizardry.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class TileEntityTimer extends TileEntity implements ITickable {
    public int timer;
    private int maxTimer;

    public TileEntityTimer() {
        this(600);
    }

    public TileEntityTimer(int maxTimer) {
        this.maxTimer = maxTimer;
    }

    public void setLifetime(int lifetime) {
        this.maxTimer = lifetime;
    }

    public int getLifetime() {
        return maxTimer;
    }

    /** update */
    @Override
    public void func_73660_a() {
        timer++;
        if (maxTimer > 0 && timer > maxTimer && !field_145850_b.field_72995_K) {
            field_145850_b.func_175698_g(field_174879_c);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        timer = tag.func_74762_e("timer");
        maxTimer = tag.func_74762_e("maxTimer");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("timer", timer);
        tag.func_74768_a("maxTimer", maxTimer);
        return tag;
    }
}

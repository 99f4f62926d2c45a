// Stand-in for Electroblob's Wizardry's TileEntityStatue, written from this mod's calls: one part of a
// statue column (position 1 is the bottom, of parts). The bottom part keeps the creature inside and
// counts its lifetime; when that runs out the bottom block breaks, which frees the creature.
package electroblob.wizardry.tileentity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

public class TileEntityStatue extends TileEntity implements ITickable {
    /** The creature inside (bottom part only), or null. */
    public EntityLiving creature;
    /** Which part this is, 1 (bottom) to parts. */
    public int position = 1;
    /** How many blocks tall the statue is. */
    public int parts = 1;
    /** Whether it is an ice statue rather than stone. */
    public boolean isIce;
    private int timer;
    private int lifetime = 600;
    /** A creature read from NBT, made once the tile entity is in a world. */
    private NBTTagCompound savedCreature;

    public TileEntityStatue() {
    }

    public TileEntityStatue(boolean isIce) {
        this.isIce = isIce;
    }

    public void setCreatureAndPart(EntityLiving creature, int position, int parts) {
        this.creature = creature;
        this.position = position;
        this.parts = parts;
    }

    /** Ticks until the statue breaks on its own; 0 or less: never. */
    public void setLifetime(int lifetime) {
        this.lifetime = lifetime;
    }

    /** update */
    @Override
    public void func_73660_a() {
        if (savedCreature != null && field_145850_b != null) {
            Entity entity = EntityList.func_75615_a(savedCreature, field_145850_b);
            creature = entity instanceof EntityLiving ? (EntityLiving) entity : null;
            savedCreature = null;
        }
        if (position != 1) {
            return;
        }
        timer++;
        if (lifetime > 0 && timer > lifetime && !field_145850_b.field_72995_K) {
            field_145850_b.func_175655_b(field_174879_c, false);
        }
    }

    /** readFromNBT */
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        position = tag.func_74762_e("position");
        parts = tag.func_74762_e("parts");
        timer = tag.func_74762_e("timer");
        lifetime = tag.func_74762_e("lifetime");
        isIce = tag.func_74767_n("isIce");
        savedCreature = tag.func_150297_b("entity", 10) ? tag.func_74775_l("entity") : null;
    }

    /** writeToNBT */
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("position", position);
        tag.func_74768_a("parts", parts);
        tag.func_74768_a("timer", timer);
        tag.func_74768_a("lifetime", lifetime);
        tag.func_74757_a("isIce", isIce);
        NBTTagCompound entity = new NBTTagCompound();
        if (creature != null && creature.func_184198_c(entity)) {
            tag.func_74782_a("entity", entity);
        } else if (savedCreature != null) {
            tag.func_74782_a("entity", savedCreature);
        }
        return tag;
    }
}

// Stand-in for Scape and Run Parasites' EntityBody, written from this mod's calls: one hitbox part of
// a big parasite (its father). Each tick it moves to its place beside the father: offset blocks ahead
// (inverted -1) or behind (1), or with sideways set, to the left (1) or right (-1), and offsetY up.
// Hits on it go to the father, scaled by the part's multiplier, through attackEntityBodyFrom when the
// father is an EntityBodyParts.
package com.dhanantry.scapeandrunparasites.entity;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityBodyParts;
import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;

public class EntityBody extends Entity {
    private final EntityParasiteBase father;
    private final float damageMultiplier;
    private final float offset;
    private final float offsetY;
    private final int inverted;
    private final int id;
    private final boolean sideways;

    public EntityBody(EntityParasiteBase father, float width, float height, float damageMultiplier, float offset,
            float offsetY, int inverted, int id, boolean sideways) {
        super(father.field_70170_p);
        this.father = father;
        this.damageMultiplier = damageMultiplier;
        this.offset = offset;
        this.offsetY = offsetY;
        this.inverted = inverted;
        this.id = id;
        this.sideways = sideways;
        func_70105_a(width, height);
    }

    public EntityParasiteBase getFather() {
        return father;
    }

    public int getId() {
        return id;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (father == null || father.field_70128_L) {
            func_70106_y();
            return;
        }
        float yaw = father.field_70177_z * (float) (Math.PI / 180.0D);
        float sin = MathHelper.func_76126_a(yaw);
        float cos = MathHelper.func_76134_b(yaw);
        double x = father.field_70165_t;
        double z = father.field_70161_v;
        if (sideways) {
            x += inverted * offset * cos;
            z += inverted * offset * sin;
        } else {
            x += inverted * offset * sin;
            z -= inverted * offset * cos;
        }
        func_70107_b(x, father.field_70163_u + offsetY, z);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K || father == null || func_180431_b(source)
                || (field_70178_ae && source.func_76347_k())) {
            return false;
        }
        float scaled = amount * damageMultiplier;
        if (father instanceof EntityBodyParts) {
            return ((EntityBodyParts) father).attackEntityBodyFrom(source, scaled, id, true);
        }
        return father.func_70097_a(source, scaled);
    }

    @Override
    public boolean func_70067_L() {
        return !field_70128_L;
    }

    @Override
    public boolean func_70028_i(Entity entity) {
        return this == entity || father == entity;
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
    }
}

// Stand-in for Scape and Run Parasites' EntityInfDragonEHead, written from this mod's calls: the
// walking head of an infected Ender Dragon. It counts SRP ticks (srpTicks, 0-199 over and over); on
// tick 10 of each round, when dislocation gives bodies (SRPConfigSystems.disloGiveBodies) and its
// dimension's code 20 is set, it regrows into an Ender Dragon. The skin picks its look.
package com.dhanantry.scapeandrunparasites.entity.monster.infected.head;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityPInfected;
import com.dhanantry.scapeandrunparasites.util.config.SRPConfigSystems;
import com.dhanantry.scapeandrunparasites.world.SRPSaveData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityInfDragonEHead extends EntityPInfected {
    private static final DataParameter<Integer> SKIN =
            EntityDataManager.func_187226_a(EntityInfDragonEHead.class, DataSerializers.field_187192_b);
    private static final int REGROW_TICK = 10;
    private static final int ROUND = 200;

    /** SRP's tick counter. */
    public int srpTicks;

    public EntityInfDragonEHead(World world) {
        super(world);
        func_70105_a(1.5F, 1.5F);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(SKIN, 0);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(60.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.28D);
    }

    public void setSkin(int skin) {
        field_70180_af.func_187227_b(SKIN, skin);
    }

    public int getSkin() {
        return field_70180_af.func_187225_a(SKIN);
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p.field_72995_K || field_70128_L) {
            return;
        }
        if (++srpTicks == REGROW_TICK && SRPConfigSystems.disloGiveBodies
                && SRPSaveData.get(field_70170_p, 0).getCurrentCode(field_70170_p.field_73011_w.getDimension(), 20) >= 1) {
            regrow();
        }
        if (srpTicks >= ROUND) {
            srpTicks = 0;
        }
    }

    private void regrow() {
        Entity dragon = EntityList.func_188429_b(new ResourceLocation("minecraft", "ender_dragon"), field_70170_p);
        if (dragon == null) {
            return;
        }
        dragon.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, 0.0F);
        if (field_70170_p.func_72838_d(dragon)) {
            func_70106_y();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74768_a("Skin", getSkin());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        setSkin(compound.func_74762_e("Skin"));
    }
}

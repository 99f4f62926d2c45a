// Stand-in for Scape and Run Parasites' EntityCanra (the Summoner), written from this mod's calls:
// a primitive parasite with a special skill. While it has a target it starts skill 1 every 10 s
// and calls doSpecialSkill each tick until getFinished says the skill is done. Its own skill 1
// calls up one Rupter beside it and sends it at the target.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.entity.monster.crude.EntityInhooS;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityCanra extends EntityParasiteBase {
    public static final byte SKILL_SUMMON = 1;
    private static final int SKILL_COOLDOWN = 200;

    private byte skill;
    private int skillCooldown = 60;
    private boolean summonFinished = true;

    public EntityCanra(World world) {
        super(world);
        func_70105_a(0.8F, 1.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0D);
    }

    /** One step of skill id. */
    public void doSpecialSkill(byte id) {
        if (id != SKILL_SUMMON || field_70170_p.field_72995_K) {
            return;
        }
        EntityLivingBase target = func_70638_az();
        EntityInhooS minion = new EntityInhooS(field_70170_p);
        minion.func_70012_b(field_70165_t + field_70146_Z.nextDouble() * 4.0D - 2.0D, field_70163_u,
                field_70161_v + field_70146_Z.nextDouble() * 4.0D - 2.0D, field_70146_Z.nextFloat() * 360.0F, 0.0F);
        if (field_70170_p.func_72838_d(minion) && target != null) {
            minion.setAttackTarget(target, 100);
        }
        setFinished(id, true);
    }

    public boolean getFinished(byte id) {
        return id != SKILL_SUMMON || summonFinished;
    }

    public void setFinished(byte id, boolean finished) {
        if (id == SKILL_SUMMON) {
            summonFinished = finished;
        }
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        if (field_70170_p.field_72995_K || !func_70089_S()) {
            return;
        }
        if (skill == 0) {
            EntityLivingBase target = func_70638_az();
            if (skillCooldown > 0) {
                skillCooldown--;
            } else if (target != null && target.func_70089_S() && getParasiteStatus() == 0) {
                skill = SKILL_SUMMON;
                setFinished(skill, false);
            }
        }
        if (skill != 0) {
            doSpecialSkill(skill);
            if (getFinished(skill)) {
                skill = 0;
                skillCooldown = SKILL_COOLDOWN;
            }
        }
    }
}

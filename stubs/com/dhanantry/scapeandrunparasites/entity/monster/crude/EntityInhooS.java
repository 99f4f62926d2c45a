// Stand-in for Scape and Run Parasites' EntityInhooS (the Rupter, internally Mudo), written from this
// mod's calls: a small, quick crude parasite, registered as srparasites:rupter.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;
import com.dhanantry.scapeandrunparasites.util.SRPAttributes;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityInhooS extends EntityParasiteBase {
    public EntityInhooS(World world) {
        super(world);
        func_70105_a(0.6F, 0.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(SRPAttributes.MUDO_HEALTH);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(SRPAttributes.MUDO_ARMOR);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(SRPAttributes.MUDO_KD_RESISTANCE);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(SRPAttributes.MUDO_ATTACK_DAMAGE);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.33D);
    }
}

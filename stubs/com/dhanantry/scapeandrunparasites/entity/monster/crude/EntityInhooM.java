// Stand-in for Scape and Run Parasites' EntityInhooM (the Mangler), written from this mod's calls: a
// heavier crude parasite, registered as srparasites:mangler.
package com.dhanantry.scapeandrunparasites.entity.monster.crude;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityInhooM extends EntityParasiteBase {
    public EntityInhooM(World world) {
        super(world);
        func_70105_a(0.9F, 1.6F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(35.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(8.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4.0D);
        func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(0.4D);
    }
}

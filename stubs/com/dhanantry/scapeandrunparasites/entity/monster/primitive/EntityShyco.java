// Stand-in for Scape and Run Parasites' EntityShyco (the Longarms), written from this mod's calls:
// a primitive parasite that fights in melee.
package com.dhanantry.scapeandrunparasites.entity.monster.primitive;

import com.dhanantry.scapeandrunparasites.entity.ai.misc.EntityParasiteBase;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityShyco extends EntityParasiteBase {
    public EntityShyco(World world) {
        super(world);
        func_70105_a(0.7F, 1.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(2.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }
}

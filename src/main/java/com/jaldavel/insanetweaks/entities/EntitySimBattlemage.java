package com.jaldavel.insanetweaks.entities;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * The armoured assimilated wizard of the sanctum's side rooms; a tougher Sim Wizard.
 */
public class EntitySimBattlemage extends EntitySimWizard {

    public EntitySimBattlemage(World world) {
        super(world);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(40.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
        func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(8.0D);
    }
}

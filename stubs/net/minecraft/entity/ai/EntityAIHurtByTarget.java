// Stand-in for Minecraft 1.12.2's EntityAIHurtByTarget, written from this mod's calls: targets
// whoever last hurt the owner (each new hit once), and may call same-class creatures nearby to help.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIHurtByTarget extends EntityAITarget {
    private final boolean entityCallsForHelp;
    private final Class<?>[] excludedReinforcementTypes;
    /** revengeTimerOld: the owner's revenge timer when this task last started. */
    private int revengeTimerOld;

    public EntityAIHurtByTarget(EntityCreature creature, boolean entityCallsForHelp, Class<?>... excludedReinforcementTypes) {
        super(creature, true);
        this.entityCallsForHelp = entityCallsForHelp;
        this.excludedReinforcementTypes = excludedReinforcementTypes;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase attacker = field_75299_d.func_70643_av();
        return field_75299_d.func_142015_aE() != revengeTimerOld && attacker != null && func_75296_a(attacker, false);
    }

    @Override
    public void func_75249_e() {
        EntityLivingBase attacker = field_75299_d.func_70643_av();
        field_75299_d.func_70624_b(attacker);
        field_188509_g = field_75299_d.func_70638_az();
        revengeTimerOld = field_75299_d.func_142015_aE();
        field_188510_h = 300;
        if (entityCallsForHelp) {
            alertOthers(attacker);
        }
        super.func_75249_e();
    }

    private void alertOthers(EntityLivingBase attacker) {
        double range = func_111175_f();
        for (EntityCreature other : field_75299_d.field_70170_p.func_72872_a(field_75299_d.getClass(),
                field_75299_d.func_174813_aQ().func_72314_b(range, 10.0D, range))) {
            // Unlike Minecraft, there is no check that a tamed owner's helpers share its owner or
            // that a helper is on the attacker's team; exclusion here also matches subclasses,
            // where Minecraft needs the exact class.
            if (other == field_75299_d || other.func_70638_az() != null || other == attacker || excluded(other)) {
                continue;
            }
            other.func_70624_b(attacker);
        }
    }

    private boolean excluded(EntityCreature other) {
        for (Class<?> type : excludedReinforcementTypes) {
            if (type.isInstance(other)) {
                return true;
            }
        }
        return false;
    }
}

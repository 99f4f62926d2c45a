// Stand-in for Minecraft 1.12.2's EntityAITarget, written from this mod's calls: the base of the
// targeting tasks. A target is kept while it lives, stays within follow range and (when sight is
// checked) has not been out of sight too long.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase {
    /** taskOwner. */
    protected final EntityCreature field_75299_d;
    /** shouldCheckSight. */
    protected boolean field_75297_f;
    /** target. */
    protected EntityLivingBase field_188509_g;
    /** unseenMemoryTicks: how long a target may stay out of sight. */
    protected int field_188510_h = 60;
    private int targetUnseenTicks;

    public EntityAITarget(EntityCreature creature, boolean checkSight) {
        this(creature, checkSight, false);
    }

    /** onlyNearby (targets the straight-line navigator could not reach) has no effect here. */
    public EntityAITarget(EntityCreature creature, boolean checkSight, boolean onlyNearby) {
        this.field_75299_d = creature;
        this.field_75297_f = checkSight;
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = field_75299_d.func_70638_az();
        if (target == null) {
            target = field_188509_g;
        }
        if (target == null || !target.func_70089_S() || invincible(target)) {
            return false;
        }
        double range = func_111175_f();
        if (field_75299_d.func_70068_e(target) > range * range) {
            return false;
        }
        if (field_75297_f) {
            if (field_75299_d.func_70635_at().func_75522_a(target)) {
                targetUnseenTicks = 0;
            } else if (++targetUnseenTicks > field_188510_h) {
                return false;
            }
        }
        field_75299_d.func_70624_b(target);
        return true;
    }

    /** getTargetDistance: the owner's follow range. */
    protected double func_111175_f() {
        IAttributeInstance range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0D : range.func_111126_e();
    }

    @Override
    public void func_75249_e() {
        targetUnseenTicks = 0;
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }

    /** isSuitableTarget: alive, not the attacker, not an armour stand, not a creative or spectating player (unless
     *  invincibles are included), and in sight when sight is checked. */
    public static boolean func_179445_a(EntityLiving attacker, EntityLivingBase target, boolean includeInvincibles,
            boolean checkSight) {
        if (target == null || target == attacker || !target.func_70089_S() || target instanceof EntityArmorStand) {
            return false;
        }
        if (!includeInvincibles && invincible(target)) {
            return false;
        }
        return !checkSight || attacker.func_70635_at().func_75522_a(target);
    }

    /** isSuitableTarget for this task's owner. */
    protected boolean func_75296_a(EntityLivingBase target, boolean includeInvincibles) {
        return func_179445_a(field_75299_d, target, includeInvincibles, field_75297_f);
    }

    private static boolean invincible(EntityLivingBase target) {
        return target instanceof EntityPlayer
                && (((EntityPlayer) target).func_184812_l_() || ((EntityPlayer) target).func_175149_v());
    }
}

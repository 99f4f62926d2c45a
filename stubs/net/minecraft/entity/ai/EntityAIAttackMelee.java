// Stand-in for Minecraft 1.12.2's EntityAIAttackMelee, written from this mod's calls: walks to the
// attack target (repathing now and then) and hits it when in reach, at most once per 20 ticks.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.Path;
import net.minecraft.util.EnumHand;

public class EntityAIAttackMelee extends EntityAIBase {
    /** attacker. */
    protected EntityCreature field_75441_b;
    /** attackTick: ticks until the next hit may land. */
    protected int field_75439_d;
    private final double speedTowardsTarget;
    /** longMemory: keep chasing while the path runs out or the target is out of sight. */
    private final boolean longMemory;
    private Path path;
    private int delayCounter;
    private double targetX;
    private double targetY;
    private double targetZ;

    public EntityAIAttackMelee(EntityCreature creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.speedTowardsTarget = speed;
        this.longMemory = useLongMemory;
        func_75248_a(3);
    }

    @Override
    public boolean func_75250_a() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) {
            return false;
        }
        path = field_75441_b.func_70661_as().func_75494_a(target);
        return path != null || func_179512_a(target) >= distanceSq(target);
    }

    @Override
    public boolean func_75253_b() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        // Here spectator and creative players end the chase in every case; Minecraft checks them
        // only with long memory, and without it keeps going while a path remains.
        if (target == null || !target.func_70089_S() || spectatorOrCreative(target)) {
            return false;
        }
        // With long memory, Minecraft also ends the chase once the target stands outside the
        // attacker's home area; this stub never does.
        return longMemory || !field_75441_b.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75484_a(path, speedTowardsTarget);
        delayCounter = 0;
    }

    @Override
    public void func_75251_c() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (spectatorOrCreative(target)) {
            field_75441_b.func_70624_b(null);
        }
        field_75441_b.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        EntityLivingBase target = field_75441_b.func_70638_az();
        if (target == null) {
            return;
        }
        field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        double distSq = distanceSq(target);
        delayCounter--;
        if ((longMemory || field_75441_b.func_70635_at().func_75522_a(target)) && delayCounter <= 0) {
            double mx = target.field_70165_t - targetX;
            double my = target.field_70163_u - targetY;
            double mz = target.field_70161_v - targetZ;
            if (mx * mx + my * my + mz * mz >= 1.0D || field_75441_b.func_70681_au().nextFloat() < 0.05F) {
                targetX = target.field_70165_t;
                targetY = target.field_70163_u;
                targetZ = target.field_70161_v;
                delayCounter = 4 + field_75441_b.func_70681_au().nextInt(7);
                if (distSq > 1024.0D) {
                    delayCounter += 10;
                } else if (distSq > 256.0D) {
                    delayCounter += 5;
                }
                if (!field_75441_b.func_70661_as().func_75497_a(target, speedTowardsTarget)) {
                    delayCounter += 15;
                }
            }
        }
        field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(target, distSq);
    }

    /** checkAndPerformAttack. */
    protected void func_190102_a(EntityLivingBase target, double distSq) {
        if (distSq <= func_179512_a(target) && field_75439_d <= 0) {
            field_75439_d = 20;
            field_75441_b.func_184609_a(EnumHand.MAIN_HAND);
            field_75441_b.func_70652_k(target);
        }
    }

    /** getAttackReachSqr: twice the attacker's width, squared, plus the target's width. */
    protected double func_179512_a(EntityLivingBase target) {
        return field_75441_b.field_70130_N * 2.0F * field_75441_b.field_70130_N * 2.0F + target.field_70130_N;
    }

    /** From the attacker's feet to the target's feet. */
    private double distanceSq(EntityLivingBase target) {
        double dx = target.field_70165_t - field_75441_b.field_70165_t;
        double dy = target.func_174813_aQ().field_72338_b - field_75441_b.field_70163_u;
        double dz = target.field_70161_v - field_75441_b.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    private static boolean spectatorOrCreative(EntityLivingBase target) {
        return target instanceof EntityPlayer
                && (((EntityPlayer) target).func_175149_v() || ((EntityPlayer) target).func_184812_l_());
    }
}

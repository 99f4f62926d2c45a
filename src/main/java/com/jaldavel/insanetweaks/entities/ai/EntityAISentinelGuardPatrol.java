/*
 * Makes a sentinel in GUARD mode, with a guard anchor and with func_70638_az null, walk to a
 * random point from getGuardPatrolPoints, then rest for a random delay before it picks another.
 * The chosen point is stored in patrolTarget and is used once, to set the path when the task
 * starts. The reset method clears patrolTarget and sets idleDelay.
 */
package com.jaldavel.insanetweaks.entities.ai;

import com.jaldavel.insanetweaks.entities.EntitySentinel;
import com.jaldavel.insanetweaks.entities.SentinelCommandMode;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAISentinelGuardPatrol extends EntityAIBase {
   private final EntitySentinel sentinel;
   private final double speed;
   private BlockPos patrolTarget;
   private int idleDelay;

   public EntityAISentinelGuardPatrol(EntitySentinel sentinel, double speed) {
      this.sentinel = sentinel;
      this.speed = speed;
      this.func_75248_a(3);
   }

   @Override
    public boolean func_75250_a() {
      if (this.sentinel.getCommandMode() != SentinelCommandMode.GUARD) {
         return false;
      } else if (this.sentinel.func_70638_az() != null || this.sentinel.getGuardAnchor() == null) {
         return false;
      } else {
         // idleDelay counts down only on start checks that pass the mode, target and anchor tests,
         // so the rest lasts that many such checks.
         if (this.idleDelay > 0) {
            this.idleDelay--;
            return false;
         } else {
            List<BlockPos> points = this.sentinel.getGuardPatrolPoints();
            if (points.isEmpty()) {
               return false;
            } else {
               this.patrolTarget = (BlockPos)points.get(this.sentinel.func_70681_au().nextInt(points.size()));
               // A null entry in the list means the task does not start, rather than running with
               // a null path target.
               return this.patrolTarget != null;
            }
         }
      }
   }

   @Override
    public boolean func_75253_b() {
      // The task ends as soon as the navigator reports func_75500_f or a target appears, so each
      // patrol leg gets a single path.
      return this.sentinel.getCommandMode() != SentinelCommandMode.GUARD
         ? false
         : this.sentinel.func_70638_az() == null
            && this.patrolTarget != null
            && !this.sentinel.func_70661_as().func_75500_f();
   }

   @Override
    public void func_75249_e() {
      if (this.patrolTarget != null) {
         this.sentinel
            .func_70661_as()
            .func_75492_a(
               (double)this.patrolTarget.func_177958_n() + 0.5,
               (double)this.patrolTarget.func_177956_o(),
               (double)this.patrolTarget.func_177952_p() + 0.5,
               this.speed
            );
      }
   }

   @Override
    public void func_75251_c() {
      this.patrolTarget = null;
      // nextInt(50) yields 0 to 49, so the rest lasts 30 to 79 qualifying start checks.
      this.idleDelay = 30 + this.sentinel.func_70681_au().nextInt(50);
   }
}

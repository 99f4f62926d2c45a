/*
 * Sends a sentinel in GUARD mode back to its guard anchor when func_70638_az is null and it has
 * strayed. It starts only when getDistanceSqToGuardAnchor is above 9.0, but keeps running until
 * that value drops to 4.0 or below. The path always aims at the horizontal centre of the anchor
 * block.
 */
package com.jaldavel.insanetweaks.entities.ai;

import com.jaldavel.insanetweaks.entities.EntitySentinel;
import com.jaldavel.insanetweaks.entities.SentinelCommandMode;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.util.math.BlockPos;

public class EntityAISentinelReturnToAnchor extends EntityAIBase {
   private final EntitySentinel sentinel;
   private final double speed;

   public EntityAISentinelReturnToAnchor(EntitySentinel sentinel, double speed) {
      this.sentinel = sentinel;
      this.speed = speed;
      this.func_75248_a(3);
   }

   @Override
    public boolean func_75250_a() {
      if (this.sentinel.getCommandMode() != SentinelCommandMode.GUARD) {
         return false;
      } else {
         BlockPos anchor = this.sentinel.getGuardAnchor();
         if (anchor == null) {
            return false;
         } else {
            // The start threshold of 9.0 and the stop threshold of 4.0 leave a band where a
            // sentinel that is already returning keeps moving but one at rest does not start.
            return this.sentinel.func_70638_az() == null && this.sentinel.getDistanceSqToGuardAnchor() > 9.0;
         }
      }
   }

   @Override
    public boolean func_75253_b() {
      BlockPos anchor = this.sentinel.getGuardAnchor();
      return this.sentinel.getCommandMode() == SentinelCommandMode.GUARD
         && anchor != null
         && this.sentinel.func_70638_az() == null
         && this.sentinel.getDistanceSqToGuardAnchor() > 4.0
         && !this.sentinel.func_70661_as().func_75500_f();
   }

   @Override
    public void func_75249_e() {
      BlockPos anchor = this.sentinel.getGuardAnchor();
      if (anchor != null) {
         this.sentinel
            .func_70661_as()
            .func_75492_a(
               (double)anchor.func_177958_n() + 0.5, (double)anchor.func_177956_o(), (double)anchor.func_177952_p() + 0.5, this.speed
            );
      }
   }

   @Override
    public void func_75246_d() {
      BlockPos anchor = this.sentinel.getGuardAnchor();
      // When func_75500_f is true while the task is still active, the same block-centre path to
      // the anchor is requested again.
      if (anchor != null && this.sentinel.func_70661_as().func_75500_f()) {
         this.sentinel
            .func_70661_as()
            .func_75492_a(
               (double)anchor.func_177958_n() + 0.5, (double)anchor.func_177956_o(), (double)anchor.func_177952_p() + 0.5, this.speed
            );
      }
   }
}

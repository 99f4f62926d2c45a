/*
 * Makes a sentinel in FOLLOW command mode move after its owner, and places it beside the owner
 * when pathing fails at long range. It starts only if there is an owner at least minDist away,
 * func_70638_az returns null, and the owner is not an EntityPlayer for which func_175149_v is
 * true. It keeps running while the owner stays farther than maxDist and the path is unfinished.
 * While it runs, the path is refreshed on every tenth call. The creature's WATER path cost is zero
 * for the run and restored afterwards.
 */
package com.jaldavel.insanetweaks.entities.ai;

import com.jaldavel.insanetweaks.entities.EntitySentinel;
import com.jaldavel.insanetweaks.entities.SentinelCommandMode;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityAISentinelFollowOwner extends EntityAIBase {
   private final EntitySentinel sentinel;
   private final EntityCreature creature;
   private final World world;
   private final double followSpeed;
   private final PathNavigate navigator;
   private final float minDist;
   private final float maxDist;
   private int timeToRecalcPath;
   private float oldWaterCost;
   private EntityLivingBase owner;

   public EntityAISentinelFollowOwner(EntitySentinel sentinel, double followSpeed, float minDist, float maxDist) {
      this.sentinel = sentinel;
      this.creature = sentinel;
      this.world = sentinel.field_70170_p;
      this.followSpeed = followSpeed;
      this.navigator = sentinel.func_70661_as();
      this.minDist = minDist;
      this.maxDist = maxDist;
      this.func_75248_a(3);
      // Only ground and flying navigators are accepted, so any other navigator type fails
      // construction at once.
      if (!(this.navigator instanceof PathNavigateGround) && !(this.navigator instanceof PathNavigateFlying)) {
         throw new IllegalArgumentException("Unsupported mob type for Sentinel follow AI");
      }
   }

   @Override
    public boolean func_75250_a() {
      if (this.sentinel.getCommandMode() != SentinelCommandMode.FOLLOW) {
         return false;
      } else {
         EntityLivingBase ownerCandidate = this.sentinel.getOwnerEntity();
         if (ownerCandidate == null) {
            return false;
         } else if (ownerCandidate instanceof EntityPlayer && ((EntityPlayer)ownerCandidate).func_175149_v()) {
            return false;
         } else if (this.sentinel.func_70638_az() != null) {
            return false;
         } else if (this.creature.func_70068_e(ownerCandidate) < (double)(this.minDist * this.minDist)) {
            return false;
         } else {
            // The owner is cached here so that the continue check and the path refresh use the
            // same entity; the reset method clears it.
            this.owner = ownerCandidate;
            return true;
         }
      }
   }

   @Override
    public boolean func_75253_b() {
      return this.sentinel.getCommandMode() == SentinelCommandMode.FOLLOW
         && this.owner != null
         && !this.navigator.func_75500_f()
         && this.creature.func_70068_e(this.owner) > (double)(this.maxDist * this.maxDist)
         && this.sentinel.func_70638_az() == null;
   }

   @Override
    public void func_75249_e() {
      this.timeToRecalcPath = 0;
      // The old WATER cost is saved before it is zeroed so that the reset method can put it back,
      // which relies on this step running first.
      this.oldWaterCost = this.creature.func_184643_a(PathNodeType.WATER);
      this.creature.func_184644_a(PathNodeType.WATER, 0.0F);
   }

   @Override
    public void func_75251_c() {
      this.owner = null;
      this.navigator.func_75499_g();
      this.creature.func_184644_a(PathNodeType.WATER, this.oldWaterCost);
   }

   @Override
    public void func_75246_d() {
      if (this.owner == null) {
         return;
      }

      this.creature.func_70671_ap().func_75651_a(this.owner, 10.0F, (float)this.creature.func_70646_bf());
      // timeToRecalcPath starts at 0, so the first call drops it to -1 and paths at once; after
      // that it is set to 10, which gives a new path on every tenth call.
      if (--this.timeToRecalcPath > 0) {
         return;
      }

      this.timeToRecalcPath = 10;
      // The teleport runs only when the path request fails, func_110167_bD and func_184218_aH are
      // both false, and the squared distance is at least 144, which is 12 blocks.
      if (!this.navigator.func_75497_a(this.owner, this.followSpeed)
         && !this.creature.func_110167_bD()
         && !this.creature.func_184218_aH()
         && this.creature.func_70068_e(this.owner) >= 144.0) {
         this.tryTeleportNearOwner();
      }
   }

   private void tryTeleportNearOwner() {
      // Subtracting 2 makes offsets 0 to 4 span the owner's column plus or minus 2: an owner at x
      // 10.7 gives columns 8 to 12.
      int baseX = MathHelper.func_76128_c(this.owner.field_70165_t) - 2;
      int baseZ = MathHelper.func_76128_c(this.owner.field_70161_v) - 2;
      int baseY = MathHelper.func_76128_c(this.owner.func_174813_aQ().field_72338_b);

      // Only the outer ring of the 5x5 area around the owner is considered
      for (int x = 0; x <= 4; x++) {
         for (int z = 0; z <= 4; z++) {
            // The scan runs x-major and stops at the first cell that passes, so the corner at
            // offset 0,0 is tried first; after the move, the stale path is cleared.
            if ((x < 1 || x > 3 || z < 1 || z > 3) && this.isTeleportFriendlyBlock(baseX, baseZ, baseY, x, z)) {
               this.creature
                  .func_70012_b(
                     baseX + x + 0.5,
                     (double)baseY,
                     baseZ + z + 0.5,
                     this.creature.field_70177_z,
                     this.creature.field_70125_A
                  );
               this.navigator.func_75499_g();
               return;
            }
         }
      }
   }

   private boolean isTeleportFriendlyBlock(int x, int z, int y, int xOffset, int zOffset) {
      BlockPos blockPos = new BlockPos(x + xOffset, y - 1, z + zOffset);
      IBlockState state = this.world.func_180495_p(blockPos);
      // A cell passes when the face of the block under it queried with EnumFacing.DOWN is SOLID,
      // func_189884_a accepts the creature, and both positions above pass func_175623_d.
      return state.func_193401_d(this.world, blockPos, EnumFacing.DOWN) == BlockFaceShape.SOLID
         && state.func_189884_a(this.creature)
         && this.world.func_175623_d(blockPos.func_177984_a())
         && this.world.func_175623_d(blockPos.func_177981_b(2));
   }
}

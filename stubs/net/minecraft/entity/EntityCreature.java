// Stand-in for Minecraft 1.12.2's EntityCreature, written from this mod's calls: a mob that can be given a
// home area, and that rates blocks for wandering.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving {
    private BlockPos homePosition = new BlockPos(0, 0, 0);
    private float maximumHomeDistance = -1.0F;

    public EntityCreature(World world) {
        super(world);
    }

    /** getBlockPathWeight: how much the creature likes a block as a wander goal. */
    public float func_180484_a(BlockPos pos) {
        return 0.0F;
    }

    /** isWithinHomeDistanceCurrentPosition. */
    public boolean func_110173_bK() {
        return func_180485_d(new BlockPos(this));
    }

    /** isWithinHomeDistanceFromPosition: always true without a home. */
    public boolean func_180485_d(BlockPos pos) {
        if (maximumHomeDistance == -1.0F) {
            return true;
        }
        double dx = homePosition.func_177958_n() - pos.func_177958_n();
        double dy = homePosition.func_177956_o() - pos.func_177956_o();
        double dz = homePosition.func_177952_p() - pos.func_177952_p();
        return dx * dx + dy * dy + dz * dz < maximumHomeDistance * maximumHomeDistance;
    }

    /** setHomePosAndDistance. */
    public void func_175449_a(BlockPos pos, int distance) {
        homePosition = pos;
        maximumHomeDistance = distance;
    }

    /** getHomePosition. */
    public BlockPos func_180486_cf() {
        return homePosition;
    }

    /** getMaximumHomeDistance. */
    public float func_110174_bM() {
        return maximumHomeDistance;
    }

    /** detachHome. */
    public void func_110177_bN() {
        maximumHomeDistance = -1.0F;
    }

    /** hasHome. */
    public boolean func_110175_bO() {
        return maximumHomeDistance != -1.0F;
    }
}

// Stand-in for Minecraft 1.12.2's PathNavigateFlying, written from this mod's calls: paths go
// straight through the air, and points count as reached in all three directions.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateFlying extends PathNavigate {
    public PathNavigateFlying(EntityLiving entity, World world) {
        super(entity, world);
    }

    @Override
    protected boolean func_75485_k() {
        return true;
    }
}

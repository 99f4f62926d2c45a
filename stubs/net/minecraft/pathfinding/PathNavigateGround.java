// Stand-in for Minecraft 1.12.2's PathNavigateGround, written from this mod's calls: paths end on
// the ground below (or above) the goal, and points count as reached from beside them.
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
    private boolean canSwim;

    public PathNavigateGround(EntityLiving entity, World world) {
        super(entity, world);
    }

    /** setCanSwim. */
    public void func_179693_d(boolean canSwim) {
        this.canSwim = canSwim;
    }

    @Override
    protected boolean func_75485_k() {
        return field_75515_a.field_70122_E || canSwim && (field_75515_a.func_70090_H() || field_75515_a.func_180799_ab());
    }

    /** Down through air to the ground (at most 16 blocks), or up out of solid blocks. */
    @Override
    protected BlockPos goal(BlockPos target) {
        BlockPos pos = target;
        for (int i = 0; i < 16 && pos.func_177956_o() > 0 && field_75513_b.func_175623_d(pos)
                && field_75513_b.func_175623_d(pos.func_177977_b()); i++) {
            pos = pos.func_177977_b();
        }
        if (field_75513_b.func_175623_d(pos) && field_75513_b.func_175623_d(pos.func_177977_b())) {
            return null;
        }
        for (int i = 0; i < 16 && pos.func_177956_o() < 255 && solid(pos); i++) {
            pos = pos.func_177984_a();
        }
        return pos;
    }

    private boolean solid(BlockPos pos) {
        return !field_75513_b.func_175623_d(pos) && !field_75513_b.func_180495_p(pos).func_185904_a().func_76224_d();
    }

    @Override
    protected boolean reached(Vec3d point) {
        double dx = point.field_72450_a - field_75515_a.field_70165_t;
        double dz = point.field_72449_c - field_75515_a.field_70161_v;
        return dx * dx + dz * dz < reach() * reach();
    }
}

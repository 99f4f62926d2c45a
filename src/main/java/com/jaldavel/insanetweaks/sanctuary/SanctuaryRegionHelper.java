package com.jaldavel.insanetweaks.sanctuary;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Where the loaded, active Sanctuary cores of a world protect: the cube of each core's radius.
 */
public final class SanctuaryRegionHelper {

    private SanctuaryRegionHelper() {}

    /** Whether pos lies inside an active core's radius. */
    public static boolean isProtected(World world, BlockPos pos) {
        return isNear(world, pos, 0);
    }

    /** Whether pos lies within margin blocks of an active core's radius. */
    public static boolean isNear(World world, BlockPos pos, int margin) {
        for (TileEntity te : world.field_147482_g) {
            if (!(te instanceof TileEntitySanctuaryCore) || te.func_145837_r()) continue;
            TileEntitySanctuaryCore core = (TileEntitySanctuaryCore) te;
            if (core.getStatus() != SanctuaryStatus.ACTIVE) continue;
            int reach = core.getRadius() + margin;
            BlockPos c = core.func_174877_v();
            if (Math.abs(pos.func_177958_n() - c.func_177958_n()) <= reach
                    && Math.abs(pos.func_177956_o() - c.func_177956_o()) <= reach
                    && Math.abs(pos.func_177952_p() - c.func_177952_p()) <= reach) {
                return true;
            }
        }
        return false;
    }
}

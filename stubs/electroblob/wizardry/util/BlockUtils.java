// Stand-in for Electroblob's Wizardry's BlockUtils, written from this mod's calls: where a summoned
// creature can stand near an entity.
package electroblob.wizardry.util;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class BlockUtils {
    private BlockUtils() {
    }

    /**
     * A random floor position within horizontalRange (x, z) and verticalRange (y) of the entity: two free
     * blocks over one that blocks movement. Null when there is none.
     */
    @Nullable
    public static BlockPos findNearbyFloorSpace(Entity entity, int horizontalRange, int verticalRange) {
        World world = entity.field_70170_p;
        BlockPos origin = new BlockPos(entity);
        List<BlockPos> spots = new ArrayList<>();
        for (int dx = -horizontalRange; dx <= horizontalRange; dx++) {
            for (int dz = -horizontalRange; dz <= horizontalRange; dz++) {
                for (int dy = -verticalRange; dy <= verticalRange; dy++) {
                    BlockPos pos = origin.func_177982_a(dx, dy, dz);
                    if (!world.func_180495_p(pos).func_185904_a().func_76230_c()
                            && !world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c()
                            && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76230_c()) {
                        spots.add(pos);
                    }
                }
            }
        }
        return spots.isEmpty() ? null : spots.get(world.field_73012_v.nextInt(spots.size()));
    }
}

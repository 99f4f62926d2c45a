// Stand-in for Minecraft 1.12.2's RandomPositionGenerator, written from this mod's calls: random
// spots around a creature, drawn from the world's rand.
package net.minecraft.entity.ai;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class RandomPositionGenerator {
    /** findRandomTarget: a spot up to xz blocks away sideways and y up or down, or null. */
    public static Vec3d func_75463_a(EntityCreature creature, int xz, int y) {
        return find(creature, xz, y, false);
    }

    /** getLandPos: as findRandomTarget, but never a spot in water. */
    public static Vec3d func_191377_b(EntityCreature creature, int xz, int y) {
        return find(creature, xz, y, true);
    }

    private static Vec3d find(EntityCreature creature, int xz, int y, boolean land) {
        Random rand = creature.field_70170_p.field_73012_v;
        BlockPos origin = new BlockPos(creature);
        for (int i = 0; i < 10; i++) {
            BlockPos pos = origin.func_177982_a(rand.nextInt(2 * xz + 1) - xz, rand.nextInt(2 * y + 1) - y,
                    rand.nextInt(2 * xz + 1) - xz);
            if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) {
                continue;
            }
            if (land && creature.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h) {
                continue;
            }
            return new Vec3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        }
        return null;
    }
}

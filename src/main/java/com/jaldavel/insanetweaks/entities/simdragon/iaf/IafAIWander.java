/*
 * Idle ground wandering task for the dragon. It starts only while the dragon stands on the ground,
 * is awake, is neither flying nor hovering and has no attack target, and even then on about one
 * check in twenty. Once a random reachable spot is found, the dragon paths there at speed 1.0 and
 * the task runs until navigation has no path left.
 */
package com.jaldavel.insanetweaks.entities.simdragon.iaf;

import com.jaldavel.insanetweaks.entities.simdragon.EntitySimDragon;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.RandomPositionGenerator;
import net.minecraft.util.math.Vec3d;

public class IafAIWander extends EntityAIBase {

    private final EntitySimDragon dragon;
    private double x, y, z;

    public IafAIWander(EntitySimDragon dragon) {
        this.dragon = dragon;
        this.func_75248_a(1); // motion
    }

    @Override
    public boolean func_75250_a() {
        if (dragon.isModelDead() || dragon.isSleeping() || dragon.isFlying() || dragon.isHovering() || !dragon.field_70122_E) {
            return false;
        }

        if (dragon.func_70638_az() != null) {
            return false; // No idle wandering while a target is set
        }

        if (dragon.func_70681_au().nextInt(20) != 0) {
            return false;
        }

        // Picks a spot up to 10 blocks away horizontally and 7 vertically; a null result just
        // skips this check.
        Vec3d target = RandomPositionGenerator.func_75463_a(dragon, 10, 7);
        if (target == null) {
            return false;
        }

        this.x = target.field_72450_a;
        this.y = target.field_72448_b;
        this.z = target.field_72449_c;
        return true;
    }

    @Override
    public boolean func_75253_b() {
        return !dragon.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        dragon.func_70661_as().func_75492_a(x, y, z, 1.0D);
    }
}

// Stand-in for Minecraft 1.12.2's EntityAIWander, written from this mod's calls: now and then walks
// to a random spot nearby.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWander extends EntityAIBase {
    /** entity. */
    protected final EntityCreature field_75457_a;
    /** x, y, z: the spot chosen. */
    protected double field_75455_b;
    protected double field_75456_c;
    protected double field_75453_d;
    /** speed. */
    protected final double field_75454_e;
    /** executionChance: starts on one check in this many. */
    protected int field_179481_f;

    public EntityAIWander(EntityCreature creature, double speed) {
        this(creature, speed, 120);
    }

    public EntityAIWander(EntityCreature creature, double speed, int chance) {
        this.field_75457_a = creature;
        this.field_75454_e = speed;
        this.field_179481_f = chance;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (field_75457_a.func_70681_au().nextInt(field_179481_f) != 0) {
            return false;
        }
        Vec3d spot = func_190864_f();
        if (spot == null) {
            return false;
        }
        field_75455_b = spot.field_72450_a;
        field_75456_c = spot.field_72448_b;
        field_75453_d = spot.field_72449_c;
        return true;
    }

    /** getPosition: the spot to walk to, or null. */
    protected Vec3d func_190864_f() {
        return RandomPositionGenerator.func_75463_a(field_75457_a, 10, 7);
    }

    @Override
    public boolean func_75253_b() {
        return !field_75457_a.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75249_e() {
        field_75457_a.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
    }
}

// Stand-in for Minecraft 1.12.2's EntityAIWatchClosest, written from this mod's calls: now and then
// watches the nearest entity of a class (or the attack target) for 2 to 4 seconds.
package net.minecraft.entity.ai;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAIWatchClosest extends EntityAIBase {
    /** entity. */
    protected EntityLiving field_75332_b;
    /** closestEntity. */
    protected Entity field_75334_a;
    /** maxDistanceForPlayer: the watch range. */
    protected float field_75333_c;
    private int lookTime;
    /** chance: of starting, per check. */
    private final float chance;
    /** watchedClass. */
    protected Class<? extends Entity> field_75329_f;

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchTarget, float maxDistance) {
        this(entity, watchTarget, maxDistance, 0.02F);
    }

    public EntityAIWatchClosest(EntityLiving entity, Class<? extends Entity> watchTarget, float maxDistance,
            float chance) {
        this.field_75332_b = entity;
        this.field_75329_f = watchTarget;
        this.field_75333_c = maxDistance;
        this.chance = chance;
        func_75248_a(2);
    }

    @Override
    public boolean func_75250_a() {
        if (field_75332_b.func_70681_au().nextFloat() >= chance) {
            return false;
        }
        if (field_75332_b.func_70638_az() != null) {
            field_75334_a = field_75332_b.func_70638_az();
            return true;
        }
        double range = field_75333_c;
        // Players are found here like any other class, within 3 blocks up or down; Minecraft
        // instead looks for the nearest non-spectating player by distance alone.
        List<? extends Entity> found = field_75332_b.field_70170_p.func_72872_a(field_75329_f,
                field_75332_b.func_174813_aQ().func_72314_b(range, 3.0D, range));
        field_75334_a = null;
        // The cap at the square of the watch range belongs to this stub; for classes other than
        // players, Minecraft takes the nearest entity anywhere in the box.
        double best = range * range;
        for (Entity e : found) {
            if (e == field_75332_b || !e.func_70089_S()
                    || e instanceof EntityPlayer && ((EntityPlayer) e).func_175149_v()) {
                continue;
            }
            double d = field_75332_b.func_70068_e(e);
            if (d <= best) {
                best = d;
                field_75334_a = e;
            }
        }
        return field_75334_a != null;
    }

    @Override
    public boolean func_75253_b() {
        return field_75334_a.func_70089_S() && field_75332_b.func_70068_e(field_75334_a) <= field_75333_c * field_75333_c
                && lookTime > 0;
    }

    @Override
    public void func_75249_e() {
        lookTime = 40 + field_75332_b.func_70681_au().nextInt(40);
    }

    @Override
    public void func_75251_c() {
        field_75334_a = null;
    }

    @Override
    public void func_75246_d() {
        field_75332_b.func_70671_ap().func_75650_a(field_75334_a.field_70165_t,
                field_75334_a.field_70163_u + field_75334_a.func_70047_e(), field_75334_a.field_70161_v,
                field_75332_b.func_184649_cE(), field_75332_b.func_70646_bf());
        lookTime--;
    }
}

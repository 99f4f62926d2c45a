// Stand-in for Minecraft 1.12.2's EntityAINearestAttackableTarget, written from this mod's calls:
// picks the nearest living entity of a class within follow range that passes the selector.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;
import java.util.Comparator;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAINearestAttackableTarget<T extends net.minecraft.entity.EntityLivingBase> extends EntityAITarget {
    /** targetClass. */
    protected final Class<T> field_75307_b;
    private final int targetChance;
    /** targetEntitySelector. */
    protected final Predicate<? super T> field_82643_g;
    /** targetEntity: the pick of the last search. */
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight) {
        this(creature, targetClass, checkSight, false);
    }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, boolean checkSight,
            boolean onlyNearby) {
        this(creature, targetClass, 10, checkSight, onlyNearby, null);
    }

    /** chance: searches on one check in this many (0 or less: every check). */
    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> targetClass, int chance, boolean checkSight,
            boolean onlyNearby, Predicate<? super T> selector) {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = targetClass;
        this.targetChance = chance;
        this.field_82643_g = selector;
        func_75248_a(1);
    }

    @Override
    public boolean func_75250_a() {
        if (targetChance > 0 && field_75299_d.func_70681_au().nextInt(targetChance) != 0) {
            return false;
        }
        double range = func_111175_f();
        // For player targets Minecraft asks the world for the nearest attackable player, whose
        // reach shrinks for sneaking or invisible players and for a worn matching mob head; this
        // stub uses the plain follow range.
        boolean players = EntityPlayer.class.isAssignableFrom(field_75307_b);
        field_75309_a = field_75299_d.field_70170_p
                .func_72872_a(field_75307_b, field_75299_d.func_174813_aQ().func_72314_b(range, players ? range : 4.0D, range))
                .stream()
                .filter(t -> field_82643_g == null || field_82643_g.apply(t))
                .filter(t -> !(t instanceof EntityPlayer) || field_75299_d.func_70068_e(t) <= range * range)
                .filter(t -> func_75296_a(t, false))
                .min(Comparator.comparingDouble(t -> field_75299_d.func_70068_e(t)))
                .orElse(null);
        return field_75309_a != null;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
